/*
 * Sets up Hilt dependency injection for the fragment wrapper activity. It lazily builds one
 * ActivityComponentManager per activity and injects the activity once, as soon as its context
 * becomes available. Default ViewModel creation goes through Hilt's factory. The
 * SavedStateHandleHolder is taken in onCreate and cleared in onDestroy.
 */
package com.privimex.beloved.feature.wrapper;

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

import injection.ActivityInjector;

public abstract class Hilt_FragmentWrapperActivity<T extends ViewBinding> extends SimpleActivity<T> implements GeneratedComponentManager {
   /**
    * Volatile so the double-checked locking in getComponentManager gives other threads a fully
    * built manager.
    */
   public volatile ActivityComponentManager componentManager;
   public final Object componentLock = new Object();
   public SavedStateHandleHolder viewModelComponentHandle;
   /**
    * Guards inject, so if the context listener fires more than once, only the first call injects.
    */
   public boolean injected = false;

   public Hilt_FragmentWrapperActivity() {
      // Registered in the constructor, so injection runs when the context first becomes available,
      // without waiting on subclass code.
      registerContextListener();
   }

   private void initViewModelHandle() {
      // Runs only when the application holds a Hilt component; otherwise the handle stays null and
      // onDestroy skips clearing it.
      if (getApplication() instanceof GeneratedComponentManager) {
         SavedStateHandleHolder savedStateHandleHolder = getComponentManager().getSavedStateHandleHolder();
         this.viewModelComponentHandle = savedStateHandleHolder;
         if (savedStateHandleHolder.isInvalid()) {
            this.viewModelComponentHandle.setExtras(getDefaultViewModelCreationExtras());
         }
      }
   }

   private void registerContextListener() {
      addOnContextAvailableListener(new OnContextAvailableListener() {
         @Override
         public void onContextAvailable(Context context) {
            Hilt_FragmentWrapperActivity.this.inject();
         }
      });
   }

   public void inject() {
      if (!this.injected) {
         this.injected = true;
         ((ActivityInjector) generatedComponent()).injectFragmentWrapperActivity(UnsafeCasts.unsafeCast(this));
      }
   }

   @Override
   public final Object generatedComponent() {
      return getComponentManager().generatedComponent();
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // Wraps the superclass factory, so Hilt builds its own ViewModels and all others fall back
      // to the default factory.
      return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   @CallSuper
   public void onCreate(@Nullable Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      initViewModelHandle();
   }

   @Override
   public void onDestroy() {
      super.onDestroy();
      SavedStateHandleHolder savedStateHandleHolder = this.viewModelComponentHandle;
      // Null when the application check in initViewModelHandle failed.
      if (savedStateHandleHolder != null) {
         savedStateHandleHolder.clear();
      }
   }

   public final ActivityComponentManager getComponentManager() {
      if (this.componentManager == null) {
         synchronized (this.componentLock) {
            // The second check, inside the lock, stops two threads that both saw null from each
            // creating a manager.
            if (this.componentManager == null) {
               this.componentManager = createComponentManager();
            }
         }
      }
      return this.componentManager;
   }

   /**
    * Called at most once per instance, under componentLock.
    */
   public ActivityComponentManager createComponentManager() {
      return new ActivityComponentManager(this);
   }
}
