/*
 * Gathers typed references to the views of a fragment layout that shows product options, a
 * progress indicator and several texts and images. inflate inflates a layout resource, optionally
 * attaches it to the given parent, and passes the root to bind. bind looks up every required child
 * by ID in order, throws on the first that is absent, and otherwise hands all of them to the
 * constructor. Unlike a layout that uses its root as a child field, every field other than
 * rootView here comes from a lookup.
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
import com.privimex.beloved.ui.widget.premium.PremiumProductLayout;
import com.privimex.beloved.ui.widget.premium.PremiumProductMultiLayout;

/**
 * ViewBinding is implemented so generic callers can obtain the root through getRoot alone.
 */
public final class FragmentPremiumBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView descriptionText;

  @NonNull
  public final AppCompatImageView closeImage;

  @NonNull
  public final AppCompatImageView shareImage;

  @NonNull
  public final AppCompatImageView backImage;

  @NonNull
  public final AppCompatTextView infoText;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final NavigationView navigationView;

  @NonNull
  public final PremiumProductLayout productLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final PremiumProductMultiLayout productMultiLayout;

  @NonNull
  public final AppCompatTextView priceText;

  /**
   * A Material CircularProgressIndicator; like every other field it is required, so bind fails if
   * the layout lacks it.
   */
  @NonNull
  public final CircularProgressIndicator progressIndicator;

  @NonNull
  public final AppCompatTextView footerText;

  @NonNull
  public final AppCompatTextView legalText;

  /**
   * Only assigns fields; the non-null guarantee comes from bind, which checks each lookup before
   * calling here.
   */
  public FragmentPremiumBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView subtitleText,
      @NonNull AppCompatTextView descriptionText, @NonNull AppCompatImageView closeImage,
      @NonNull AppCompatImageView shareImage, @NonNull AppCompatImageView backImage,
      @NonNull AppCompatTextView infoText, @NonNull AppCompatImageView iconImage,
      @NonNull NavigationView navigationView, @NonNull PremiumProductLayout productLayout,
      @NonNull ConstraintLayout contentLayout,
      @NonNull PremiumProductMultiLayout productMultiLayout,
      @NonNull AppCompatTextView priceText, @NonNull CircularProgressIndicator progressIndicator,
      @NonNull AppCompatTextView footerText, @NonNull AppCompatTextView legalText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.descriptionText = descriptionText;
    this.closeImage = closeImage;
    this.shareImage = shareImage;
    this.backImage = backImage;
    this.infoText = infoText;
    this.iconImage = iconImage;
    this.navigationView = navigationView;
    this.productLayout = productLayout;
    this.contentLayout = contentLayout;
    this.productMultiLayout = productMultiLayout;
    this.priceText = priceText;
    this.progressIndicator = progressIndicator;
    this.footerText = footerText;
    this.legalText = legalText;
  }

  /**
   * Returns the root ConstraintLayout given to the constructor.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only provides layout parameters; attachment, if
    // requested, happens on the next lines.
    View root = inflater.inflate(2131558601, parent, false);
    // parent must be non-null when attachToParent is true, as addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attachment, so a missing view throws with the root already in parent.
    return bind(root);
  }

  @NonNull
  public static FragmentPremiumBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // On any failed lookup, break jumps past the return to the error code below, and id still
    // names that failed lookup; for example, a missing close image leaves id at the close image's
    // ID and discards the three texts found earlier.
    missingId: {
      id = 2131363339;
      // findChildViewById searches the descendants of rootView, not the root itself, and yields
      // null when no view has the ID; a view of another class throws ClassCastException here.
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131363340;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131363341;
      AppCompatTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = 2131363342;
      AppCompatImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = 2131363343;
      AppCompatImageView shareImage = ViewBindings.findChildViewById(rootView, id);
      if (shareImage == null) {
        break missingId;
      }

      id = 2131363344;
      AppCompatImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = 2131363346;
      AppCompatTextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = 2131363362;
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = 2131363366;
      NavigationView navigationView = ViewBindings.findChildViewById(rootView, id);
      if (navigationView == null) {
        break missingId;
      }

      id = 2131363377;
      PremiumProductLayout productLayout = ViewBindings.findChildViewById(rootView, id);
      if (productLayout == null) {
        break missingId;
      }

      id = 2131363381;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // The multi-product layout is looked up and null-checked separately from the single product
      // layout above; bind requires both.
      id = 2131363389;
      PremiumProductMultiLayout productMultiLayout = ViewBindings.findChildViewById(rootView, id);
      if (productMultiLayout == null) {
        break missingId;
      }

      id = 2131363415;
      AppCompatTextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = 2131363418;
      CircularProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = 2131363429;
      AppCompatTextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // The legal text is the last required lookup, so it is reported only if every earlier view
      // was found.
      id = 2131364129;
      AppCompatTextView legalText = ViewBindings.findChildViewById(rootView, id);
      if (legalText == null) {
        break missingId;
      }

      // rootView is cast only here, after all lookups, so missing children are reported first and
      // a root that is not a ConstraintLayout throws ClassCastException only when all are present.
      return new FragmentPremiumBinding((ConstraintLayout) rootView, titleText, subtitleText,
          descriptionText, closeImage, shareImage, backImage, infoText, iconImage, navigationView,
          productLayout, contentLayout, productMultiLayout, priceText, progressIndicator,
          footerText, legalText);
    }
    // getResourceName gives the package:type/entry name of the failed ID; it throws
    // Resources.NotFoundException itself for an ID the resources do not define.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is named, as a NullPointerException in line with the NonNull
    // fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
