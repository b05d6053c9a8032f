/*
 * Lets the online-user questionnaire dialog receive Hilt injection as a fragment. On attach it
 * builds a component-aware context wrapper once, then inject() takes
 * OnlineUserQuestionnaireDialogEntryPoint from the lazily built FragmentComponentManager and fills
 * the members of the concrete dialog. getContext(), onGetLayoutInflater() and the ViewModel
 * factory all hand out objects bound to this fragment's component.
 */
package com.privimex.beloved.feature.home.dialog;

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

import com.privimex.beloved.feature.base.SimpleDialog;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import homedialoginjection.OnlineUserQuestionnaireDialogEntryPoint;

public abstract class Hilt_OnlineUserQuestionnaireDialog<T extends ViewBinding> extends SimpleDialog<T> implements GeneratedComponentManager {
  // Cached Context to implement a getContext() fallback mechanism
  public ContextWrapper contextWrapper;

  // Whether getContext() may fall back to the cached Context while detached. Set when the wrapper is created
  public boolean contextFallbackAllowed;

  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  @Override
  public Context getContext() {
    // While detached the plain context is null, and null is returned unless the fix flag allowed
    // fallback. With fallback allowed, the wrapper cached from the last attach is handed out
    // instead.
    if (super.getContext() == null && !contextFallbackAllowed) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  private void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Computed once, from the same attach-time context the wrapper wraps, so the fallback choice
      // stays fixed afterwards.
      contextFallbackAllowed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  @CallSuper
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // A wrapper kept from an earlier attach still points at its old activity. If this attach
    // brings a different activity, checkState throws IllegalStateException rather than reuse that
    // stale context.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    inject();
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    // Both overloads can run for one attach. The null check in ensureContextWrapper() and the
    // injected flag make any second pass do nothing.
    ensureContextWrapper();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated through the clone get a context carrying this dialog's component, so they can
    // resolve their own injected fields.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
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

  /**
   * Creates the FragmentComponentManager.
   * Called once by getComponentManager().
   */
  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  public void inject() {
    if (!injected) {
      // Flipped before the injection call, so a later attach or a re-entrant call never injects
      // twice.
      injected = true;
      ((OnlineUserQuestionnaireDialogEntryPoint) generatedComponent()).injectOnlineUserQuestionnaireDialog((OnlineUserQuestionnaireDialog) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
