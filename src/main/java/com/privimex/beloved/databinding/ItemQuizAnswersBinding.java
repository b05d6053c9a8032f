/*
 * Exposes a LinearLayout root via getRoot from a public, non-final field that this class itself
 * never assigns.
 */
package com.privimex.beloved.databinding;

public final class ItemQuizAnswersBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  public android.widget.LinearLayout rootView;

  @Override
  @androidx.annotation.NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }
}
