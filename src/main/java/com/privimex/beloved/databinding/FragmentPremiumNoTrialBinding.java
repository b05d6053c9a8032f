/*
 * Binds a third screen layout with a ConstraintLayout root, exposing 12 children and none of the
 * numbered first/second/third text and image views found in the other two bindings. Callers reach
 * it through inflate, which inflates and then calls bind, or through bind on an existing view.
 * bind stops at the first child it cannot find and throws, so a returned binding always has every
 * field set.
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
import com.privimex.beloved.ui.view.NavigationView;
import com.privimex.beloved.ui.widget.premium.PremiumDiscountProductMultiLayout;

/**
 * Carries billingText and discountText, which neither of the other two bindings has, alongside the
 * views they share.
 */
public final class FragmentPremiumNoTrialBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The first lookup in bind, since its ID is the lowest of the twelve.
   */
  @NonNull
  public final AppCompatTextView billingText;

  @NonNull
  public final AppCompatImageView closeImage;

  @NonNull
  public final NavigationView navigationView;

  @NonNull
  public final AppCompatTextView discountText;

  @NonNull
  public final ConstraintLayout offerContainer;

  @NonNull
  public final ConstraintLayout buyButton;

  @NonNull
  public final PremiumDiscountProductMultiLayout promoOfferLayout;

  @NonNull
  public final AppCompatTextView hintText;

  @NonNull
  public final CircularProgressIndicator progressIndicator;

  @NonNull
  public final AppCompatTextView subscriptionText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * A plain field copy with no validation; bind is what ensures each argument is non-null and of
   * the right type.
   */
  public FragmentPremiumNoTrialBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView billingText, @NonNull AppCompatImageView closeImage,
      @NonNull NavigationView navigationView, @NonNull AppCompatTextView discountText,
      @NonNull ConstraintLayout offerContainer, @NonNull ConstraintLayout buyButton,
      @NonNull PremiumDiscountProductMultiLayout promoOfferLayout,
      @NonNull AppCompatTextView hintText, @NonNull CircularProgressIndicator progressIndicator,
      @NonNull AppCompatTextView subscriptionText, @NonNull AppCompatTextView subtitleText,
      @NonNull AppCompatTextView titleText) {
    this.rootView = rootView;
    this.billingText = billingText;
    this.closeImage = closeImage;
    this.navigationView = navigationView;
    this.discountText = discountText;
    this.offerContainer = offerContainer;
    this.buyButton = buyButton;
    this.promoOfferLayout = promoOfferLayout;
    this.hintText = hintText;
    this.progressIndicator = progressIndicator;
    this.subscriptionText = subscriptionText;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  /**
   * Hands back the ConstraintLayout root without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPremiumNoTrialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching still produces layout params suited to parent.
    View root = inflater.inflate(2131558615, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be this layout's root; each child is looked up by ID beneath it.
   */
  @NonNull
  public static FragmentPremiumNoTrialBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    // A failed lookup jumps past the return with id left at the ID that was not found. If
    // discountText is missing, for instance, the first three lookups pass and the message names
    // discountText's resource.
    missingId: {
      id = 2131363357;
      AppCompatTextView billingText = ViewBindings.findChildViewById(rootView, id);
      if (billingText == null) {
        break missingId;
      }

      id = 2131363362;
      AppCompatImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = 2131363366;
      NavigationView navigationView = ViewBindings.findChildViewById(rootView, id);
      if (navigationView == null) {
        break missingId;
      }

      id = 2131363369;
      AppCompatTextView discountText = ViewBindings.findChildViewById(rootView, id);
      if (discountText == null) {
        break missingId;
      }

      id = 2131363375;
      ConstraintLayout offerContainer = ViewBindings.findChildViewById(rootView, id);
      if (offerContainer == null) {
        break missingId;
      }

      id = 2131363381;
      ConstraintLayout buyButton = ViewBindings.findChildViewById(rootView, id);
      if (buyButton == null) {
        break missingId;
      }

      id = 2131363389;
      PremiumDiscountProductMultiLayout promoOfferLayout = ViewBindings.findChildViewById(rootView, id);
      if (promoOfferLayout == null) {
        break missingId;
      }

      id = 2131363415;
      AppCompatTextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = 2131363418;
      CircularProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = 2131363428;
      AppCompatTextView subscriptionText = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionText == null) {
        break missingId;
      }

      id = 2131363429;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131364129;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only when all 12 lookups succeeded; a root that is not a ConstraintLayout fails
      // this cast with ClassCastException.
      return new FragmentPremiumNoTrialBinding((ConstraintLayout) rootView, billingText,
          closeImage, navigationView, discountText, offerContainer, buyButton, promoOfferLayout,
          hintText, progressIndicator, subscriptionText, subtitleText, titleText);
    }
    // The resource name is used instead of the raw integer so the message shows which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing at bind time keeps a binding with a null field from ever being returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
