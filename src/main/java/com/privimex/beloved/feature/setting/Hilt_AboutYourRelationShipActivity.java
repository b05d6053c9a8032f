/*
 * Wires Hilt dependency injection into an Activity whose view is described by the binding type T.
 * The constructor adds a context-available listener that calls inject(). inject() creates the
 * ActivityComponentManager on demand, casts its component to AboutYourRelationShipActivityInjector
 * and injects this instance once. onCreate takes the manager's SavedStateHandleHolder and
 * onDestroy clears it. The ViewModel factory goes through DefaultViewModelFactories so the same
 * component can provide ViewModels.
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

import settinginjection.AboutYourRelationShipActivityInjector;

public abstract class Hilt_AboutYourRelationShipActivity<T extends ViewBinding> extends SimpleActivity<T> implements GeneratedComponentManager<Object> {
    /**
     * Assigned only by injectOnCreate when the Application implements GeneratedComponentManager;
     * otherwise it remains null and onDestroy skips it.
     */
    public SavedStateHandleHolder viewModelHolder;
    /**
     * Volatile so the double-checked creation in getComponentManager publishes a complete manager
     * to every thread; componentLock guards creation.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * After the first inject() call this makes further calls do nothing.
     */
    public boolean injected = false;

    private void injectOnCreate() {
        if (getApplication() instanceof GeneratedComponentManager) {
            this.viewModelHolder = getComponentManager().getSavedStateHandleHolder();
            // Extras are given to the holder only when it reports itself invalid; a valid holder
            // is not touched.
            if (this.viewModelHolder.isInvalid()) {
                this.viewModelHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    private void setupInjectionListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                // Reaches the component through getComponentManager, which creates the manager
                // from this Activity when first needed.
                Hilt_AboutYourRelationShipActivity.this.inject();
            }
        });
    }

    public Hilt_AboutYourRelationShipActivity() {
        setupInjectionListener();
    }

    @Override
    public final Object generatedComponent() {
        // Goes through getComponentManager, so the first call also builds the manager.
        return getComponentManager().generatedComponent();
    }

    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The factory from super is handed to Hilt's activity factory as its delegate.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    @CallSuper
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate and is skipped entirely unless the Application is a
        // GeneratedComponentManager.
        injectOnCreate();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder savedStateHandleHolder = this.viewModelHolder;
        // The null check covers a holder that injectOnCreate never set.
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }

    public final ActivityComponentManager getComponentManager() {
        // Double-checked locking: the unlocked read avoids the lock once the manager exists, and
        // the locked re-read prevents two managers from being created.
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
        // The flag is set before the injector runs, so a re-entrant inject() returns at once and
        // injection never happens twice.
        if (!this.injected) {
            this.injected = true;
            ((AboutYourRelationShipActivityInjector) generatedComponent()).injectAboutYourRelationShipActivity(UnsafeCasts.unsafeCast(this));
        }
    }
}
