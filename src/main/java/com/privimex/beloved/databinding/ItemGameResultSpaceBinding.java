/*
 * Binds a game result spacing item whose layout has no child views to resolve, keeping only its
 * ConstraintLayout root.
 */
package com.privimex.beloved.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemGameResultSpaceBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ItemGameResultSpaceBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates against parent for layout parameters without attaching, then calls addView only when
   * attachToParent is true, so parent must be non-null in that case.
   */
  @NonNull
  public static ItemGameResultSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131558681, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGameResultSpaceBinding bind(@NonNull View rootView) {
    // No lookups are needed here, so the only checks are this null test and the ConstraintLayout
    // cast that follows.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemGameResultSpaceBinding((ConstraintLayout) rootView);
  }
}
