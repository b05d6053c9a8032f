/*
 * Wires Hilt dependency injection into a Fragment whose view is described by the binding type T.
 * On attach, the host context is wrapped in a component-aware ContextWrapper and the fragment
 * injects itself once via QuizStartFragmentInjector. The injector comes from a lazily created
 * FragmentComponentManager. getContext and onGetLayoutInflater expose wrapped contexts so the
 * fragment's component is visible to callers and inflated views. The ViewModel factory passes
 * through DefaultViewModelFactories.
 */
package com.privimex.beloved.feature.quiz;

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

import quizinjection.QuizStartFragmentInjector;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class Hilt_QuizStartFragment<T extends ViewBinding> extends SimpleFragment<T> implements GeneratedComponentManager<Object> {
    /**
     * Built a single time from super.getContext(); onAttach(Activity) uses its activity to detect
     * a change of host.
     */
    public ContextWrapper componentContext;
    /**
     * Result of FragmentGetContextFix.isFragmentGetContextFixDisabled for the host context, used
     * by getContext once the host context is gone.
     */
    public boolean contextFromSuper;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Lets inject() perform its injection only on the first call.
     */
    public boolean injected = false;

    private void initializeComponentContext() {
        // Later calls find the wrapper already set and leave it unchanged.
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextFromSuper = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Null is returned when there is no host context and contextFromSuper is false. If the
        // flag is true, the wrapper built together with it is returned instead.
        if (super.getContext() == null && !this.contextFromSuper) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps super's default factory, passed as the delegate, in Hilt's fragment factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        if (!this.injected) {
            // Set first so that a nested inject() during injection returns immediately instead of
            // injecting twice.
            this.injected = true;
            ((QuizStartFragmentInjector) generatedComponent()).injectQuizStartFragment(UnsafeCasts.unsafeCast(this));
        }
    }

    public final FragmentComponentManager getComponentManager() {
        // Double-checked locking on the volatile field: at most one manager is created under
        // componentLock, and later calls return it without locking.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        boolean sameActivity = true;
        // Example: attaching to activity A with no wrapper passes the check. A later attach to
        // activity B finds a wrapper that resolves to A, so sameActivity is false and checkState
        // fails.
        if (contextWrapper != null && FragmentComponentManager.findActivity(contextWrapper) != activity) {
            sameActivity = false;
        }
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // The wrapper comes before inject(); reattaching to the same activity reuses it, and the
        // injected flag prevents repeat injection.
        initializeComponentContext();
        inject();
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        // The same steps as the Activity overload, minus the same-activity check.
        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned into a wrapper of itself so views inflated for this fragment
        // resolve against the fragment's component.
        return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
    }
}
