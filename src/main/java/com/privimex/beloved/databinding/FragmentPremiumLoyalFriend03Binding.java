/*
 * Wraps one inflated screen layout whose root is a ConstraintLayout, holding final typed
 * references to that root and 17 child views so callers avoid repeated view lookups. A caller
 * either uses inflate, which inflates the layout resource and passes the result to bind, or calls
 * bind directly on a view inflated elsewhere. bind resolves every child by ID and calls the
 * constructor only when all of them are present, so an instance never holds a null view. The
 * object keeps no other state, and its fields never change after construction.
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
import com.privimex.beloved.ui.widget.shape.ShapeTextView;

/**
 * Implementing ViewBinding lets generic code reach this layout through getRoot alone, without
 * knowing the concrete binding class.
 */
public final class FragmentPremiumLoyalFriend03Binding implements ViewBinding {
  /**
   * The layout's top view, cast from the View handed to bind; getRoot returns exactly this
   * reference.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView firstText;

  @NonNull
  public final AppCompatTextView secondText;

  @NonNull
  public final AppCompatTextView thirdText;

  @NonNull
  public final AppCompatImageView firstImage;

  @NonNull
  public final AppCompatImageView secondImage;

  @NonNull
  public final AppCompatImageView thirdImage;

  @NonNull
  public final AppCompatImageView closeImage;

  @NonNull
  public final NavigationView navigationView;

  /**
   * Shares its ID with the offerContainer of the no-trial binding, so the two layouts name this
   * container the same way.
   */
  @NonNull
  public final ConstraintLayout offerContainer;

  @NonNull
  public final ShapeTextView baseOfferText;

  /**
   * Typed as a ConstraintLayout rather than a button class, so only ViewGroup and View methods are
   * available on it without a cast.
   */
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
   * Only stores the references and performs no lookups or null checks, so bind is the path that
   * ensures each argument exists. Several parameters share a type, so swapping two arguments would
   * still compile but would attach fields to the wrong views.
   */
  public FragmentPremiumLoyalFriend03Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView firstText, @NonNull AppCompatTextView secondText,
      @NonNull AppCompatTextView thirdText, @NonNull AppCompatImageView firstImage,
      @NonNull AppCompatImageView secondImage, @NonNull AppCompatImageView thirdImage,
      @NonNull AppCompatImageView closeImage, @NonNull NavigationView navigationView,
      @NonNull ConstraintLayout offerContainer, @NonNull ShapeTextView baseOfferText,
      @NonNull ConstraintLayout buyButton,
      @NonNull PremiumDiscountProductMultiLayout promoOfferLayout,
      @NonNull AppCompatTextView hintText, @NonNull CircularProgressIndicator progressIndicator,
      @NonNull AppCompatTextView subscriptionText, @NonNull AppCompatTextView subtitleText,
      @NonNull AppCompatTextView titleText) {
    this.rootView = rootView;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.thirdImage = thirdImage;
    this.closeImage = closeImage;
    this.navigationView = navigationView;
    this.offerContainer = offerContainer;
    this.baseOfferText = baseOfferText;
    this.buyButton = buyButton;
    this.promoOfferLayout = promoOfferLayout;
    this.hintText = hintText;
    this.progressIndicator = progressIndicator;
    this.subscriptionText = subscriptionText;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  /**
   * Narrows the View return type declared by ViewBinding to ConstraintLayout, so callers can use
   * layout methods without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPremiumLoyalFriend03Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false still gives the root layout params built for parent,
    // while leaving the attaching to the caller's choice below.
    View root = inflater.inflate(2131558613, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Sending the fresh root through bind means a layout lacking a required child throws here as
    // well.
    return bind(root);
  }

  /**
   * rootView must be the root of this layout; its children are searched by ID inside it, and the
   * root itself must be a ConstraintLayout for the final cast to hold.
   */
  @NonNull
  public static FragmentPremiumLoyalFriend03Binding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    // Each failed lookup breaks out of this block with id still set to the ID just tried, and
    // reaching the return means all 17 lookups succeeded. For example, if the three text views are
    // found but firstImage is not, id is left at firstImage's ID and only that view is reported.
    missingId: {
      id = 2131363339;
      // findChildViewById returns null when no matching view is found, and its generic return type
      // lets each variable take its declared type without an explicit cast.
      AppCompatTextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = 2131363340;
      AppCompatTextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = 2131363341;
      AppCompatTextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = 2131363342;
      AppCompatImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = 2131363343;
      AppCompatImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = 2131363344;
      AppCompatImageView thirdImage = ViewBindings.findChildViewById(rootView, id);
      if (thirdImage == null) {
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

      id = 2131363375;
      ConstraintLayout offerContainer = ViewBindings.findChildViewById(rootView, id);
      if (offerContainer == null) {
        break missingId;
      }

      id = 2131363380;
      ShapeTextView baseOfferText = ViewBindings.findChildViewById(rootView, id);
      if (baseOfferText == null) {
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

      // The cast is not checked by the lookups above, so a root of another type fails here with
      // ClassCastException instead of the missing-view message.
      return new FragmentPremiumLoyalFriend03Binding((ConstraintLayout) rootView, firstText,
          secondText, thirdText, firstImage, secondImage, thirdImage, closeImage, navigationView,
          offerContainer, baseOfferText, buyButton, promoOfferLayout, hintText, progressIndicator,
          subscriptionText, subtitleText, titleText);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its
    // package:type/name form, which makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here makes a layout without a required view fail when it is bound, not later when a
    // field would be used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
