/*
 * Exposes a ConstraintLayout as a view binding root; getRoot returns whatever the public,
 * reassignable rootView field holds when called.
 */
package com.privimex.beloved.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class FragmentDiscussSkeletonBinding implements ViewBinding {
    public @NonNull ConstraintLayout rootView;

    @Override
    public @NonNull
    ConstraintLayout getRoot() {
        return rootView;
    }
}
