/*
 * Hands back a ConstraintLayout root from a public, non-final field; the class has no constructor
 * or factory that assigns it.
 */
package com.privimex.beloved.databinding;

public final class ItemToayAdapaterSketekonBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  public androidx.constraintlayout.widget.ConstraintLayout rootView;

  @Override
  @androidx.annotation.NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }
}
