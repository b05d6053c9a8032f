package com.privimex.beloved.feature.game;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import bn.f;

import com.privimex.beloved.feature.base.SimpleFragment;

import en.b_2;
import en.c_2;
import en.d;

import gameinjection.GameStartFragmentInjector;

import xm.a_2;

public abstract class Hilt_GameStartFragment<T extends ViewBinding>
    extends SimpleFragment<T>
    implements b_2 {
  /**
   * Volatile so the unlocked read in getComponentManager sees a fully built manager.
   */
  public volatile f componentManager;

  public final Object componentManagerLock = new Object();

  public ContextWrapper contextWrapper;

  public boolean disableGetContextFix;

  public boolean injected = false;

  private void ensureContextWrapper() {
    if (contextWrapper == null) {
      // Built once; disableGetContextFix is taken from the context at that moment and never
      // recomputed.
      contextWrapper = f.c(super.getContext(), this);
      disableGetContextFix = a_2.a(super.getContext());
    }
  }

  /**
   * Lazily creates the component manager, guarded by {@link #componentManagerLock}.
   */
  public final f getComponentManager() {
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
   * Creates a new component manager.
   */
  public f createComponentManager() {
    return new f(this);
  }

  public void inject() {
    if (!injected) {
      injected = true;
      ((GameStartFragmentInjector) a()).injectGameStartFragment((GameStartFragment) d.a(this));
    }
  }

  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // contextWrapper is never cleared, so attaching again to a different activity would keep the
    // first wrapper; this check rejects that case.
    c_2.c(contextWrapper == null || f.e(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    inject();
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    // Both overloads may run for one attach; the injected flag turns the later inject call into a
    // no-op.
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(f.d(inflater, this));
  }

  @Override
  public Context getContext() {
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    // Before the first attach the flag is still false, so the check above returns null instead of
    // building a wrapper from a null context.
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public final Object a() {
    return getComponentManager().a();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return an.a_2.b(this, super.getDefaultViewModelProviderFactory());
  }
}
