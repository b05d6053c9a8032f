/*
 * Wires Hilt injection into the password input activity. Its constructor registers a
 * context-available listener whose inject() pulls PasswordInputActivityEntryPoint from the
 * activity component and fills the concrete PasswordInputActivity. The lazily created component
 * manager is shared by injection, generatedComponent() and the SavedStateHandleHolder. onCreate
 * wires that holder after super.onCreate, and onDestroy clears it.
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

import logininjection.PasswordInputActivityEntryPoint;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_PasswordInputActivity<T extends ViewBinding> extends SimpleActivity<T> implements GeneratedComponentManager {
  /**
   * Marked volatile so readers outside the synchronized block never observe a partially
   * initialised manager.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public SavedStateHandleHolder viewModelHolder;

  public Hilt_PasswordInputActivity() {
    // The listener defers injection to the first point a context exists, which is early in
    // onCreate and before subclass code.
    addContextListener();
  }

  private void setupViewModelHolder() {
    if (getApplication() instanceof GeneratedComponentManager) {
      // Taken from the component manager only under a Hilt application; otherwise the holder stays
      // null and its cleanup is skipped.
      viewModelHolder = getComponentManager().getSavedStateHandleHolder();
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

  /**
   * Injects this activity's members once, as soon as its context is available.
   */
  public void inject() {
    if (!injected) {
      injected = true;
      ((PasswordInputActivityEntryPoint) generatedComponent()).injectPasswordInputActivity(((PasswordInputActivity) UnsafeCasts.unsafeCast(this)));
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's wrapper lets ViewModels marked for Hilt get injected constructors; all others fall
    // through to the default factory passed in.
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
      // Cleared after super.onDestroy. The null check covers the case where setup never assigned a
      // holder.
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
