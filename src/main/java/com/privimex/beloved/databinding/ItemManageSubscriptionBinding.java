/*
 * Binds item_manage_subscription: four AppCompatTextViews (textMonthSubscription, textBoughtBy,
 * textNextBillingDate, textBillingAmount) under a ConstraintLayout root. bind finds them in that
 * order and stops at the first missing one. The binding only resolves these views; setting their
 * text is left to callers.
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

import com.privimex.beloved.R;

/**
 * Holds the views of item_manage_subscription; every field is non-null once built through bind.
 */
public final class ItemManageSubscriptionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView textMonthSubscription;

  @NonNull
  public final AppCompatTextView textBoughtBy;

  @NonNull
  public final AppCompatTextView textNextBillingDate;

  @NonNull
  public final AppCompatTextView textBillingAmount;

  /**
   * Arguments are stored in this order. Swapping two text view arguments still compiles, since
   * they share a type, but would put the wrong view behind each field.
   */
  public ItemManageSubscriptionBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView textMonthSubscription, @NonNull AppCompatTextView textBoughtBy, @NonNull AppCompatTextView textNextBillingDate, @NonNull AppCompatTextView textBillingAmount) {
    this.rootView = rootView;
    this.textMonthSubscription = textMonthSubscription;
    this.textBoughtBy = textBoughtBy;
    this.textNextBillingDate = textNextBillingDate;
    this.textBillingAmount = textBillingAmount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemManageSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemManageSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater reads the layout's root attributes against parent when one is given. A null
    // parent still works as long as attachToParent is false.
    View root = inflater.inflate(R.layout.item_manage_subscription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemManageSubscriptionBinding bind(@NonNull View rootView) {
    int id;
    // If textNextBillingDate and textBillingAmount are both missing, the first two lookups
    // succeed, the third breaks out, and the message names textNextBillingDate only.
    missingId: {
      id = R.id.textMonthSubscription;
      AppCompatTextView textMonthSubscription = ViewBindings.findChildViewById(rootView, id);
      if (textMonthSubscription == null) {
        break missingId;
      }

      id = R.id.textBoughtBy;
      AppCompatTextView textBoughtBy = ViewBindings.findChildViewById(rootView, id);
      if (textBoughtBy == null) {
        break missingId;
      }

      id = R.id.textNextBillingDate;
      AppCompatTextView textNextBillingDate = ViewBindings.findChildViewById(rootView, id);
      if (textNextBillingDate == null) {
        break missingId;
      }

      id = R.id.textBillingAmount;
      AppCompatTextView textBillingAmount = ViewBindings.findChildViewById(rootView, id);
      if (textBillingAmount == null) {
        break missingId;
      }

      // Built only after all four lookups returned non-null views, each passed in the
      // constructor's parameter order.
      return new ItemManageSubscriptionBinding((ConstraintLayout) rootView, textMonthSubscription, textBoughtBy, textNextBillingDate, textBillingAmount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
