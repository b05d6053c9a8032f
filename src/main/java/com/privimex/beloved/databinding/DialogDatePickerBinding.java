/*
 * Exposes a FrameLayout through the ViewBinding interface; getRoot returns whatever rootView
 * currently holds.
 */
package com.privimex.beloved.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DialogDatePickerBinding implements ViewBinding {
  @NonNull
  public FrameLayout rootView;

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
