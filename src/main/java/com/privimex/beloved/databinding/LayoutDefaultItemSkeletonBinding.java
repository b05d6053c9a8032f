/*
 * Holds a LinearLayout in a non-final field, and getRoot returns whatever value that field
 * currently has.
 */
package com.privimex.beloved.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutDefaultItemSkeletonBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootLayout;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }
}
