/*
 * Exposes a ConstraintLayout root through ViewBinding; rootView is a mutable public field that
 * getRoot returns as last assigned.
 */
package com.privimex.beloved.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * 欢迎页 ViewBinding。
 */
public final class ActivityWelcomeBinding implements ViewBinding {

    @NonNull
    public ConstraintLayout rootView;

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
