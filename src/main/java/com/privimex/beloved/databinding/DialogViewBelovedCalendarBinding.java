/*
 * Exposes a root view through getRoot; with no inflate or bind, it returns whatever the public
 * field holds.
 */
package com.privimex.beloved.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DialogViewBelovedCalendarBinding implements ViewBinding {
  @NonNull
  public View rootView;

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
