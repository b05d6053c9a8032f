/*
 * Connects the conversation other-written activity to Hilt's activity component. A listener
 * registered in the constructor calls inject when the context becomes available. inject casts this
 * to ConversationOtherWrittenActivity and passes it to the injector of the component from the
 * lazily built manager. onCreate sets up the manager's saved-state holder after the superclass
 * call, and onDestroy clears it. Default view models are created through Hilt's activity factory
 * wrapping the superclass factory.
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

import conversation.ConversationOtherWrittenActivityInjector;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

public abstract class Hilt_ConversationOtherWrittenActivity<T extends ViewBinding> extends SimpleActivity<T> implements GeneratedComponentManager {
   public volatile ActivityComponentManager componentManager;
   public final Object componentLock = new Object();
   /**
    * Flipped before injecting, so repeated inject calls, including from the context listener, do
    * nothing after the first.
    */
   public boolean injected = false;
   /**
    * Assigned in onCreate only when the application is a GeneratedComponentManager; otherwise it
    * stays null.
    */
   public SavedStateHandleHolder viewModelLifecycle;

   public Hilt_ConversationOtherWrittenActivity() {
      registerContextListener();
   }

   private void setupViewModelLifecycle() {
      if (this.getApplication() instanceof GeneratedComponentManager) {
         ActivityComponentManager manager = this.getComponentManager();
         this.viewModelLifecycle = manager.getSavedStateHandleHolder();
         // Fills the holder with this activity's default creation extras only when it is invalid.
         if (this.viewModelLifecycle.isInvalid()) {
            this.viewModelLifecycle.setExtras(this.getDefaultViewModelCreationExtras());
         }
      }
   }

   private void registerContextListener() {
      this.addOnContextAvailableListener(new OnContextAvailableListener() {
         @Override
         public void onContextAvailable(Context context) {
            Hilt_ConversationOtherWrittenActivity.this.inject();
         }
      });
   }

   public void inject() {
      if (!this.injected) {
         this.injected = true;
         ((ConversationOtherWrittenActivityInjector)this.generatedComponent()).injectConversationOtherWrittenActivity(UnsafeCasts.<ConversationOtherWrittenActivity>unsafeCast(this));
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
         // The null check covers the case where onCreate did not assign the holder.
         this.viewModelLifecycle.clear();
      }

   }

   public final ActivityComponentManager getComponentManager() {
      // Double-checked locking with a volatile field: one manager is created even under concurrent
      // first calls.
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
