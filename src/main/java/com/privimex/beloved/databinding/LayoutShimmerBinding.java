/*
 * Wraps the layout_shimmer resource, whose root is a ShimmerLayout, in a ViewBinding. inflate
 * builds the tree, attaches it only on request, and passes the root to bind, which only casts it.
 */
package com.privimex.beloved.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.privimex.beloved.R;
import com.privimex.beloved.ui.view.skeleton.ShimmerLayout;

/**
 * Binds layout_shimmer, a ShimmerLayout root with no bound views.
 */
public final class LayoutShimmerBinding implements ViewBinding {
  @NonNull
  public final ShimmerLayout rootView;

  /**
   * The constructor is private, so instances come only from inflate or bind.
   */
  private LayoutShimmerBinding(@NonNull ShimmerLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ShimmerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while false defers attachment. attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_shimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShimmerBinding bind(@NonNull View rootView) {
    // No child is looked up, so bind never throws the missing-view exception. Its only failure is
    // a ClassCastException when the root is not a ShimmerLayout.
    return new LayoutShimmerBinding((ShimmerLayout) rootView);
  }
}
