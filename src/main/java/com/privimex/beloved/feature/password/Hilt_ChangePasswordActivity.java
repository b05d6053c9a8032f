/*
 * Base activity that adds Hilt injection to ChangePasswordActivity on top of SimpleActivity. The
 * constructor registers a context-available listener that calls inject(). inject() takes the
 * activity component from the lazily built component manager and injects the concrete subclass
 * once. onCreate then takes a saved-state holder from that same manager, and onDestroy clears it.
 * The view-model factory goes through Hilt so view models can receive injected dependencies.
 */
package com.privimex.beloved.feature.password;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import com.privimex.beloved.feature.base.SimpleActivity;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import activityinjection.ActivityInjectorEntryPoint;

public abstract class Hilt_ChangePasswordActivity<T extends ViewBinding> extends SimpleActivity<T> implements GeneratedComponentManager {

  /**
   * Built on first use by componentManager(); volatile so a thread that reads it as non-null also
   * sees the fully constructed manager.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object componentLock = new Object();

  /**
   * Set before injecting, so any later call to inject() does nothing.
   */
  public boolean injected = false;
  public SavedStateHandleHolder savedStateHolder;

  public Hilt_ChangePasswordActivity() {
    registerContextListener();
  }

  /**
   * Runs only when the application is itself a component manager; otherwise savedStateHolder stays
   * null and onDestroy skips clearing it. An invalid holder is given the default creation extras
   * so view models can read their saved state.
   */
  private void initSavedStateHolder() {
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHolder = componentManager().getSavedStateHandleHolder();
      if (savedStateHolder.isInvalid()) {
        savedStateHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  private void registerContextListener() {
    // Injection is tied to the moment the activity first has a context, not to the constructor,
    // because the component manager needs the application and intent to build the component.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  public void inject() {
    if (!injected) {
      injected = true;
      ((ActivityInjectorEntryPoint) generatedComponent()).inject((ChangePasswordActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  public final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      // Double-checked locking: only the first caller creates the manager, and the second null
      // check stops a thread that waited on the lock from replacing it.
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  @CallSuper
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initSavedStateHolder();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Null when the application is not a component manager or onCreate never reached
    // initSavedStateHolder.
    if (savedStateHolder != null) {
      savedStateHolder.clear();
    }
  }
}
