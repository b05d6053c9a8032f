/*
 * Connects the config activity to Hilt's activity component so its fields are injected before use.
 * The constructor registers a context-available listener that calls inject. inject gets the
 * component through a lazily built manager and passes this instance, cast to ConfigActivity, to
 * the component's injector. onCreate then primes the manager's saved-state holder and onDestroy
 * clears it, while Hilt's activity factory wraps the default view-model factory.
 */
package com.privimex.beloved.feature.config;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import config.ConfigActivityInjector;

import com.privimex.beloved.feature.base.SimpleActivity;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

public abstract class Hilt_ConfigActivity<T extends ViewBinding> extends SimpleActivity<T> implements GeneratedComponentManager {
   public volatile ActivityComponentManager componentManager;
   public final Object componentLock = new Object();
   /**
    * Set before the injector call, so inject does its work once even if the listener fires again
    * or injection re-enters.
    */
   public boolean injected = false;
   /**
    * Stays null when the application is not a GeneratedComponentManager, which is why onDestroy
    * checks for null.
    */
   public SavedStateHandleHolder viewModelLifecycle;

   public Hilt_ConfigActivity() {
      registerContextListener();
   }

   private void setupViewModelLifecycle() {
      if (this.getApplication() instanceof GeneratedComponentManager) {
         ActivityComponentManager manager = this.getComponentManager();
         this.viewModelLifecycle = manager.getSavedStateHandleHolder();
         // Only an invalid holder takes this activity's default creation extras; a valid one keeps
         // what it already has.
         if (this.viewModelLifecycle.isInvalid()) {
            this.viewModelLifecycle.setExtras(this.getDefaultViewModelCreationExtras());
         }
      }
   }

   private void registerContextListener() {
      this.addOnContextAvailableListener(new OnContextAvailableListener() {
         @Override
         public void onContextAvailable(Context context) {
            Hilt_ConfigActivity.this.inject();
         }
      });
   }

   public void inject() {
      if (!this.injected) {
         this.injected = true;
         ((ConfigActivityInjector)this.generatedComponent()).injectConfigActivity(UnsafeCasts.<ConfigActivity>unsafeCast(this));
      }
   }

   @Override
   public final Object generatedComponent() {
      return this.getComponentManager().generatedComponent();
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   @CallSuper
   public void onCreate(@Nullable Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setupViewModelLifecycle();
   }

   @Override
   public void onDestroy() {
      super.onDestroy();
      if (this.viewModelLifecycle != null) {
         this.viewModelLifecycle.clear();
      }
   }

   public final ActivityComponentManager getComponentManager() {
      // Double-checked locking: the volatile read skips the lock once the manager exists, and the
      // second check inside the lock stops two threads from each building one.
      if (this.componentManager == null) {
         synchronized(this.componentLock) {
            if (this.componentManager == null) {
               this.componentManager = this.createComponentManager();
            }
         }
      }

      return this.componentManager;
   }

   public ActivityComponentManager createComponentManager() {
      return new ActivityComponentManager(this);
   }
}
