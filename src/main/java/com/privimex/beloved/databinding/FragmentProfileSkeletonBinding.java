/*
 * Binds fragment_profile_skeleton: no child lookups are done, so the binding only casts and
 * exposes the root.
 */
package com.privimex.beloved.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.privimex.beloved.R;

/**
 * Binds fragment_profile_skeleton, a ConstraintLayout root with no bound views.
 */
public final class FragmentProfileSkeletonBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Private, so instances come only from bind or inflate.
   */
  private FragmentProfileSkeletonBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_profile_skeleton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileSkeletonBinding bind(@NonNull View rootView) {
    // With no child lookups, this method has no missing-view error; the only way it fails is a
    // ClassCastException when the root is not a ConstraintLayout.
    return new FragmentProfileSkeletonBinding((ConstraintLayout) rootView);
  }
}
