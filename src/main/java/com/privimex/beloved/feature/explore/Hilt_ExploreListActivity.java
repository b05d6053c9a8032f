/*
 * Base activity that wires member injection and view models for ExploreListActivity through Hilt.
 * A context-available listener registered in the constructor calls inject(). inject() lazily
 * builds the ActivityComponentManager through componentManager() and has its component inject this
 * instance, at most once thanks to the injected flag. In onCreate the SavedStateHandleHolder is
 * fetched from the same manager and, when it is invalid, given the default creation extras, and
 * onDestroy clears it. getDefaultViewModelProviderFactory wraps the superclass factory so the
 * component can provide view models.
 */
package com.privimex.beloved.feature.explore;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.privimex.beloved.feature.base.SimpleActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import exploreinjectors.ExploreListActivity_GeneratedInjector;

/**
 * A generated base class to be extended by
 * {@link com.privimex.beloved.feature.explore.ExploreListActivity}.
 */
public abstract class Hilt_ExploreListActivity<T extends ViewBinding> extends SimpleActivity<T> implements GeneratedComponentManager {
  /**
   * Assigned in onCreate only for a component-managing application; otherwise null, hence the
   * check in onDestroy.
   */
  public SavedStateHandleHolder savedStateHandleHolder;

  /**
   * Volatile so that the double-checked creation in componentManager() publishes a complete
   * manager to other threads.
   */
  public volatile ActivityComponentManager componentManager;

  /**
   * Final monitor for the locked re-check, so every thread synchronizes on one object.
   */
  public final Object componentManagerLock = new Object();

  /**
   * Set before injection runs, so a repeated context-available callback or reentrant call does not
   * inject again.
   */
  public boolean injected = false;

  public Hilt_ExploreListActivity() {
    super();

    // Registered in the constructor so the listener exists before the activity's context becomes
    // available, which is when injection fires.
    registerInjectListener();
  }

  private void initSavedStateHandleHolder() {
    // With no component-managing application there is no component to ask, so the holder stays
    // null and onDestroy skips it.
    if (!(getApplication() instanceof GeneratedComponentManager)) {
      return;
    }
    savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
    // An invalid holder has no creation extras yet; supplying the default extras lets
    // saved-state-aware view models be created.
    if (savedStateHandleHolder.isInvalid()) {
      savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
    }
  }

  @Override
  @CallSuper
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Follows super.onCreate so the holder is prepared only once the activity exists.
    initSavedStateHandleHolder();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();

    // Null when initSavedStateHandleHolder returned early.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }

  // Injects members once a context becomes available.
  private void registerInjectListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  public void inject() {
    if (!injected) {
      // The flag is set before the injector call so reentry is skipped; the unsafe cast relies on
      // this object being an ExploreListActivity.
      injected = true;
      ((ExploreListActivity_GeneratedInjector) generatedComponent()).injectExploreListActivity(UnsafeCasts.<ExploreListActivity>unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public final ActivityComponentManager componentManager() {
    // Double-checked locking: the lock is taken only while the manager is still null, and the
    // re-check stops two threads from each creating one.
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
  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The superclass factory is passed as the delegate that DefaultViewModelFactories wraps.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
