package com.privimex.beloved.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.privimex.beloved.ui.view.skeleton.ShimmerLayout;

/**
 * Wraps a ShimmerLayout root. getRoot returns the public rootView field as it stands.
 */
public final class LayoutShimmerBinding implements ViewBinding {
  @NonNull
  public ShimmerLayout rootView;

  @Override
  @NonNull
  public ShimmerLayout getRoot() {
    return rootView;
  }
}
