/*
 * Keeps one FrameLayout root in a public, non-final field assigned by callers; getRoot returns it
 * as stored.
 */
package com.privimex.beloved.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemVpInteractiveCardBinding implements ViewBinding {
  @NonNull
  public FrameLayout rootView;

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
