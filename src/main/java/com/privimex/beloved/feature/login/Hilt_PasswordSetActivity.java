/*
 * Provides Hilt injection for the password setting activity. The constructor attaches a listener
 * so that, once a context exists, inject() obtains PasswordSetActivityEntryPoint from the activity
 * component and populates the concrete PasswordSetActivity. One component manager, built lazily
 * behind componentLock, serves injection, generatedComponent() and the saved-state holder. The
 * holder is prepared in onCreate and released in onDestroy.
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

import logininjection.PasswordSetActivityEntryPoint;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_PasswordSetActivity<T extends ViewBinding> extends SimpleActivity<T> implements GeneratedComponentManager {
  /**
   * Volatile makes the lazy creation in getComponentManager() visible to every thread once
   * assigned.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public SavedStateHandleHolder viewModelHolder;

  public Hilt_PasswordSetActivity() {
    // Context is unavailable during construction, so injection waits for the listener, which runs
    // ahead of subclass onCreate bodies.
    addContextListener();
  }

  private void setupViewModelHolder() {
    if (getApplication() instanceof GeneratedComponentManager) {
      // With a non-Hilt application no holder is fetched, viewModelHolder remains null and
      // onDestroy does nothing.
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
      // Setting the flag before injecting guards against a second injection if the listener fires
      // again.
      injected = true;
      ((PasswordSetActivityEntryPoint) generatedComponent()).injectPasswordSetActivity(((PasswordSetActivity) UnsafeCasts.unsafeCast(this)));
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
    // Checked again inside the lock because another thread may have created the manager between
    // the first test and acquiring componentLock.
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
