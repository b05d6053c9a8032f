/*
 * Wires Hilt dependency injection into a Fragment whose view is described by the binding type T.
 * When attached, it wraps the host context in a component-aware ContextWrapper and injects itself
 * once through QuizResultFragmentInjector. That injector is obtained from a
 * FragmentComponentManager created on first use. getContext and onGetLayoutInflater return wrapped
 * contexts so lookups and inflated views use the fragment's component. ViewModels are created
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

import quizinjection.QuizResultFragmentInjector;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class Hilt_QuizResultFragment<T extends ViewBinding> extends SimpleFragment<T> implements GeneratedComponentManager<Object> {
    /**
     * Created once from super.getContext() and kept; onAttach(Activity) checks that its activity
     * matches the one being attached.
     */
    public ContextWrapper componentContext;
    /**
     * Stores FragmentGetContextFix.isFragmentGetContextFixDisabled for the host context;
     * getContext consults it when no host context is present.
     */
    public boolean contextFromSuper;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Keeps inject() from running its injection more than once.
     */
    public boolean injected = false;

    private void initializeComponentContext() {
        // The wrapper is built only when none exists, so later attaches keep the first one.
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
        // Without a host context this returns null unless contextFromSuper is true. In that case
        // the wrapper, which was set alongside the flag, is returned as is.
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
        // The default factory from super becomes the delegate of Hilt's fragment factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        if (!this.injected) {
            // Raised before the injector call, so a re-entrant inject() returns at once rather
            // than injecting again.
            this.injected = true;
            ((QuizResultFragmentInjector) generatedComponent()).injectQuizResultFragment(UnsafeCasts.unsafeCast(this));
        }
    }

    public final FragmentComponentManager getComponentManager() {
        // Double-checked locking: the unlocked read is the fast path once the manager exists, and
        // the locked re-read ensures only one manager is ever created.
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
        // Example: when first attached to activity A there is no wrapper yet, so the check passes.
        // When later attached to activity B, the existing wrapper resolves to A, sameActivity
        // turns false and checkState fails.
        if (contextWrapper != null && FragmentComponentManager.findActivity(contextWrapper) != activity) {
            sameActivity = false;
        }
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // The wrapper must exist before inject(); a repeated attach reuses it, and the injected
        // flag stops a second injection.
        initializeComponentContext();
        inject();
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        // Mirrors the Activity overload without the same-activity check.
        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater into a wrapper of itself ties views inflated for this fragment to
        // the fragment's component.
        return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
    }
}
