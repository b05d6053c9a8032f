/*
 * Connects the conversation other-written fragment to Hilt's fragment component and gives it a
 * context tied to that component. On attach, a context wrapper is built once from the host context
 * and inject passes this instance, cast to ConversationOtherWrittenFragment, to the injector of
 * the component from a lazily created manager. getContext returns the wrapper, and
 * onGetLayoutInflater clones the inflater around another wrapper, so inflated views see the same
 * component. Hilt's fragment factory wraps the default view-model factory.
 */
package com.privimex.beloved.feature.conversation;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.privimex.beloved.feature.base.SimpleFragment;

import conversation.ConversationOtherWrittenFragmentInjector;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class Hilt_ConversationOtherWrittenFragment<T extends ViewBinding> extends SimpleFragment<T> implements GeneratedComponentManager {
   public ContextWrapper contextWrapper;
   /**
    * Set from the getContext fix flag when the wrapper is built; true means getContext keeps
    * returning the wrapper after super.getContext() becomes null.
    */
   public boolean hasBaseContext;
   public volatile FragmentComponentManager componentManager;
   public final Object componentLock = new Object();
   /**
    * Both onAttach overloads call inject; this flag keeps the injector to one run per instance.
    */
   public boolean injected = false;

   private void initContextWrapper() {
      if (this.contextWrapper == null) {
         this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         this.hasBaseContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }

   }

   @Override
   public final Object generatedComponent() {
      return this.getComponentManager().generatedComponent();
   }

   @Override
   public Context getContext() {
      // Example: once detached, super.getContext() is null, so this returns null unless
      // hasBaseContext is true, in which case the existing wrapper is returned.
      if (super.getContext() == null && !this.hasBaseContext) {
         return null;
      } else {
         this.initContextWrapper();
         return this.contextWrapper;
      }
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   @CallSuper
   public void onAttach(Context context) {
      super.onAttach(context);
      this.initContextWrapper();
      this.inject();
   }

   @Override
   public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // Layouts inflated with this clone resolve against the fragment's component through the
      // wrapper.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   public final FragmentComponentManager getComponentManager() {
      // The lock is taken only while the manager is still null, and the recheck inside it keeps
      // creation to a single manager.
      if (this.componentManager == null) {
         synchronized(this.componentLock) {
            if (this.componentManager == null) {
               this.componentManager = this.createComponentManager();
            }
         }
      }

      return this.componentManager;
   }

   public FragmentComponentManager createComponentManager() {
      return new FragmentComponentManager(this);
   }

   public void inject() {
      if (!this.injected) {
         this.injected = true;
         ((ConversationOtherWrittenFragmentInjector)this.generatedComponent()).injectConversationOtherWrittenFragment(UnsafeCasts.<ConversationOtherWrittenFragment>unsafeCast(this));
      }

   }

   @Override
   @CallSuper
   @MainThread
   public void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper wrapper = this.contextWrapper;
      // The fragment may only be attached again to the activity its existing wrapper was built
      // for; a different activity makes checkState fail.
      Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initContextWrapper();
      this.inject();
   }
}
