/*
 * Wires Hilt dependency injection into an Activity whose view is described by the binding type T.
 * A context-available listener registered in the constructor calls inject(). inject() builds the
 * ActivityComponentManager on demand, casts its component to QuizActivityInjector and injects this
 * instance once. onCreate fetches the manager's SavedStateHandleHolder and onDestroy clears it.
 * The ViewModel factory is routed through DefaultViewModelFactories so the same component can
 * supply ViewModels.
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

import quizinjection.QuizActivityInjector;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_QuizActivity<T extends ViewBinding> extends SimpleActivity<T> implements GeneratedComponentManager<Object> {
    /**
     * Assigned only in injectOnCreate when the Application is a GeneratedComponentManager;
     * otherwise it stays null and onDestroy leaves it alone.
     */
    public SavedStateHandleHolder viewModelHolder;
    /**
     * Volatile so the double-checked creation in getComponentManager hands every thread a fully
     * built manager; componentLock guards that creation.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Turns inject() into a no-op after its first call on this instance.
     */
    public boolean injected = false;

    private void injectOnCreate() {
        if (getApplication() instanceof GeneratedComponentManager) {
            this.viewModelHolder = getComponentManager().getSavedStateHandleHolder();
            // Creation extras are set only when the holder says it is invalid; a valid holder
            // keeps its current state.
            if (this.viewModelHolder.isInvalid()) {
                this.viewModelHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    private void setupInjectionListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                // The component is reached through getComponentManager, which creates the manager
                // from this Activity on first use.
                Hilt_QuizActivity.this.inject();
            }
        });
    }

    public Hilt_QuizActivity() {
        setupInjectionListener();
    }

    @Override
    public final Object generatedComponent() {
        // Delegates to getComponentManager, so the first call also creates the manager.
        return getComponentManager().generatedComponent();
    }

    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's activity factory wraps the factory from super, which is passed in as the
        // delegate.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    @CallSuper
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate and does nothing unless the Application implements
        // GeneratedComponentManager.
        injectOnCreate();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder savedStateHandleHolder = this.viewModelHolder;
        if (savedStateHandleHolder != null) {
            // The null check handles the case where the holder was never assigned in
            // injectOnCreate.
            savedStateHandleHolder.clear();
        }
    }

    public final ActivityComponentManager getComponentManager() {
        // Double-checked locking: the outer read avoids locking once the manager exists, and the
        // inner read stops two threads from both creating one.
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
            // The flag is raised before injecting, so a re-entrant inject() during injection
            // returns without injecting a second time.
            this.injected = true;
            ((QuizActivityInjector) generatedComponent()).injectQuizActivity(UnsafeCasts.unsafeCast(this));
        }
    }
}
