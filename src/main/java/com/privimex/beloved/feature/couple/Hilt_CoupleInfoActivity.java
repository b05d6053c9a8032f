/*
 * Hooks an activity built on SimpleActivity into Hilt. The constructor registers a listener that
 * injects the activity as soon as a context is available, using the component from a lazily
 * created ActivityComponentManager. onCreate links the manager's saved-state holder to this
 * activity's default view-model creation extras, and onDestroy clears that holder. The view-model
 * factory is wrapped by Hilt's activity factory.
 */
package com.privimex.beloved.feature.couple;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import com.privimex.beloved.feature.base.SimpleActivity;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import couple.CoupleInfoActivityComponent;

public abstract class Hilt_CoupleInfoActivity<T extends ViewBinding> extends SimpleActivity<T> implements GeneratedComponentManager {
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public Hilt_CoupleInfoActivity() {
        // Registered in the constructor so the listener is in place before the context arrives.
        // Fields are then injected by the time super.onCreate returns.
        this.setupInjectionListener();
    }

    /**
     * Stays null when the application is not a Hilt component manager. onDestroy checks for that
     * before clearing.
     */
    public SavedStateHandleHolder viewModelComponentManager;

    private void initViewModelComponent() {
        // The holder is looked up only for a Hilt application. Extras are written only when the
        // holder reports isInvalid, so a holder that already has extras keeps them.
        if (this.getApplication() instanceof GeneratedComponentManager
                && ((viewModelComponentManager = componentManager().getSavedStateHandleHolder()).isInvalid())) {
            viewModelComponentManager.setExtras(this.getDefaultViewModelCreationExtras());
        }
    }

    private void setupInjectionListener() {
        this.addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_CoupleInfoActivity.this.inject();
            }
        });
    }

    public void inject() {
        if (!injected) {
            // The flag is set first, so the listener and any direct call together inject at most
            // once.
            injected = true;
            ((CoupleInfoActivityComponent) generatedComponent()).injectCoupleInfoActivity((CoupleInfoActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Lets view models requested from this activity be created by Hilt.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    @CallSuper
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, when the context-available listener has already injected.
        initViewModelComponent();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null when initViewModelComponent skipped the lookup.
        if (this.viewModelComponentManager != null) {
            this.viewModelComponentManager.clear();
        }
    }

    public final ActivityComponentManager componentManager() {
        // Double-checked locking on a volatile field, so exactly one manager is created even if
        // two threads race here.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = this.createComponentManager();
                }
            }
        }

        return this.componentManager;
    }

    /**
     * componentManager() calls this at most once per instance.
     */
    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }
}
