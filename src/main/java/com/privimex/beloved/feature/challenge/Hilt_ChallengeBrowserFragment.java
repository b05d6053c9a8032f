/*
 * Adds Hilt injection to ChallengeBrowserFragment. On attach it builds a context wrapper tied to
 * this fragment and injects fields through a lazily created FragmentComponentManager. getContext
 * and onGetLayoutInflater hand out that wrapper in place of the host context, so inflated views
 * see the fragment component. The injected flag and the null check on componentContext make
 * repeated attach calls do the work only once.
 */
package com.privimex.beloved.feature.challenge;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import com.privimex.beloved.feature.base.SimpleFragment;

import challengeinjection.ChallengeBrowserFragmentInjector;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_ChallengeBrowserFragment<T extends ViewBinding> extends SimpleFragment<T> implements GeneratedComponentManager {
  /**
   * Wrapper around the host context, created on first attach and kept for the life of the
   * fragment.
   */
  public ContextWrapper componentContext;

  /**
   * Records the FragmentGetContextFix flag. When it is true, getContext still returns the wrapper
   * after the fragment has lost its host context.
   */
  public boolean usesHiltContext;

  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public Hilt_ChallengeBrowserFragment() {
    super();
  }

  @Override
  @CallSuper
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = componentContext;
    // A wrapper left over from an earlier attach must belong to this same activity. Reattaching a
    // retained fragment to a new activity fails here.
    Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    // Both onAttach overloads can run for one attach, so ensureComponentContext and inject are
    // written to do their work only once.
    ensureComponentContext();
    inject();
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureComponentContext();
    inject();
  }

  private void ensureComponentContext() {
    if (componentContext == null) {
      // Both values come from the host context, so this runs only once super.getContext is
      // non-null.
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      usesHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Returns null only when the fragment has no host context and the flag is false. Otherwise the
    // wrapper is returned and created if needed.
    if (super.getContext() == null && !usesHiltContext) {
      return null;
    }
    ensureComponentContext();
    return componentContext;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The cloned inflater uses a Hilt wrapper, so views inflated by this fragment can be injected
    // from its component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public void inject() {
    if (!injected) {
      // Set first so the second onAttach path does not inject twice.
      injected = true;
      ((ChallengeBrowserFragmentInjector) generatedComponent()).inject((ChallengeBrowserFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  public final FragmentComponentManager getComponentManager() {
    // Double-checked locking on the volatile field creates one manager even under concurrent first
    // calls.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
