package com.privimex.beloved.feature.today;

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

import todayinjectors.ShareSpecialDayDialogComponent;

import com.privimex.beloved.feature.base.SimpleDialog;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * A generated base class to be extended by {@link com.privimex.beloved.feature.today.ShareSpecialDayDialog}.
 * It wraps the context, supplies the Hilt view model factory and injects the members on attach.
 */
public abstract class Hilt_ShareSpecialDayDialog<T extends ViewBinding> extends SimpleDialog<T> implements GeneratedComponentManager {
  // Context wrapper returned by getContext(), created once on attach.
  public ContextWrapper contextWrapper;

  // Lazily created component manager.
  public volatile FragmentComponentManager componentManager;

  // When set, getContext() keeps returning the wrapper even without a base context.
  public boolean hasBaseContext;

  // Guards the creation of the component manager.
  public final Object componentManagerLock = new Object();

  // Whether the members have been injected already.
  public boolean injected = false;

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // Before attach or after detach the base context is null, and null is returned as a plain
    // fragment would. When hasBaseContext is true, the wrapper is returned even in that state.
    if (super.getContext() == null && !hasBaseContext) {
      return null;
    }
    initializeContextWrapper();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  /** Initializes the ContextWrapper once during onAttach called. */
  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeContextWrapper();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflation goes through a clone wrapped for this fragment, so inflated views get that wrapper
    // instead of the bare host context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public final FragmentComponentManager getComponentManager() {
    // Double-checked locking: once the volatile field is set, the lock is skipped. The second
    // check stops two threads from each creating a manager.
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
   * Creates the component manager. This method will only be called once.
   */
  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  private void initializeContextWrapper() {
    // Only the first call builds the wrapper, and later attaches keep it.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      hasBaseContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public void inject() {
    // The flag is set before injecting, so a repeat call from the other onAttach overload does
    // nothing.
    if (!injected) {
      injected = true;
      ((ShareSpecialDayDialogComponent) generatedComponent()).inject(((ShareSpecialDayDialog) UnsafeCasts.unsafeCast(this)));
    }
  }

  /** Checks that the fragment is not attached again to a different activity. */
  @CallSuper
  @MainThread
  @SuppressWarnings("deprecation")
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    final ContextWrapper contextWrapper = this.contextWrapper;
    // This compares against the wrapper left by an earlier attach, before initializeContextWrapper
    // runs. Null means this is the first attach. Otherwise the wrapper must belong to the same
    // activity, or this throws.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeContextWrapper();
    inject();
  }
}
