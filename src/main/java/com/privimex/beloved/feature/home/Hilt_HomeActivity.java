/*
 * Gives the home screen activity its Hilt dependency injection. A listener registered in the
 * constructor runs inject() once a context exists, and inject() asks the activity component for
 * HomeActivityEntryPoint to fill the members of the concrete HomeActivity. One lazily built
 * component manager is shared by injection, generatedComponent() and the saved-state holder. The
 * holder gets its extras in onCreate and is cleared in onDestroy.
 */
package com.privimex.beloved.feature.home;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import homeinjection.HomeActivityEntryPoint;

import com.privimex.beloved.feature.base.SimpleActivity;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_HomeActivity<T extends ViewBinding> extends SimpleActivity<T> implements GeneratedComponentManager {
  /**
   * Volatile so that a thread skipping the lock in getComponentManager() sees a fully constructed
   * manager, never a half-built one.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public SavedStateHandleHolder viewModelHolder;

  public Hilt_HomeActivity() {
    // No context exists yet during construction. ComponentActivity dispatches this listener at the
    // start of its onCreate, so fields are injected before any subclass onCreate code reads them.
    addContextListener();
  }

  private void setupViewModelHolder() {
    // A holder is only obtained when the application is itself a Hilt component owner. Otherwise
    // viewModelHolder stays null and onDestroy skips clear().
    if (getApplication() instanceof GeneratedComponentManager) {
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
      ((HomeActivityEntryPoint) generatedComponent()).injectHomeActivity(((HomeActivity) UnsafeCasts.unsafeCast(this)));
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory so Hilt-provided ViewModels can be built, while other ViewModel
    // classes still go to the default.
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
