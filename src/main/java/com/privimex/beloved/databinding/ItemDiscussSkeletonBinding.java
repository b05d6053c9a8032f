/*
 * Holds a mutable ConstraintLayout root with no factory of its own. Callers assign rootView, and
 * getRoot returns null until they do.
 */
package com.privimex.beloved.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemDiscussSkeletonBinding implements ViewBinding {
  @NonNull
  public ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
