/*
 * Base fragment that gives ExploreTypeListFragment a Hilt-aware context and injects its members
 * when it attaches. Both onAttach overloads set up componentContext, a wrapper around the host
 * context bound to this fragment, and then call inject(). inject() lazily creates the
 * FragmentComponentManager and has its component inject this instance at most once. getContext
 * returns the wrapper instead of the raw context, and onGetLayoutInflater clones the inflater into
 * a similar wrapper, so inflated views see a fragment-scoped context. The Activity overload also
 * rejects a fragment attached again to a different activity, because the cached wrapper would
 * still point at the earlier one.
 */
package com.privimex.beloved.feature.explore;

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

import exploreinjectors.ExploreTypeListFragment_GeneratedInjector;

/**
 * A generated base class to be extended by
 * {@link com.privimex.beloved.feature.explore.ExploreTypeListFragment}.
 */
public abstract class Hilt_ExploreTypeListFragment<T extends ViewBinding> extends SimpleFragment<T> implements GeneratedComponentManager {
  /**
   * Created on the first attach or getContext call and kept after that; onAttach(Activity)
   * compares the activity it wraps with the attaching one.
   */
  public ContextWrapper componentContext;

  /**
   * Captured with the wrapper; when true, getContext still returns the wrapper after
   * super.getContext() becomes null.
   */
  public boolean disableGetContextFix;

  /**
   * Volatile for the double-checked creation in componentManager().
   */
  public volatile FragmentComponentManager componentManager;

  /**
   * Final lock for the re-check in componentManager().
   */
  public final Object componentManagerLock = new Object();

  private void initComponentContext() {
    // Only the first call creates the wrapper and reads the flag; repeated attaches keep both.
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Lets inject() do its work only once, even when onAttach runs again.
   */
  public boolean injected = false;

  public Hilt_ExploreTypeListFragment() {
    super();
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public final FragmentComponentManager componentManager() {
    // The fast path skips the lock once set; the locked re-check keeps two threads from each
    // creating a manager.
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
   * Creates the component manager. This method can be overridden to change the creation behavior.
   */
  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public Context getContext() {
    // Example: after detach super.getContext() is null, so with the flag false this returns null
    // as a plain fragment would, and with it true the cached wrapper comes back.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    // Builds the wrapper lazily when getContext precedes onAttach.
    initComponentContext();
    return componentContext;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
    // The clone leaves the parent inflater unchanged while this fragment inflates through a
    // wrapper bound to it.
    return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The superclass factory is the delegate that DefaultViewModelFactories wraps.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public void inject() {
    if (!injected) {
      // The flag is set before the injector call so reentry is skipped; the unsafe cast relies on
      // this object being an ExploreTypeListFragment.
      injected = true;
      ((ExploreTypeListFragment_GeneratedInjector) generatedComponent()).injectExploreTypeListFragment(UnsafeCasts.<ExploreTypeListFragment>unsafeCast(this));
    }
  }

  @Override
  @CallSuper
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = componentContext;
    // No wrapper yet means a first attach; otherwise the wrapped activity must be the one
    // attaching, or checkState throws with the message below.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    // The wrapper exists before injection; neither call repeats its work after the first attach.
    initComponentContext();
    inject();
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    // This overload has no same-activity check; it only builds the wrapper and injects, each just
    // once.
    initComponentContext();
    inject();
  }
}
