/*
 * Wires Hilt dependency injection into an Activity whose view is described by the binding type T.
 * A listener added in the constructor calls inject() once a context is available. inject() lazily
 * builds the ActivityComponentManager, casts its component to SettingActivityInjector and injects
 * this instance once. onCreate obtains the manager's SavedStateHandleHolder and onDestroy clears
 * it. ViewModels are created through DefaultViewModelFactories backed by the same component.
 */
package com.privimex.beloved.feature.setting;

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

import settinginjection.SettingActivityInjector;

public abstract class Hilt_SettingActivity<T extends ViewBinding> extends SimpleActivity<T> implements GeneratedComponentManager<Object> {
    /**
     * Set only in injectOnCreate when the Application is a GeneratedComponentManager; otherwise it
     * stays null and onDestroy does not clear it.
     */
    public SavedStateHandleHolder viewModelHolder;
    /**
     * Volatile so the double-checked creation in getComponentManager hands a fully built manager
     * to all threads; componentLock guards it.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Ensures inject() performs injection only on its first call.
     */
    public boolean injected = false;

    private void injectOnCreate() {
        if (getApplication() instanceof GeneratedComponentManager) {
            this.viewModelHolder = getComponentManager().getSavedStateHandleHolder();
            // The holder gets creation extras only when it reports itself invalid; a valid holder
            // is left unchanged.
            if (this.viewModelHolder.isInvalid()) {
                this.viewModelHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    private void setupInjectionListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                // The component comes from getComponentManager, which builds the manager from this
                // Activity on first use.
                Hilt_SettingActivity.this.inject();
            }
        });
    }

    public Hilt_SettingActivity() {
        setupInjectionListener();
    }

    @Override
    public final Object generatedComponent() {
        // Every call passes through getComponentManager, so the first call also creates the
        // manager.
        return getComponentManager().generatedComponent();
    }

    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's activity factory wraps super's default factory, passed in as the delegate.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    @CallSuper
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate and has no effect unless the Application implements
        // GeneratedComponentManager.
        injectOnCreate();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder savedStateHandleHolder = this.viewModelHolder;
        // The null check handles a holder that was never assigned.
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }

    public final ActivityComponentManager getComponentManager() {
        // Double-checked locking: the first read skips the lock once the manager exists, and the
        // second read inside the lock keeps creation to one manager.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    public void inject() {
        // The flag is raised before injecting, so a re-entrant inject() returns without a second
        // injection.
        if (!this.injected) {
            this.injected = true;
            ((SettingActivityInjector) generatedComponent()).injectSettingActivity(UnsafeCasts.unsafeCast(this));
        }
    }
}
