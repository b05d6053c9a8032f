package com.privimex.beloved.feature.subscription;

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

import subscriptioninjectors.ManageSubscriptionActivityComponent;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_ManageSubscriptionActivity<T extends ViewBinding> extends SimpleActivity<T> implements GeneratedComponentManager {
  // Holder of the SavedStateHandle state for this Activity, cleared on destroy.
  public SavedStateHandleHolder savedStateHandleHolder;

  // Lazily created component manager.
  public volatile ActivityComponentManager componentManager;

  // The lock to make sure the ActivityComponentManager is created only once.
  public final Object componentManagerLock = new Object();

  // The boolean flag to indicate if Activity has been injected already.
  public boolean injected = false;

  public Hilt_ManageSubscriptionActivity() {
    // Injects the members as soon as a context is available.
    registerContextListener();
  }

  private void initSavedStateHandleHolder() {
    // The holder is set only when the application provides a component. Otherwise it stays null,
    // and onDestroy skips clearing it.
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = getComponentManager().getSavedStateHandleHolder();
      // Extras are supplied only when the holder reports itself invalid; a valid holder keeps what
      // it has.
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  /**
   * The listener is added in the constructor, before any context exists, so the first
   * context-available event reaches it.
   */
  private void registerContextListener() {
    addOnContextAvailableListener(
        new OnContextAvailableListener() {
          @Override
          public void onContextAvailable(Context context) {
              inject();
          }
        });
  }

  /**
   * The superclass implementation injects the members of this Activity using Hilt.
   */
  public void inject() {
    // The flag is set before injecting, so any later call returns without injecting again.
    if (!injected) {
      injected = true;
      ((ManageSubscriptionActivityComponent) generatedComponent()).inject(((ManageSubscriptionActivity) UnsafeCasts.unsafeCast(this)));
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

  /** Sets up the SavedStateHandleHolder after creation. */
  @CallSuper
  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initSavedStateHandleHolder();
  }

  /** Clears the SavedStateHandleHolder. */
  @Override
  public void onDestroy() {
    super.onDestroy();
    if (this.savedStateHandleHolder != null) {
      this.savedStateHandleHolder.clear();
    }
  }

  /**
   * Returns the {@link ActivityComponentManager} implementation for this Activity, which holds the
   * Hilt component.
   */
  public final ActivityComponentManager getComponentManager() {
    // Double-checked locking on a volatile field gives at most one manager per activity and no
    // locking once it exists.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates the {@link ActivityComponentManager} implementation for this Activity. This method will
   * be called only once.
   */
  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }
}
