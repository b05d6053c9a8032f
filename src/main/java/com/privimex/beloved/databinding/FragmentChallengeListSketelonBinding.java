/*
 * Holds a ConstraintLayout root in a mutable field, with no constructor or lookup logic; getRoot
 * returns whatever was last assigned, which stays null until a caller sets rootView.
 */
package com.privimex.beloved.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class FragmentChallengeListSketelonBinding implements ViewBinding {
  @NonNull
  public ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
