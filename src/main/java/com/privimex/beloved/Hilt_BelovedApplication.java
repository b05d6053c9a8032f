/*
 * Application base class that owns the Hilt application component, which
 * ApplicationComponentManager builds on demand from DaggerBelovedComponent with this application
 * as context. The application injects itself once, at the start of onCreate.
 */
package com.privimex.beloved;

import android.app.Application;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import app.base.ApplicationInitializer;

public abstract class Hilt_BelovedApplication extends Application implements GeneratedComponentManager {
  public boolean injected = false;

  public final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
    @Override
    public Object get() {
      return DaggerBelovedComponent.builder()
        .applicationContextModule(new ApplicationContextModule(Hilt_BelovedApplication.this))
        .build();
    }
  });

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  /**
   * The flag is set before initialize runs, so a repeated or nested call does nothing; the cast to
   * BelovedApplication relies on this object being that subclass.
   */
  public void inject() {
    if (!injected) {
      injected = true;
      ((ApplicationInitializer) generatedComponent()).initialize((BelovedApplication) UnsafeCasts.unsafeCast(this));
    }
  }

  @CallSuper
  @Override
  public void onCreate() {
    // Injection comes before super.onCreate, so members are ready once a subclass's own
    // super.onCreate call returns.
    inject();
    super.onCreate();
  }
}
