/*
 * Wires Hilt dependency injection into an Activity whose view is described by the binding type T.
 * The constructor registers a context-available listener that calls inject(). inject() lazily
 * builds the ActivityComponentManager, gets its component, casts it to
 * AiAnalysisResultActivityInjector and injects this instance once. onCreate takes the manager's
 * SavedStateHandleHolder and onDestroy clears it. The ViewModel factory goes through
 * DefaultViewModelFactories so ViewModels can be supplied by the same component.
 */
package com.privimex.beloved.feature.quiz;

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

import quizinjection.AiAnalysisResultActivityInjector;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_AiAnalysisResultActivity<T extends ViewBinding> extends SimpleActivity<T> implements GeneratedComponentManager<Object> {
    /**
     * Set only in injectOnCreate, and only when the Application implements
     * GeneratedComponentManager; otherwise it stays null and onDestroy skips clearing it.
     */
    public SavedStateHandleHolder viewModelHolder;
    /**
     * Volatile so that the double-checked lazy creation in getComponentManager publishes a fully
     * built manager to every thread; componentLock guards the creation.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Makes inject() a no-op after its first call on this instance.
     */
    public boolean injected = false;

    private void injectOnCreate() {
        if (getApplication() instanceof GeneratedComponentManager) {
            this.viewModelHolder = getComponentManager().getSavedStateHandleHolder();
            // Extras are supplied only when the holder reports itself invalid; a valid holder is
            // left as it is.
            if (this.viewModelHolder.isInvalid()) {
                this.viewModelHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    private void setupInjectionListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                // Injection reaches the component through getComponentManager, which builds the
                // manager from this Activity on first use.
                Hilt_AiAnalysisResultActivity.this.inject();
            }
        });
    }

    public Hilt_AiAnalysisResultActivity() {
        setupInjectionListener();
    }

    @Override
    public final Object generatedComponent() {
        // Goes through getComponentManager, so the first call here also creates the manager.
        return getComponentManager().generatedComponent();
    }

    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's activity factory wraps the default factory from super, which is passed in as the
        // delegate.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    @CallSuper
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate and does nothing when the Application is not a
        // GeneratedComponentManager.
        injectOnCreate();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder savedStateHandleHolder = this.viewModelHolder;
        if (savedStateHandleHolder != null) {
            // The null check covers the case where injectOnCreate never assigned the holder.
            savedStateHandleHolder.clear();
        }
    }

    public final ActivityComponentManager getComponentManager() {
        // Double-checked locking: the unsynchronized read skips the lock once the manager exists,
        // and the second read inside the lock stops two threads from each creating one.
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
        if (!this.injected) {
            // The flag is set before the injector call, so any inject() that re-enters during
            // injection returns at once instead of injecting twice.
            this.injected = true;
            ((AiAnalysisResultActivityInjector) generatedComponent()).injectAiAnalysisResultActivity(UnsafeCasts.unsafeCast(this));
        }
    }
}
