/*
 * Inflates fragment_manager_subscription, or wraps a view that already holds it, and binds its
 * required children to final fields. bind looks up six IDs in order, stops at the first absent one
 * and reports it by resource name. Otherwise it casts the root to ConstraintLayout and builds the
 * binding through the constructor.
 */
package com.privimex.beloved.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.privimex.beloved.R;
import com.privimex.beloved.ui.view.NavigationView;

public final class FragmentManagerSubscriptionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final NavigationView navigationBar;

  @NonNull
  public final CircularProgressIndicator progressIndicator;

  @NonNull
  public final RecyclerView planList;

  @NonNull
  public final AppCompatTextView titleLabel;

  @NonNull
  public final AppCompatTextView priceLabel;

  @NonNull
  public final AppCompatTextView actionLabel;

  /**
   * Stores references only; bind checks each one for null before calling here.
   */
  public FragmentManagerSubscriptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull NavigationView navigationBar, @NonNull CircularProgressIndicator progressIndicator,
      @NonNull RecyclerView planList, @NonNull AppCompatTextView titleLabel,
      @NonNull AppCompatTextView priceLabel, @NonNull AppCompatTextView actionLabel) {
    this.rootLayout = rootView;
    this.navigationBar = navigationBar;
    this.progressIndicator = progressIndicator;
    this.planList = planList;
    this.titleLabel = titleLabel;
    this.priceLabel = priceLabel;
    this.actionLabel = actionLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  /**
   * When attachToParent is true, parent must be non-null because the view is added to it after
   * inflation.
   */
  @NonNull
  public static FragmentManagerSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_manager_subscription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookup order is the navigation bar, the progress indicator and the plan list, then the
   * three labels; if planList and priceLabel are both missing, planList is reported because it is
   * checked first.
   */
  @NonNull
  public static FragmentManagerSubscriptionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // navigationBar and titleLabel are read from IDs prefixed with subscription, which differ
      // from the field names and are what the error message shows.
      id = R.id.subscriptionNavigationBar;
      NavigationView navigationBar = ViewBindings.findChildViewById(rootView, id);
      if (navigationBar == null) {
        break missingId;
      }

      id = R.id.progressIndicator;
      CircularProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.planList;
      RecyclerView planList = ViewBindings.findChildViewById(rootView, id);
      if (planList == null) {
        break missingId;
      }

      id = R.id.subscriptionTitleLabel;
      AppCompatTextView titleLabel = ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
        break missingId;
      }

      id = R.id.priceLabel;
      AppCompatTextView priceLabel = ViewBindings.findChildViewById(rootView, id);
      if (priceLabel == null) {
        break missingId;
      }

      id = R.id.actionLabel;
      AppCompatTextView actionLabel = ViewBindings.findChildViewById(rootView, id);
      if (actionLabel == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout passes every lookup and then throws
      // ClassCastException here.
      return new FragmentManagerSubscriptionBinding((ConstraintLayout) rootView, navigationBar,
          progressIndicator, planList, titleLabel, priceLabel, actionLabel);
    }
    // Example: "Missing required view with ID: com.privimex.beloved:id/planList".
    String missingId = rootView.getResources().getResourceName(id);
    // Handling an absent view means catching NullPointerException, which carries the resource
    // name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
