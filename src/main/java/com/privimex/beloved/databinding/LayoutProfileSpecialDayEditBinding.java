/*
 * Binds the special-day edit layout, whose ConstraintLayout root serves as both rootView and
 * contentLayout and holds one SpecialDayView. inflate creates the layout detached, optionally adds
 * it to a parent, and bind finds the SpecialDayView, throwing when it is missing.
 */
package com.privimex.beloved.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privimex.beloved.R;
import com.privimex.beloved.ui.widget.profile.SpecialDayView;

public final class LayoutProfileSpecialDayEditBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Set by bind to the root itself, so it aliases rootView.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final SpecialDayView specialDayView;

  public LayoutProfileSpecialDayEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull SpecialDayView specialDayView) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.specialDayView = specialDayView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProfileSpecialDayEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root, which bind needs.
    View root = inflater.inflate(R.layout.layout_profile_special_day_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProfileSpecialDayEditBinding bind(@NonNull View rootView) {
    int id;
    // Here the root cast sits inside the block but still precedes the lookup, so a root that is
    // not a ConstraintLayout fails with ClassCastException first.
    missingId: {
      // The root view doubles as the content layout.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.special_day_view;
      SpecialDayView specialDayView = ViewBindings.findChildViewById(rootView, id);
      if (specialDayView == null) {
        break missingId;
      }

      return new LayoutProfileSpecialDayEditBinding(contentLayout, contentLayout, specialDayView);
    }
    // Only the special_day_view lookup can lead here, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
