/*
 * Connects the content-analyzing fragment to Hilt's fragment component and gives it a context tied
 * to that component. Attaching builds a context wrapper from the host context and then calls
 * inject. inject obtains the component through a lazily built manager and passes this instance,
 * cast to ContentAnalyzingFragment, to its injector. getContext and onGetLayoutInflater hand out
 * wrappers, so views inflated by the fragment see the same component, and Hilt's fragment factory
 * wraps the default view-model factory.
 */
package com.privimex.beloved.feature.content;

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

import content.ContentAnalyzingInjector;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class Hilt_ContentAnalyzingFragment<T extends ViewBinding> extends SimpleFragment<T> implements GeneratedComponentManager {
   public ContextWrapper contextWrapper;
   /**
    * Records whether the getContext fix flag is disabled; when true, getContext keeps returning
    * the wrapper after super.getContext() turns null.
    */
   public boolean hasBaseContext;
   public volatile FragmentComponentManager componentManager;
   public final Object componentLock = new Object();
   /**
    * Both onAttach overloads call inject, so this flag lets only the first call reach the
    * injector.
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
      // Example: after detach super.getContext() is null; with hasBaseContext false this returns
      // null, otherwise it returns the wrapper built on attach.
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
      // The cloned inflater uses a wrapper around the original, so layouts inflated here resolve
      // against this fragment's component.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   public final FragmentComponentManager getComponentManager() {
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
         ((ContentAnalyzingInjector)this.generatedComponent()).injectContentAnalyzingFragment(UnsafeCasts.<ContentAnalyzingFragment>unsafeCast(this));
      }

   }

   @Override
   @CallSuper
   @MainThread
   public void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper wrapper = this.contextWrapper;
      // A wrapper from an earlier attach must belong to this same activity; attaching to a
      // different activity makes checkState fail with the message below.
      Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initContextWrapper();
      this.inject();
   }
}
