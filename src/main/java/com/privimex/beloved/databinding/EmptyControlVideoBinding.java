/*
 * Wraps a RelativeLayout root without factory methods, so getRoot returns whatever the public
 * rootView field currently holds.
 */
package com.privimex.beloved.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class EmptyControlVideoBinding implements ViewBinding {
  @NonNull
  public RelativeLayout rootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
