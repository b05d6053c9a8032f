/*
 * Exposes a LinearLayout root through getRoot, returning whatever the public, non-final rootView
 * field currently holds.
 */
package com.privimex.beloved.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemGameAnswersBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

}
