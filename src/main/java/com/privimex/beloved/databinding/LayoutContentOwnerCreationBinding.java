/*
 * Wraps a layout whose root is a ConstraintLayout with one required Guideline child, and exposes
 * both as typed fields. inflate inflates the layout resource without attaching it, adds the result
 * to the parent by hand when asked, then passes the new root to bind. bind can also wrap a view
 * that is already inflated, and it fails fast if the guideline is absent.
 */
package com.privimex.beloved.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutContentOwnerCreationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final Guideline guideline;

  public LayoutContentOwnerCreationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull Guideline guideline) {
    this.rootLayout = rootView;
    this.contentLayout = contentLayout;
    this.guideline = guideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static LayoutContentOwnerCreationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes inflate return the layout's own root instead of the parent. That is
    // the view bind expects, so attaching happens afterwards, and only when attachToParent is
    // true; that path needs a non-null parent.
    View root = inflater.inflate(2131558756, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutContentOwnerCreationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // contentLayout is the root itself, so it and rootLayout always point to the same object. A
      // root that is not a ConstraintLayout fails here with ClassCastException before any lookup
      // runs.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      // id is set before the lookup so that, if the search comes back null, the break leaves the
      // ID that failed in id for the error message.
      id = 2131362766;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      return new LayoutContentOwnerCreationBinding((ConstraintLayout) rootView, contentLayout,
          guideline);
    }
    // getResourceName turns the numeric ID into its package:type/entry form for the message. It
    // throws Resources.NotFoundException if the ID is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
