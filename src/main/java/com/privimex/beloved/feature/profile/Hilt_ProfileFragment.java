/*
 * Hooks ProfileFragment into Hilt. On attach it wraps the host context, then injects the concrete
 * fragment once through the ProfileFragmentInjector taken from the fragment component. The
 * component manager is built lazily and shared by generatedComponent, injection, and the context
 * and inflater overrides, so views and view models made for this fragment can resolve
 * dependencies.
 */
package com.privimex.beloved.feature.profile;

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

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import profile.ProfileFragmentInjector;

public abstract class Hilt_ProfileFragment<T extends ViewBinding> extends SimpleFragment<T> implements GeneratedComponentManager<Object> {
  /**
   * Created once on the first attach and returned by getContext from then on.
   */
  public ContextWrapper componentContext;

  /**
   * When true, getContext keeps returning the wrapper even after the base context is gone.
   */
  public boolean contextValid;

  /**
   * Volatile so the double-checked locking in getComponentManager publishes a fully built manager
   * to other threads.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  /**
   * Both onAttach overloads call injectFragment, and this flag keeps injection to a single run.
   */
  public boolean injected = false;

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // Returns null only when there is no base context and the flag did not keep the wrapper valid.
    if (super.getContext() == null && !contextValid) {
      return null;
    }
    ensureContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  private void ensureContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextValid = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContext();
    injectFragment();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater superLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflated views get a context wrapper tied to this fragment, so they can reach its component.
    return superLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(superLayoutInflater, this));
  }

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  public final FragmentComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public void injectFragment() {
    if (!injected) {
      // Set before injecting so that a re-entrant call cannot inject twice.
      injected = true;
      ((ProfileFragmentInjector) generatedComponent()).inject(((ProfileFragment) UnsafeCasts.<ProfileFragment>unsafeCast(this)));
    }
  }

  @Override
  @CallSuper
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // A fragment must not be attached again to a different activity.
    Preconditions.checkState(
        componentContext == null
          || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    // After the check passes, ensureContext does nothing if an earlier attach already made the
    // wrapper.
    ensureContext();
    injectFragment();
  }
}
