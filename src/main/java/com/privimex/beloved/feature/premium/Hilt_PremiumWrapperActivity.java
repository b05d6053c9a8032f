/*
 * Hooks PremiumWrapperActivity into Hilt. The constructor registers a listener that injects the
 * activity through PremiumWrapperActivityInjector as soon as a context is available. onCreate then
 * fetches the SavedStateHandleHolder from the activity component manager. The manager is built
 * lazily under a lock and shared by generatedComponent and both steps, and onDestroy clears the
 * holder.
 */
package com.privimex.beloved.feature.premium;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.privimex.beloved.feature.base.SimpleActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import app.premium.PremiumWrapperActivityInjector;

public abstract class Hilt_PremiumWrapperActivity<T extends ViewBinding> extends SimpleActivity<T> implements GeneratedComponentManager<Object> {
  /**
   * Volatile so the double-checked locking in getComponentManager publishes one fully built
   * manager.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object componentLock = new Object();

  /**
   * Keeps injectActivity to one run even if the context listener fires again.
   */
  public boolean injected = false;

  public SavedStateHandleHolder savedStateHandleHolder;

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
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

  public void injectActivity() {
    if (!injected) {
      injected = true;
      ((PremiumWrapperActivityInjector) generatedComponent()).inject(((PremiumWrapperActivity) UnsafeCasts.<PremiumWrapperActivity>unsafeCast(this)));
    }
  }

  private void addInjectionListener() {
    // ComponentActivity fires this listener at the start of its onCreate, so fields are injected
    // before a subclass's onCreate body runs.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        injectActivity();
      }
    });
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }

  private void injectOnCreate() {
    // Skips the holder when the application is not a Hilt component owner, which leaves
    // savedStateHandleHolder null, and onDestroy tolerates that.
    if (getApplication() instanceof GeneratedComponentManager<?>) {
      savedStateHandleHolder = getComponentManager().getSavedStateHandleHolder();
      // An invalid holder is given this activity's default creation extras so that
      // SavedStateHandle values can be built.
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public Hilt_PremiumWrapperActivity() {
    addInjectionListener();
  }

  @Override
  @CallSuper
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    injectOnCreate();
  }
}
