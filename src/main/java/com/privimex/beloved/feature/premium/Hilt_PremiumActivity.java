/*
 * Hilt base class for PremiumActivity. The constructor registers a listener that injects the
 * activity once its context becomes available. Injection goes through an activity component whose
 * manager is built lazily under a lock. After super.onCreate, the saved-state holder is fetched
 * from that manager and prepared, and onDestroy clears it.
 */
package com.privimex.beloved.feature.premium;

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

import app.premium.PremiumActivityInjector;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_PremiumActivity<T extends ViewBinding> extends SimpleActivity<T> implements GeneratedComponentManager {
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Guards inject so repeated context callbacks or direct calls inject only once.
     */
    public boolean injected = false;
    /**
     * Set in onCreate from the component manager's holder and cleared in onDestroy.
     */
    public SavedStateHandleHolder retainedComponentManager;
    
    public Hilt_PremiumActivity() {
        // The constructor runs before the activity has a context, so injection is deferred to the
        // context-available callback.
        registerContextListener();
    }
    
    private void setupRetainedComponent() {
        // Skipped when the application does not implement GeneratedComponentManager, which leaves
        // retainedComponentManager null.
        if (getApplication() instanceof GeneratedComponentManager) {
            retainedComponentManager = getComponentManager().getSavedStateHandleHolder();
            if (retainedComponentManager.isInvalid()) {
                // An invalid holder is given the activity's default view model creation extras.
                retainedComponentManager.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }
    
    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    public void inject() {
        if (!injected) {
            // Set first, so any further call skips the injector cast and the injection.
            injected = true;
            ((PremiumActivityInjector) this.generatedComponent()).inject(((PremiumActivity) UnsafeCasts.unsafeCast(this)));
        }
    }
    
    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }
    
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory in Hilt's activity factory for view model creation.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
    
    @Override
    @CallSuper
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate so the base activity is created before the holder is fetched.
        setupRetainedComponent();
    }
    
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null when the application lacks GeneratedComponentManager or onCreate never reached setup.
        if (retainedComponentManager != null) {
            // Clearing here releases what the holder kept for this activity instance.
            retainedComponentManager.clear();
        }
    }
    
    /**
     * Double-checked locking on the volatile field gives one manager per activity, even when two
     * threads race on the first call.
     */
    public final ActivityComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }
    
    /**
     * Overriding this changes which manager getComponentManager builds; the locking stays in the
     * final getter.
     */
    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }
}
