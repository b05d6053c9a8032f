package com.privimex.beloved.feature.premium;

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

import app.premium.Premium22FragmentInjector;

import en.b_2;
import en.c_2;
import en.d;

import xm.a_2;

/**
 * Every attach path ends in one inject() call, and the component context is fixed by the first
 * attach.
 */
public abstract class Hilt_Premium22Fragment<T extends ViewBinding> extends SimpleFragment<T> implements b_2 {
    public ContextWrapper componentContext;
    public boolean isHiltContext;
    public volatile f componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    /**
     * Only the first call sets these fields, so a later attach keeps the first context.
     */
    private void initComponentContext() {
        if (componentContext == null) {
            componentContext = f.c(super.getContext(), this);
            isHiltContext = a_2.a(super.getContext());
        }
    }

    public f createComponentManager() {
        return new f(this);
    }

    @Override
    public final Object a() {
        return getComponentManager().a();
    }

    @Override
    public Context getContext() {
        // Returns null only while detached and the first setup gave a false flag; otherwise it
        // returns the cached wrapper.
        if (super.getContext() == null && !isHiltContext) {
            return null;
        }
        initComponentContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return an.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }

    @CallSuper
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone leaves the parent inflater unchanged.
        return inflater.cloneInContext(f.d(inflater, this));
    }

    public final f getComponentManager() {
        // The volatile field makes this unlocked check sound, and the locked recheck stops two
        // threads from each creating a manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    public void inject() {
        if (!injected) {
            // The flag is set first, so both onAttach overloads inject only once, and a throwing
            // injection is not retried.
            injected = true;
            ((Premium22FragmentInjector) this.a()).inject(((Premium22Fragment) d.a(this)));
        }
    }

    @MainThread
    @CallSuper
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = componentContext;
        // This runs before setup, so it sees any earlier wrapper. It passes on the first attach or
        // on a re-attach to the same activity.
        c_2.c(wrapper == null || f.e(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        inject();
    }
}
