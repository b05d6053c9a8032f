/*
 * Connects an activity to Hilt dependency injection. The constructor registers a context-available
 * listener that calls inject. inject takes the component from the lazily built
 * ActivityComponentManager and hands this instance to FavoritesActivityInjector. onCreate then
 * gives the manager's SavedStateHandleHolder the view model creation extras, and onDestroy clears
 * that holder. getDefaultViewModelProviderFactory sends view model creation through Hilt.
 */
package com.privimex.beloved.feature.favorites;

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

import favoritesinjection.FavoritesActivityInjector;

public abstract class Hilt_FavoritesActivity<T extends ViewBinding>
    extends SimpleActivity<T>
    implements GeneratedComponentManager {
  /**
   * Volatile so the unlocked null test in getComponentManager sees a fully built manager written
   * by another thread.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Stays true once set, so inject does its work at most once for each activity instance.
   */
  public boolean injected = false;

  public SavedStateHandleHolder savedStateHandleHolder;

  public Hilt_FavoritesActivity() {
    // Registered in the constructor so the listener is in place before any context becomes
    // available to the activity.
    registerContextListener();
  }

  // Hands the view model creation extras to the saved state holder while it has none.
  private void injectIfNecessary() {
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = getComponentManager().getSavedStateHandleHolder();
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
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
      // The flag is set before the injector call, so a later context callback skips injection even
      // if the first call is still running.
      injected = true;
      ((FavoritesActivityInjector) generatedComponent()).injectFavoritesActivity((FavoritesActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the superclass factory: view models that Hilt knows are built by Hilt, and the wrapped
    // factory is used for the rest.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @CallSuper
  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Runs after super.onCreate, and getComponentManager returns the cached manager, so the holder
    // belongs to the same component used for injection.
    injectIfNecessary();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Null when the application does not implement GeneratedComponentManager, because injectIfNecessary then assigns
    // nothing.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }

  /**
   * Lazily creates the component manager, guarded by {@link #componentManagerLock}.
   */
  public final ActivityComponentManager getComponentManager() {
    if (componentManager == null) {
      // Only callers that find the field null take the lock; the second null test stops two
      // threads from each creating a manager.
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates a new component manager.
   */
  public ActivityComponentManager createComponentManager() {
    // The manager keeps this activity and builds the activity component from it when the component
    // is first requested.
    return new ActivityComponentManager(this);
  }
}
