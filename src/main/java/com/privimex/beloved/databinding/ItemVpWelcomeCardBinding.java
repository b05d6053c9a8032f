/*
 * One FrameLayout root lives in a public field that callers assign; getRoot hands back its current
 * value.
 */
package com.privimex.beloved.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemVpWelcomeCardBinding implements ViewBinding {
  @NonNull
  public FrameLayout rootView;

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
