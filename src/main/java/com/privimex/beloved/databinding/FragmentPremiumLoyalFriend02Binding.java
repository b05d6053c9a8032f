/*
 * Binds the fragment_premium_loyal_friend_02 layout to thirteen typed final view fields plus its
 * root. inflate creates the tree, attaches it to the parent on request, and delegates to bind.
 * bind finds each view by id in a fixed order and throws with the name of the first missing id.
 * Several fields take their view from an id with a different name, so the id lookups in bind, not
 * the field names, define which layout views the binding needs.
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

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.privimex.beloved.R;
import com.privimex.beloved.ui.view.NavigationView;
import com.privimex.beloved.ui.widget.premium.PremiumDiscountProductMultiLayout;

/**
 * Each instance wraps exactly one inflated tree, and its references are final.
 */
public final class FragmentPremiumLoyalFriend02Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Filled from R.id.discountText.
   */
  @NonNull
  public final AppCompatTextView dateText;

  /**
   * Filled from R.id.countdownBoxLayout.
   */
  @NonNull
  public final ConstraintLayout countdownLayout;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final NavigationView navigationView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AppCompatTextView sinceDateText;

  /**
   * Filled from R.id.savingsLayout.
   */
  @NonNull
  public final ConstraintLayout scheduleLayout;

  @NonNull
  public final PremiumDiscountProductMultiLayout productLayout;

  @NonNull
  public final SwitchMaterial notificationSwitch;

  /**
   * Filled from R.id.labelView, typed here as a text view.
   */
  @NonNull
  public final AppCompatTextView notificationText;

  @NonNull
  public final CircularProgressIndicator progressIndicator;

  /**
   * Filled from R.id.ratingDescText.
   */
  @NonNull
  public final AppCompatTextView badgeText;

  /**
   * Filled from R.id.ratingText.
   */
  @NonNull
  public final AppCompatTextView coverageText;

  /**
   * Stores the arguments unchecked. The argument order in bind has to match this parameter list,
   * since same-typed views swapped by position would still compile.
   */
  public FragmentPremiumLoyalFriend02Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView dateText, @NonNull ConstraintLayout countdownLayout,
      @NonNull AppCompatImageView imageView, @NonNull NavigationView navigationView,
      @NonNull ConstraintLayout contentLayout, @NonNull AppCompatTextView sinceDateText,
      @NonNull ConstraintLayout scheduleLayout, @NonNull PremiumDiscountProductMultiLayout productLayout,
      @NonNull SwitchMaterial notificationSwitch, @NonNull AppCompatTextView notificationText,
      @NonNull CircularProgressIndicator progressIndicator, @NonNull AppCompatTextView badgeText,
      @NonNull AppCompatTextView coverageText) {
    this.rootView = rootView;
    this.dateText = dateText;
    this.countdownLayout = countdownLayout;
    this.imageView = imageView;
    this.navigationView = navigationView;
    this.contentLayout = contentLayout;
    this.sinceDateText = sinceDateText;
    this.scheduleLayout = scheduleLayout;
    this.productLayout = productLayout;
    this.notificationSwitch = notificationSwitch;
    this.notificationText = notificationText;
    this.progressIndicator = progressIndicator;
    this.badgeText = badgeText;
    this.coverageText = coverageText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root that bind cast to ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static FragmentPremiumLoyalFriend02Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent for layout params but false for attachment, so the root is
    // detached until the step below.
    View root = inflater.inflate(R.layout.fragment_premium_loyal_friend_02, parent, false);
    if (attachToParent) {
      // attachToParent set to true requires a non-null parent, because addView is called on it
      // without a check.
      parent.addView(root);
    }
    // Any missing view throws from bind after the root may already have been added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentPremiumLoyalFriend02Binding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // When a lookup fails, id keeps that lookup's value and control jumps past the return. For
    // example, a missing notificationSwitch leaves id equal to R.id.notificationSwitch.
    missingId: {
      id = R.id.discountText;
      // The dateText field takes the view with id discountText.
      AppCompatTextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.countdownBoxLayout;
      ConstraintLayout countdownLayout = ViewBindings.findChildViewById(rootView, id);
      if (countdownLayout == null) {
        break missingId;
      }

      id = R.id.imageView;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.navigationView;
      NavigationView navigationView = ViewBindings.findChildViewById(rootView, id);
      if (navigationView == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.sinceDateText;
      AppCompatTextView sinceDateText = ViewBindings.findChildViewById(rootView, id);
      if (sinceDateText == null) {
        break missingId;
      }

      id = R.id.savingsLayout;
      // The scheduleLayout field takes the view with id savingsLayout.
      ConstraintLayout scheduleLayout = ViewBindings.findChildViewById(rootView, id);
      if (scheduleLayout == null) {
        break missingId;
      }

      id = R.id.productLayout;
      PremiumDiscountProductMultiLayout productLayout = ViewBindings.findChildViewById(rootView, id);
      if (productLayout == null) {
        break missingId;
      }

      id = R.id.notificationSwitch;
      SwitchMaterial notificationSwitch = ViewBindings.findChildViewById(rootView, id);
      if (notificationSwitch == null) {
        break missingId;
      }

      id = R.id.labelView;
      // The notificationText field takes the view with id labelView.
      AppCompatTextView notificationText = ViewBindings.findChildViewById(rootView, id);
      if (notificationText == null) {
        break missingId;
      }

      id = R.id.progressIndicator;
      CircularProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.ratingDescText;
      // The badgeText field takes the view with id ratingDescText.
      AppCompatTextView badgeText = ViewBindings.findChildViewById(rootView, id);
      if (badgeText == null) {
        break missingId;
      }

      id = R.id.ratingText;
      AppCompatTextView coverageText = ViewBindings.findChildViewById(rootView, id);
      if (coverageText == null) {
        break missingId;
      }

      // Runs only after all thirteen lookups succeed. A root that is not a ConstraintLayout then
      // fails with ClassCastException at this cast.
      return new FragmentPremiumLoyalFriend02Binding((ConstraintLayout) rootView, dateText,
          countdownLayout, imageView, navigationView, contentLayout, sinceDateText, scheduleLayout,
          productLayout, notificationSwitch, notificationText, progressIndicator, badgeText,
          coverageText);
    }
    // The name comes out as "package:type/entry", for example
    // "com.privimex.beloved:id/notificationSwitch".
    String missingId = rootView.getResources().getResourceName(id);
    // Every missing view ends here with a NullPointerException, so bind never returns a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
