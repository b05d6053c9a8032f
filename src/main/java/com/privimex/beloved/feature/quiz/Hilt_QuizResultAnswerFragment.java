/*
 * Wires Hilt dependency injection into a Fragment whose view is described by the binding type T.
 * On attach the fragment wraps its host context in a component-aware ContextWrapper. It then
 * injects itself once through QuizResultAnswerFragmentInjector, taken from a lazily built
 * FragmentComponentManager. getContext and onGetLayoutInflater hand out wrapped contexts, so
 * callers and inflated views see the fragment's component. The ViewModel factory is routed through
 * DefaultViewModelFactories.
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

import quizinjection.QuizResultAnswerFragmentInjector;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class Hilt_QuizResultAnswerFragment<T extends ViewBinding> extends SimpleFragment<T> implements GeneratedComponentManager<Object> {
    /**
     * Built once from super.getContext() and then reused; onAttach(Activity) compares its activity
     * with the newly attached one.
     */
    public ContextWrapper componentContext;
    /**
     * Holds the result of FragmentGetContextFix.isFragmentGetContextFixDisabled and is read by
     * getContext when the fragment has no host context.
     */
    public boolean contextFromSuper;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Makes inject() a no-op after its first call.
     */
    public boolean injected = false;

    private void initializeComponentContext() {
        // Only the first call builds the wrapper; later calls, including repeated attaches, keep
        // the same one.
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
        // With no host context the result is null unless contextFromSuper is true. Both fields are
        // set together, so in that case the wrapper built earlier is returned.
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
        // Hilt's fragment factory wraps the default factory from super, which is passed in as the
        // delegate.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        if (!this.injected) {
            // Set before the injector call, so a re-entrant inject() during injection returns
            // without injecting twice.
            this.injected = true;
            ((QuizResultAnswerFragmentInjector) generatedComponent()).injectQuizResultAnswerFragment(UnsafeCasts.unsafeCast(this));
        }
    }

    public final FragmentComponentManager getComponentManager() {
        // Double-checked locking over the volatile field: only one caller creates the manager
        // under componentLock, and later reads skip the lock.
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
        // Example: on the first attach to activity A, componentContext is null, so the check
        // passes. On a later attach to a different activity B, the wrapper's activity is A,
        // sameActivity becomes false and checkState fails with the message below.
        if (contextWrapper != null && FragmentComponentManager.findActivity(contextWrapper) != activity) {
            sameActivity = false;
        }
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // The wrapper is built before inject(); repeated attaches reuse it, and the injected flag
        // skips a second injection.
        initializeComponentContext();
        inject();
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        // Same steps as the Activity overload, but without the same-activity check.
        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned with a wrapper around itself, so views inflated for this fragment
        // get a context tied to the fragment's component.
        return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
    }
}
