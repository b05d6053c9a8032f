/*
 * Connects the conversation activity to Hilt's activity component. The constructor registers a
 * listener so that inject runs when the context becomes available. inject hands this instance,
 * cast to ConversationActivity, to the injector of the component that the lazily built component
 * manager provides. After onCreate the manager's saved-state holder is filled with creation extras
 * if it is invalid, and onDestroy clears it. Hilt's activity factory wraps the superclass
 * view-model factory.
 */
package com.privimex.beloved.feature.conversation;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.privimex.beloved.feature.base.SimpleActivity;

import conversation.ConversationActivityInjector;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

public abstract class Hilt_ConversationActivity<T extends ViewBinding> extends SimpleActivity<T> implements GeneratedComponentManager {
   public volatile ActivityComponentManager componentManager;
   public final Object componentLock = new Object();
   /**
    * Makes inject idempotent: it is flipped before the injector runs, so only the first call
    * injects.
    */
   public boolean injected = false;
   public SavedStateHandleHolder viewModelLifecycle;

   public Hilt_ConversationActivity() {
      // Registered in the constructor so injection is tied to the context becoming available
      // rather than to a later lifecycle call.
      this.registerContextListener();
   }

   private void setupViewModelLifecycle() {
      if (this.getApplication() instanceof GeneratedComponentManager) {
         ActivityComponentManager manager = this.getComponentManager();
         this.viewModelLifecycle = manager.getSavedStateHandleHolder();
         // An invalid holder is given this activity's default creation extras; a valid holder is
         // left as it is.
         if (this.viewModelLifecycle.isInvalid()) {
            this.viewModelLifecycle.setExtras(this.getDefaultViewModelCreationExtras());
         }
      }
   }

   private void registerContextListener() {
      this.addOnContextAvailableListener(new OnContextAvailableListener() {
         @Override
         public void onContextAvailable(Context context) {
            Hilt_ConversationActivity.this.inject();
         }
      });
   }

   public void inject() {
      if (!this.injected) {
         this.injected = true;
         ((ConversationActivityInjector)this.generatedComponent()).injectConversationActivity(UnsafeCasts.<ConversationActivity>unsafeCast(this));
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
      // Null when onCreate never set it, for example when the application is not a
      // GeneratedComponentManager.
      if (this.viewModelLifecycle != null) {
         this.viewModelLifecycle.clear();
      }
   }

   public final ActivityComponentManager getComponentManager() {
      // Lazily creates the manager with double-checked locking; the volatile field makes the
      // unlocked read see a fully built manager.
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
