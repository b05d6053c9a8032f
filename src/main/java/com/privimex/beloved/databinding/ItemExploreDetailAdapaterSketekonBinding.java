/*
 * Holds only a settable ConstraintLayout root. Callers must assign rootView themselves, and
 * getRoot returns null until they do.
 */
package com.privimex.beloved.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemExploreDetailAdapaterSketekonBinding implements ViewBinding {
  @NonNull
  public ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
