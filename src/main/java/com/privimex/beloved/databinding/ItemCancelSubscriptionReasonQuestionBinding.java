/*
 * Binds the item_cancel_subscription_reason_question layout: an image icon and a text label inside
 * a root ConstraintLayout, which is exposed again as container. inflate builds the tree and hands
 * the root to bind. bind resolves icon and then label by id and returns the binding, or throws
 * with the name of the first id it could not find.
 */
package com.privimex.beloved.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privimex.beloved.R;

public final class ItemCancelSubscriptionReasonQuestionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatTextView label;

  @NonNull
  public final ConstraintLayout container;

  public ItemCancelSubscriptionReasonQuestionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView icon, @NonNull AppCompatTextView label,
      @NonNull ConstraintLayout container) {
    this.rootView = rootView;
    this.icon = icon;
    this.label = label;
    this.container = container;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCancelSubscriptionReasonQuestionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the root; addView below does, and it requires a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_cancel_subscription_reason_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCancelSubscriptionReasonQuestionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = 2131363527;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = 2131363528;
      AppCompatTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // container is the root itself, cast only after icon and label resolve, so container and
      // rootView point to the same ConstraintLayout.
      ConstraintLayout container = (ConstraintLayout) rootView;

      return new ItemCancelSubscriptionReasonQuestionBinding((ConstraintLayout) rootView, icon,
          label, container);
    }
    // id still holds the failed lookup here. For example, with the icon present and the label
    // missing, the message names the label's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
