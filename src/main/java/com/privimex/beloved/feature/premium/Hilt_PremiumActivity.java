package com.privimex.beloved.feature.premium;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import bn.a_2;
import bn.g_2;

import com.privimex.beloved.feature.base.SimpleActivity;

import app.premium.PremiumActivityInjector;

import en.b_2;
import en.d;

/**
 * Injection runs from a context listener, and the retained component manager is held from onCreate
 * until onDestroy.
 */
public abstract class Hilt_PremiumActivity<T extends ViewBinding> extends SimpleActivity<T> implements b_2 {
    public volatile a_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;
    public g_2 retainedComponentManager;
    
    public Hilt_PremiumActivity() {
        // Registered in the constructor so injection runs when the context becomes available,
        // before subclass code that follows super.onCreate.
        registerContextListener();
    }
    
    private void setupRetainedComponent() {
        // Skipped when the application does not implement b_2, which leaves
        // retainedComponentManager null.
        if (getApplication() instanceof b_2) {
            retainedComponentManager = getComponentManager().c();
            if (retainedComponentManager.b()) {
                retainedComponentManager.c(getDefaultViewModelCreationExtras());
            }
        }
    }
    
    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    public void inject() {
        if (!injected) {
            // The flag is set first, so a second call does nothing, and a throwing injection is
            // not retried.
            injected = true;
            ((PremiumActivityInjector) this.a()).inject(((PremiumActivity) d.a(this)));
        }
    }
    
    @Override
    public final Object a() {
        return getComponentManager().a();
    }
    
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return an.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }
    
    @Override
    @CallSuper
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupRetainedComponent();
    }
    
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null when the application lacks b_2 or onCreate never reached setup.
        if (retainedComponentManager != null) {
            retainedComponentManager.a();
        }
    }
    
    public final a_2 getComponentManager() {
        // The volatile field plus the locked recheck ensure only one manager is created.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }
    
    public a_2 createComponentManager() {
        return new a_2(this);
    }
}
