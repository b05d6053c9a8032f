/*
 * Wraps the views of the fragment_premium_one_time layout in typed final fields, so callers can
 * reach them without repeated lookups. inflate builds the view tree detached, optionally adds it
 * to the given parent, and then passes the root to bind. bind looks up each required child by id
 * in a fixed order. It either returns an instance with every field set or throws an exception that
 * names the first id it could not find. getRoot returns the same view that bind cast to
 * ConstraintLayout, so the layout's root must be a ConstraintLayout.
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

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.privimex.beloved.R;
import com.privimex.beloved.ui.view.NavigationView;
import com.privimex.beloved.ui.widget.premium.PremiumOneTimeLayout;

public final class FragmentPremiumOneTimeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView actionText;

  @NonNull
  public final ConstraintLayout benefitsLayout;

  @NonNull
  public final AppCompatTextView captionText;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AppCompatTextView descriptionText;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final AppCompatTextView footnoteText;

  @NonNull
  public final NavigationView navigationView;

  @NonNull
  public final PremiumOneTimeLayout premiumLayout;

  @NonNull
  public final AppCompatTextView priceText;

  /**
   * The field name differs from its layout id: bind fills it from the view whose id is switchView,
   * so switchView is the name reported when this view is absent.
   */
  @NonNull
  public final SwitchMaterial autoRenewSwitch;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final ConstraintLayout toggleLayout;

  /**
   * Parameters come in a different order from the field declarations, and many share a type: seven
   * AppCompatTextView and five ConstraintLayout. An argument swapped with another of its type
   * still compiles and only shows up at run time as the wrong view in a field.
   */
  public FragmentPremiumOneTimeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView actionText, @NonNull ConstraintLayout benefitsLayout,
      @NonNull NavigationView navigationView, @NonNull AppCompatTextView captionText,
      @NonNull AppCompatTextView descriptionText, @NonNull AppCompatTextView footnoteText,
      @NonNull ConstraintLayout contentLayout, @NonNull PremiumOneTimeLayout premiumLayout,
      @NonNull AppCompatTextView priceText, @NonNull ConstraintLayout footerLayout,
      @NonNull SwitchMaterial autoRenewSwitch, @NonNull ConstraintLayout toggleLayout,
      @NonNull AppCompatTextView subtitleText, @NonNull AppCompatTextView titleText) {
    this.rootView = rootView;
    this.actionText = actionText;
    this.benefitsLayout = benefitsLayout;
    this.navigationView = navigationView;
    this.captionText = captionText;
    this.descriptionText = descriptionText;
    this.footnoteText = footnoteText;
    this.contentLayout = contentLayout;
    this.premiumLayout = premiumLayout;
    this.priceText = priceText;
    this.footerLayout = footerLayout;
    this.autoRenewSwitch = autoRenewSwitch;
    this.toggleLayout = toggleLayout;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPremiumOneTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params that suit that
    // parent without attaching the view; attaching is done separately just below.
    View root = inflater.inflate(R.layout.fragment_premium_one_time, parent, false);
    if (attachToParent) {
      // Although parent is marked nullable, it must be non-null whenever attachToParent is true,
      // or this addView call throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPremiumOneTimeBinding bind(@NonNull View rootView) {
    // id always holds the last id tried, so after a break it names the first missing view. When
    // several views are absent, the lookup order below decides which one is reported.
    int id;
    // Each null check breaks out of this labelled block at the first missing view, which skips the
    // constructor call; views after that one are never looked up.
    missingId: {
      id = R.id.actionText;
      // findChildViewById searches below rootView and does not match rootView itself.
      AppCompatTextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      id = R.id.benefitsLayout;
      ConstraintLayout benefitsLayout = ViewBindings.findChildViewById(rootView, id);
      if (benefitsLayout == null) {
        break missingId;
      }

      id = R.id.navigationView;
      NavigationView navigationView = ViewBindings.findChildViewById(rootView, id);
      if (navigationView == null) {
        break missingId;
      }

      id = R.id.captionText;
      AppCompatTextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      id = R.id.descriptionText;
      AppCompatTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.footnoteText;
      AppCompatTextView footnoteText = ViewBindings.findChildViewById(rootView, id);
      if (footnoteText == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.premiumLayout;
      PremiumOneTimeLayout premiumLayout = ViewBindings.findChildViewById(rootView, id);
      if (premiumLayout == null) {
        break missingId;
      }

      id = R.id.priceText;
      AppCompatTextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.footerLayout;
      ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.switchView;
      SwitchMaterial autoRenewSwitch = ViewBindings.findChildViewById(rootView, id);
      if (autoRenewSwitch == null) {
        break missingId;
      }

      id = R.id.toggleLayout;
      ConstraintLayout toggleLayout = ViewBindings.findChildViewById(rootView, id);
      if (toggleLayout == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.titleText;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeed. The cast throws ClassCastException instead
      // of the missing-view exception if the given root is not a ConstraintLayout.
      return new FragmentPremiumOneTimeBinding((ConstraintLayout) rootView, actionText,
          benefitsLayout, navigationView, captionText, descriptionText, footnoteText,
          contentLayout, premiumLayout, priceText, footerLayout, autoRenewSwitch, toggleLayout,
          subtitleText, titleText);
    }
    // getResourceName gives the package:type/entry form, so the message reads like "Missing
    // required view with ID: com.privimex.beloved:id/switchView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
