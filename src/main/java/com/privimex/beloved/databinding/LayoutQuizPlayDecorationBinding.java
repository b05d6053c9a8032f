/*
 * Wraps a ConstraintLayout root with no child views and no inflate or bind. Its mutable rootView
 * holds whatever a caller last assigned, and getRoot returns it.
 */
package com.privimex.beloved.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class LayoutQuizPlayDecorationBinding implements ViewBinding {
  @NonNull
  public ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
