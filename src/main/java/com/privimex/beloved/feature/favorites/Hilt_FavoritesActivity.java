package com.privimex.beloved.feature.favorites;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import bn.a_2;
import bn.g_2;

import com.privimex.beloved.feature.base.SimpleActivity;

import en.b_2;
import en.d;

import favoritesinjection.FavoritesActivityInjector;

public abstract class Hilt_FavoritesActivity<T extends ViewBinding>
    extends SimpleActivity<T>
    implements b_2 {
  /**
   * Volatile so the unlocked first read in getComponentManager sees a fully built manager.
   */
  public volatile a_2 componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public g_2 savedStateHandleHolder;

  public Hilt_FavoritesActivity() {
    // Registered in the constructor so the listener is in place before the activity gets its
    // context; injection then runs from that callback.
    registerContextListener();
  }

  // Hands the view model creation extras to the saved state holder while it has none.
  private void injectIfNecessary() {
    if (getApplication() instanceof b_2) {
      savedStateHandleHolder = getComponentManager().c();
      if (savedStateHandleHolder.b()) {
        savedStateHandleHolder.c(getDefaultViewModelCreationExtras());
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
      // Set before the injector call, so any repeated or re-entrant call returns without injecting
      // twice.
      injected = true;
      ((FavoritesActivityInjector) a()).injectFavoritesActivity((FavoritesActivity) d.a(this));
    }
  }

  @Override
  public final Object a() {
    return getComponentManager().a();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return an.a_2.a(this, super.getDefaultViewModelProviderFactory());
  }

  @CallSuper
  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    injectIfNecessary();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Null when the application does not implement b_2, because injectIfNecessary then assigns
    // nothing.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.a();
    }
  }

  /**
   * Lazily creates the component manager, guarded by {@link #componentManagerLock}.
   */
  public final a_2 getComponentManager() {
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
   * Creates a new component manager.
   */
  public a_2 createComponentManager() {
    return new a_2(this);
  }
}
