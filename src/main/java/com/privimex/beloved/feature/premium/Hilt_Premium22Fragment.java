/*
 * Hilt base class for Premium22Fragment. When the fragment attaches, it creates a ContextWrapper
 * bound to it and injects the fragment once through a component from the fragment's component
 * manager. The manager is built on first use and guarded by a lock. The same wrapper is returned
 * by getContext and used to clone the layout inflater, which ties context lookups and inflated
 * views to this fragment's component.
 */
package com.privimex.beloved.feature.premium;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import com.privimex.beloved.feature.base.SimpleFragment;

import app.premium.Premium22FragmentInjector;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class Hilt_Premium22Fragment<T extends ViewBinding> extends SimpleFragment<T> implements GeneratedComponentManager {
    public ContextWrapper componentContext;
    public boolean isHiltContext;
    /**
     * Built on demand by getComponentManager; volatile so the double-checked read works across
     * threads.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    /**
     * Runs from both attach callbacks and from getContext, but builds the wrapper only while
     * componentContext is still null.
     */
    private void initComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            isHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Returns null while the base fragment has no context and the captured flag is false,
        // which covers every call made before the first attach.
        if (super.getContext() == null && !isHiltContext) {
            return null;
        }
        initComponentContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @CallSuper
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The wrapper is built before inject() so the component sees this fragment's context.
        initComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater over a wrapper of its own context, so views inflated for this
        // fragment can reach its component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    /**
     * Final so subclasses cannot bypass the locking; they change what gets built by overriding
     * createComponentManager instead.
     */
    public final FragmentComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    public void inject() {
        if (!injected) {
            // Both attach overloads reach this line, and the flag makes every call after the first
            // one do nothing.
            injected = true;
            ((Premium22FragmentInjector) this.generatedComponent()).inject(((Premium22Fragment) UnsafeCasts.unsafeCast(this)));
        }
    }

    @MainThread
    @CallSuper
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = componentContext;
        // Fails when the fragment was already attached to one activity and is now attached to
        // another.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        inject();
    }
}
