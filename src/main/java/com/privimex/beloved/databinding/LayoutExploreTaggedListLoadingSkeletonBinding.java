/*
 * Exposes a root ConstraintLayout through the ViewBinding interface; getRoot returns whatever the
 * public, non-final rootView field holds at the time of the call.
 */
package com.privimex.beloved.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class LayoutExploreTaggedListLoadingSkeletonBinding implements ViewBinding {
  @NonNull
  public ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
