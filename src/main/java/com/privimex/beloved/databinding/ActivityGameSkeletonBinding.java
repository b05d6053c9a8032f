/*
 * Holds a ConstraintLayout in a public, non-final field that getRoot returns as is. With no
 * constructor, inflate or bind here, root stays null until it is assigned from outside.
 */
package com.privimex.beloved.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ActivityGameSkeletonBinding implements ViewBinding {
  @NonNull
  public ConstraintLayout root;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }
}
