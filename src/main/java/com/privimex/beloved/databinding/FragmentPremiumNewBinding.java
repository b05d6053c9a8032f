/*
 * Gives typed access to the ConstraintLayout root and 15 children of another screen layout,
 * following the same inflate-then-bind path as the other bindings. It uses many of the same child
 * IDs as the loyal-friend binding but adds infoText and lacks offerContainer, baseOfferText and
 * subscriptionText, so code shared between the two screens cannot rely on those fields existing in
 * both. A binding is only created after bind has found every child, so no field is ever null.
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
 * Instances come only from bind or inflate in practice, since the constructor does not check that
 * the views belong together.
 */
public final class FragmentPremiumNewBinding implements ViewBinding {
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

  /**
   * The only view here that the loyal-friend binding does not have; its lookup sits between
   * thirdImage and closeImage, keeping the search in ascending ID order.
   */
  @NonNull
  public final AppCompatTextView infoText;

  @NonNull
  public final AppCompatImageView closeImage;

  @NonNull
  public final NavigationView navigationView;

  @NonNull
  public final ConstraintLayout buyButton;

  @NonNull
  public final PremiumDiscountProductMultiLayout promoOfferLayout;

  @NonNull
  public final AppCompatTextView hintText;

  @NonNull
  public final CircularProgressIndicator progressIndicator;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * Stores each reference as given, with no null checks; argument order matters because many
   * parameters are AppCompatTextView or AppCompatImageView and would be silently mixed up if
   * swapped.
   */
  public FragmentPremiumNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView firstText, @NonNull AppCompatTextView secondText,
      @NonNull AppCompatTextView thirdText, @NonNull AppCompatImageView firstImage,
      @NonNull AppCompatImageView secondImage, @NonNull AppCompatImageView thirdImage,
      @NonNull AppCompatTextView infoText, @NonNull AppCompatImageView closeImage,
      @NonNull NavigationView navigationView, @NonNull ConstraintLayout buyButton,
      @NonNull PremiumDiscountProductMultiLayout promoOfferLayout,
      @NonNull AppCompatTextView hintText, @NonNull CircularProgressIndicator progressIndicator,
      @NonNull AppCompatTextView subtitleText, @NonNull AppCompatTextView titleText) {
    this.rootView = rootView;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.thirdImage = thirdImage;
    this.infoText = infoText;
    this.closeImage = closeImage;
    this.navigationView = navigationView;
    this.buyButton = buyButton;
    this.promoOfferLayout = promoOfferLayout;
    this.hintText = hintText;
    this.progressIndicator = progressIndicator;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  /**
   * Returns the stored root already typed as ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPremiumNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params even though attaching is deferred, so the root is sized
    // correctly whichever way attachToParent goes.
    View root = inflater.inflate(2131558614, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects the root of this particular layout; passing a view from another layout normally fails
   * at the first ID it does not contain.
   */
  @NonNull
  public static FragmentPremiumNewBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    // A missing view exits the block with id holding the ID just searched. If, say, infoText is
    // absent, the six views before it pass, id stays at infoText's ID, and the remaining lookups
    // are skipped.
    missingId: {
      id = 2131363339;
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

      id = 2131363346;
      AppCompatTextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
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

      // Only reached when all 15 lookups returned non-null; the root cast throws
      // ClassCastException if the layout root is not a ConstraintLayout.
      return new FragmentPremiumNewBinding((ConstraintLayout) rootView, firstText, secondText,
          thirdText, firstImage, secondImage, thirdImage, infoText, closeImage, navigationView,
          buyButton, promoOfferLayout, hintText, progressIndicator, subtitleText, titleText);
    }
    // getResourceName maps the failing ID back to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception surfaces a layout mismatch at bind time rather than as a null field later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
