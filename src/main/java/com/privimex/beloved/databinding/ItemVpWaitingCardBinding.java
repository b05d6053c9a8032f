/*
 * Keeps a FrameLayout root in a public, non-final field filled by callers and returned by getRoot.
 */
package com.privimex.beloved.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemVpWaitingCardBinding implements ViewBinding {
  @NonNull
  public FrameLayout rootView;

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
