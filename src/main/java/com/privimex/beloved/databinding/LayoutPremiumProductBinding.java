/*
 * Binds a ConstraintLayout root to four text views found inside it by id, one of them a
 * ShapeTextView. inflate builds the tree and passes the root to bind, which checks the views in
 * order and returns a holder with final fields or throws naming the first missing id.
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

import com.privimex.beloved.ui.widget.shape.ShapeTextView;

public final class LayoutPremiumProductBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView mainMessageTextView;

  @NonNull
  public final ShapeTextView messageTextView2;

  @NonNull
  public final AppCompatTextView messageTextView;

  @NonNull
  public final AppCompatTextView titleTextView;

  /**
   * Stores the views unchecked, so a direct caller must supply real views that bind would
   * otherwise have found.
   */
  public LayoutPremiumProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView mainMessageTextView, @NonNull ShapeTextView messageTextView2,
      @NonNull AppCompatTextView messageTextView, @NonNull AppCompatTextView titleTextView) {
    this.rootView = rootView;
    this.mainMessageTextView = mainMessageTextView;
    this.messageTextView2 = messageTextView2;
    this.messageTextView = messageTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPremiumProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation keeps the return value the new root for bind; attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(2131558794, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPremiumProductBinding bind(@NonNull View rootView) {
    int id;
    // Leaves the block with the id of the first required view that is missing.
    missingId: {
      id = 2131363380;
      AppCompatTextView mainMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (mainMessageTextView == null) {
        break missingId;
      }

      id = 2131363386;
      // The generic result is cast to ShapeTextView on assignment, so a view of another class
      // under this id throws ClassCastException rather than reaching the null check.
      ShapeTextView messageTextView2 = ViewBindings.findChildViewById(rootView, id);
      if (messageTextView2 == null) {
        break missingId;
      }

      id = 2131363399;
      AppCompatTextView messageTextView = ViewBindings.findChildViewById(rootView, id);
      if (messageTextView == null) {
        break missingId;
      }

      id = 2131363413;
      AppCompatTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // rootView must itself be a ConstraintLayout, or this cast throws ClassCastException.
      return new LayoutPremiumProductBinding((ConstraintLayout) rootView, mainMessageTextView,
          messageTextView2, messageTextView, titleTextView);
    }
    // id holds the last value tried: if only titleTextView is missing, the message names the
    // fourth id checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
