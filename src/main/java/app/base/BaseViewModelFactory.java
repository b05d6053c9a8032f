package app.base;

import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;

import en.a_2;

/**
 * Abstract component type for view models, combining the interfaces listed below.
 */
public abstract class BaseViewModelFactory implements wm.d, HiltViewModelFactory.c_2, a_2 {
}
