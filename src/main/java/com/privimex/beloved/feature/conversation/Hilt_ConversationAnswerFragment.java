/*
 * Connects the conversation-answer fragment to Hilt's fragment component and supplies it a
 * component-aware context. Each onAttach overload builds the context wrapper once and then calls
 * inject. inject casts this to ConversationAnswerFragment and passes it to the injector of the
 * component that the lazily created manager provides. The wrapper is what getContext returns and
 * what onGetLayoutInflater builds its cloned inflater on, so views see the same component. View
 * models come through Hilt's fragment factory wrapped around the default one.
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

import conversation.ConversationAnswerInjector;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class Hilt_ConversationAnswerFragment<T extends ViewBinding> extends SimpleFragment<T> implements GeneratedComponentManager {
   public ContextWrapper contextWrapper;
   /**
    * Captured once, when the wrapper is built; true when the getContext fix flag is disabled,
    * keeping the wrapper returned even once the fragment has no host context.
    */
   public boolean hasBaseContext;
   public volatile FragmentComponentManager componentManager;
   public final Object componentLock = new Object();
   /**
    * Shared by both onAttach overloads so the injector runs once per fragment instance.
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
      // With no host context and hasBaseContext false, callers get null rather than a wrapper.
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
      // Clones the inflater around a component-aware wrapper, so inflated views can reach this
      // fragment's component.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   public final FragmentComponentManager getComponentManager() {
      // The outer check avoids locking once the manager exists; the inner check under
      // componentLock prevents a second manager from being created.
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
         ((ConversationAnswerInjector)this.generatedComponent()).injectConversationAnswerFragment(UnsafeCasts.<ConversationAnswerFragment>unsafeCast(this));
      }

   }

   @Override
   @CallSuper
   @MainThread
   public void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper wrapper = this.contextWrapper;
      // Passes when no wrapper exists yet or the existing wrapper's activity is this one;
      // otherwise checkState fails.
      Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initContextWrapper();
      this.inject();
   }
}
