/*
 * Stores one FrameLayout root in a mutable public field set from outside; getRoot simply returns
 * it.
 */
package com.privimex.beloved.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemVpResponseCardBinding implements ViewBinding {
  @NonNull
  public FrameLayout rootView;

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
