/*
 * Binds a ConstraintLayout root and six views found inside it by id: text and image views plus a
 * nested ConstraintLayout. inflate builds the tree and passes the root to bind, which checks the
 * views in a fixed order and either returns a holder with final fields or throws naming the first
 * missing id.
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

public final class LayoutPremiumDiscountProductPriceBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView priceTextView;

  @NonNull
  public final AppCompatTextView subtitleTextView;

  @NonNull
  public final AppCompatTextView titleTextView;

  @NonNull
  public final AppCompatImageView iconImage;

  /**
   * A ConstraintLayout found by lookup inside rootView, so it is a separate view from the root
   * returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AppCompatTextView tv24Hours;

  /**
   * Stores the views unchecked; a direct caller bypasses bind's lookups and must supply real
   * views.
   */
  public LayoutPremiumDiscountProductPriceBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView priceTextView, @NonNull AppCompatTextView subtitleTextView,
      @NonNull AppCompatTextView titleTextView, @NonNull AppCompatImageView iconImage,
      @NonNull ConstraintLayout contentLayout, @NonNull AppCompatTextView tv24Hours) {
    this.rootView = rootView;
    this.priceTextView = priceTextView;
    this.subtitleTextView = subtitleTextView;
    this.titleTextView = titleTextView;
    this.iconImage = iconImage;
    this.contentLayout = contentLayout;
    this.tv24Hours = tv24Hours;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPremiumDiscountProductPriceBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation keeps the return value the new root; with attachToParent true, parent
    // must be non-null for addView.
    View root = inflater.inflate(2131558792, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPremiumDiscountProductPriceBinding bind(@NonNull View rootView) {
    int id;
    // Leaves the block with the id of the first required view that is missing.
    missingId: {
      // Several id values here are also looked up in LayoutPremium21DiscountProductPriceBinding
      // under other field names, such as this one as tvFourth there; each holder names its views
      // independently.
      id = 2131363380;
      AppCompatTextView priceTextView = ViewBindings.findChildViewById(rootView, id);
      if (priceTextView == null) {
        break missingId;
      }

      id = 2131363382;
      AppCompatTextView subtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTextView == null) {
        break missingId;
      }

      id = 2131363399;
      AppCompatTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = 2131363400;
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = 2131363401;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = 2131363406;
      AppCompatTextView tv24Hours = ViewBindings.findChildViewById(rootView, id);
      if (tv24Hours == null) {
        break missingId;
      }

      // rootView must itself be a ConstraintLayout, or this cast throws ClassCastException.
      return new LayoutPremiumDiscountProductPriceBinding((ConstraintLayout) rootView,
          priceTextView, subtitleTextView, titleTextView, iconImage, contentLayout, tv24Hours);
    }
    // id keeps the last value set: if only tv24Hours is missing, the message names the id checked
    // for it, the sixth lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
