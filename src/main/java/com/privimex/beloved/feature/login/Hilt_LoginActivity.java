/*
 * Supplies Hilt injection to the login activity. The constructor hooks inject() onto context
 * availability, and inject() fetches LoginActivityEntryPoint from the activity component to
 * populate the concrete LoginActivity. A single component manager, created lazily under
 * componentLock, backs both injection and the saved-state holder. onCreate sets that holder up,
 * and onDestroy releases it.
 */
package com.privimex.beloved.feature.login;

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

import logininjection.LoginActivityEntryPoint;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_LoginActivity<T extends ViewBinding> extends SimpleActivity<T> implements GeneratedComponentManager {
  /**
   * Volatile is required for the double-checked locking below to publish the manager safely across
   * threads.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public SavedStateHandleHolder viewModelHolder;

  public Hilt_LoginActivity() {
    // Registered now because the activity has no context until onCreate; the listener then fires
    // before subclass onCreate logic runs.
    addContextListener();
  }

  private void setupViewModelHolder() {
    // Skipped for an application that is not a Hilt component owner, leaving viewModelHolder null
    // so onDestroy has nothing to clear.
    if (getApplication() instanceof GeneratedComponentManager) {
      viewModelHolder = getComponentManager().getSavedStateHandleHolder();
      // Extras are only set while the holder is invalid, so a holder that already carries valid
      // extras keeps them.
      if (viewModelHolder.isInvalid()) {
        viewModelHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  private void addContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  public void inject() {
    if (!injected) {
      // The flag is set first so that a second context-available dispatch returns immediately.
      injected = true;
      ((LoginActivityEntryPoint) generatedComponent()).injectLoginActivity(((LoginActivity) UnsafeCasts.unsafeCast(this)));
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  @CallSuper
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setupViewModelHolder();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    if (viewModelHolder != null) {
      viewModelHolder.clear();
    }
  }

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
   * Creates the ActivityComponentManager.
   * Called once by getComponentManager().
   */
  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }
}
