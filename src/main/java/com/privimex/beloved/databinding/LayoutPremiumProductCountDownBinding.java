/*
 * Binds a ConstraintLayout root to eight views found inside it by id: days, hours and minutes each
 * get a ConstraintLayout plus a text view, while seconds and a further text view have no layout of
 * their own. inflate builds the tree and hands its root to bind, which checks all eight in a fixed
 * order. The holder exposes the same field names and types as
 * LayoutPremiumProductCountDownSmallBinding, and both bind methods look up the same ids in the
 * same order; the two differ in the layout resource inflate uses.
 */
package com.privimex.beloved.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutPremiumProductCountDownBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Paired with daysTextView below; hours and minutes follow the same layout-plus-text pattern.
   */
  @NonNull
  public final ConstraintLayout daysTextViewLayout;

  @NonNull
  public final AppCompatTextView daysTextView;

  @NonNull
  public final ConstraintLayout hoursTextViewLayout;

  @NonNull
  public final AppCompatTextView hoursTextView;

  @NonNull
  public final ConstraintLayout minutesTextViewLayout;

  @NonNull
  public final AppCompatTextView minutesTextView;

  @NonNull
  public final AppCompatTextView secondsTextView;

  @NonNull
  public final AppCompatTextView textView;

  /**
   * Stores the views unchecked; calling this directly bypasses bind's lookups, so every argument
   * must be a real view.
   */
  public LayoutPremiumProductCountDownBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout daysTextViewLayout, @NonNull AppCompatTextView daysTextView,
      @NonNull ConstraintLayout hoursTextViewLayout, @NonNull AppCompatTextView hoursTextView,
      @NonNull ConstraintLayout minutesTextViewLayout, @NonNull AppCompatTextView minutesTextView,
      @NonNull AppCompatTextView secondsTextView, @NonNull AppCompatTextView textView) {
    this.rootView = rootView;
    this.daysTextViewLayout = daysTextViewLayout;
    this.daysTextView = daysTextView;
    this.hoursTextViewLayout = hoursTextViewLayout;
    this.hoursTextView = hoursTextView;
    this.minutesTextViewLayout = minutesTextViewLayout;
    this.minutesTextView = minutesTextView;
    this.secondsTextView = secondsTextView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPremiumProductCountDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation keeps the return value the new root for bind; when attachToParent is
    // true, parent must be non-null for addView.
    View root = inflater.inflate(2131558795, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPremiumProductCountDownBinding bind(@NonNull View rootView) {
    int id;
    // Leaves the block with the id of the first required view that is missing.
    missingId: {
      // Each lookup is cast to its declared type on assignment, so a view of the wrong class under
      // an id throws ClassCastException rather than reaching the null check.
      id = 2131363384;
      ConstraintLayout daysTextViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (daysTextViewLayout == null) {
        break missingId;
      }

      id = 2131363385;
      AppCompatTextView daysTextView = ViewBindings.findChildViewById(rootView, id);
      if (daysTextView == null) {
        break missingId;
      }

      id = 2131363387;
      ConstraintLayout hoursTextViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (hoursTextViewLayout == null) {
        break missingId;
      }

      id = 2131363388;
      AppCompatTextView hoursTextView = ViewBindings.findChildViewById(rootView, id);
      if (hoursTextView == null) {
        break missingId;
      }

      id = 2131363409;
      ConstraintLayout minutesTextViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (minutesTextViewLayout == null) {
        break missingId;
      }

      id = 2131363410;
      AppCompatTextView minutesTextView = ViewBindings.findChildViewById(rootView, id);
      if (minutesTextView == null) {
        break missingId;
      }

      id = 2131363511;
      AppCompatTextView secondsTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondsTextView == null) {
        break missingId;
      }

      id = 2131363512;
      AppCompatTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // rootView must itself be a ConstraintLayout, or this cast throws ClassCastException.
      return new LayoutPremiumProductCountDownBinding((ConstraintLayout) rootView,
          daysTextViewLayout, daysTextView, hoursTextViewLayout, hoursTextView,
          minutesTextViewLayout, minutesTextView, secondsTextView, textView);
    }
    // The message names the first missing id in lookup order, e.g. hoursTextViewLayout's id if it
    // and secondsTextView are both absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
