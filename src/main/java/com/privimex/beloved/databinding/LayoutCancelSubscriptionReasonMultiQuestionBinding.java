/*
 * Wraps the inflated multi-question cancellation reason layout and gives typed access to its
 * ConstraintLayout root and to the one question view inside it. inflate creates the view from the
 * layout resource and then calls bind. bind checks that question_layout exists before it builds
 * the binding, and throws if it does not.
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
import com.privimex.beloved.ui.widget.subscription.CancelSubscriptionReasonQuestionLayout;

public final class LayoutCancelSubscriptionReasonMultiQuestionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final CancelSubscriptionReasonQuestionLayout questionLayout;

  public LayoutCancelSubscriptionReasonMultiQuestionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout,
      @NonNull CancelSubscriptionReasonQuestionLayout questionLayout) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.questionLayout = questionLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCancelSubscriptionReasonMultiQuestionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent yields layout params for that container without attaching, and attaching
    // happens below only when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_cancel_subscription_reason_multi_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCancelSubscriptionReasonMultiQuestionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The root is cast rather than searched for because findChildViewById looks only at views
      // below the root. As a result, rootView and contentLayout end up as the same object, and a
      // root of another type fails with ClassCastException.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.question_layout;
      CancelSubscriptionReasonQuestionLayout questionLayout = ViewBindings.findChildViewById(rootView, id);
      if (questionLayout == null) {
        break missingId;
      }

      return new LayoutCancelSubscriptionReasonMultiQuestionBinding((ConstraintLayout) rootView,
          contentLayout, questionLayout);
    }
    // Only one lookup can break out of the block, so whenever this line runs the message names
    // question_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
