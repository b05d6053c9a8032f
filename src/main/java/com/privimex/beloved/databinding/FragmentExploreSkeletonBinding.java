/*
 * Exposes a ConstraintLayout as a binding root; getRoot returns the current value of the public,
 * reassignable rootView field.
 */
package com.privimex.beloved.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class FragmentExploreSkeletonBinding implements ViewBinding {
  public @NonNull ConstraintLayout rootView;

  @Override
  public @NonNull ConstraintLayout getRoot() {
    return rootView;
  }
}
