/*
 * Gives AIChatActivity Hilt field injection and Hilt-backed view models. Injection starts from a
 * context-available listener added in the constructor, and it runs at most once because of the
 * injected flag. One lazily created ActivityComponentManager provides the component for the
 * injector, for the view model factory and for the saved-state holder. onCreate sets up that
 * holder and onDestroy clears it.
 */
package com.privimex.beloved.feature.ai;

import aiinjection.AIChatActivityInjector;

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

public abstract class Hilt_AIChatActivity<T extends ViewBinding> extends SimpleActivity<T> implements GeneratedComponentManager {
  /**
   * Volatile field read without the lock on the fast path of getComponentManager.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Guards against a second injection, because inject may be reached again after the listener
   * fires.
   */
  public boolean injected = false;

  public SavedStateHandleHolder stateHolder;

  public Hilt_AIChatActivity() {
    super();
    // Adding the listener here means injection happens once the context is ready, before subclass
    // code in onCreate runs past super.
    registerInjectListener();
  }

  @Override
  @CallSuper
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initStateHolder();
  }

  private void initStateHolder() {
    // The holder is used only when the Application is a component manager. Otherwise it stays null
    // and onDestroy skips it.
    if (getApplication() instanceof GeneratedComponentManager) {
      stateHolder = getComponentManager().getSavedStateHandleHolder();
      // Only an invalid holder gets extras, taken from this activity's default creation extras.
      if (stateHolder.isInvalid()) {
        stateHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    if (stateHolder != null) {
      stateHolder.clear();
    }
  }

  public void inject() {
    if (!injected) {
      injected = true;
      ((AIChatActivityInjector) generatedComponent()).inject((AIChatActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  private void registerInjectListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  public final ActivityComponentManager getComponentManager() {
    // Double-checked locking: the lock is taken only while the manager is still null, and the
    // second check keeps the manager to exactly one.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's factory wraps the default factory, so view models can receive component bindings.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
