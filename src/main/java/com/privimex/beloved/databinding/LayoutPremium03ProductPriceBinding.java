/*
 * Binds a product price layout with a ConstraintLayout root to eight child views: two containers,
 * text views for prices, currency and discount, an icon, and a BlurView from the blurview library.
 * inflate creates the tree from its layout resource and hands it to bind, which fetches each child
 * by id in field order. bind returns a binding only when all eight are found. Otherwise it throws
 * a NullPointerException naming the resource of the first id that came up empty, so later missing
 * views stay unreported until that one is present.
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

import eightbitlab.com.blurview.BlurView;

public final class LayoutPremium03ProductPriceBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout priceContainer;

  @NonNull
  public final AppCompatTextView originalPrice;

  @NonNull
  public final AppCompatTextView salePrice;

  @NonNull
  public final AppCompatTextView currencyText;

  @NonNull
  public final AppCompatImageView priceIcon;

  @NonNull
  public final ConstraintLayout discountContainer;

  @NonNull
  public final AppCompatTextView discountText;

  @NonNull
  public final BlurView blurBackground;

  /**
   * Assigns references without checks; a binding built directly here skips the presence checks
   * that bind performs.
   */
  public LayoutPremium03ProductPriceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout priceContainer, @NonNull AppCompatTextView originalPrice,
      @NonNull AppCompatTextView salePrice, @NonNull AppCompatTextView currencyText,
      @NonNull AppCompatImageView priceIcon, @NonNull ConstraintLayout discountContainer,
      @NonNull AppCompatTextView discountText, @NonNull BlurView blurBackground) {
    this.rootView = rootView;
    this.priceContainer = priceContainer;
    this.originalPrice = originalPrice;
    this.salePrice = salePrice;
    this.currencyText = currencyText;
    this.priceIcon = priceIcon;
    this.discountContainer = discountContainer;
    this.discountText = discountText;
    this.blurBackground = blurBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPremium03ProductPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is detached so the value returned is the layout's own root; when attachToParent is
    // true the root is added to parent afterwards, and parent must then be non-null.
    View root = inflater.inflate(2131558785, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPremium03ProductPriceBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Every step writes id before its lookup, so breaking out leaves the failing id for the
    // message below.
    missingId: {
      id = 2131362076;
      ConstraintLayout priceContainer = ViewBindings.findChildViewById(rootView, id);
      if (priceContainer == null) {
        break missingId;
      }

      id = 2131363380;
      AppCompatTextView originalPrice = ViewBindings.findChildViewById(rootView, id);
      if (originalPrice == null) {
        break missingId;
      }

      id = 2131363382;
      AppCompatTextView salePrice = ViewBindings.findChildViewById(rootView, id);
      if (salePrice == null) {
        break missingId;
      }

      id = 2131363399;
      AppCompatTextView currencyText = ViewBindings.findChildViewById(rootView, id);
      if (currencyText == null) {
        break missingId;
      }

      id = 2131363400;
      AppCompatImageView priceIcon = ViewBindings.findChildViewById(rootView, id);
      if (priceIcon == null) {
        break missingId;
      }

      id = 2131363401;
      ConstraintLayout discountContainer = ViewBindings.findChildViewById(rootView, id);
      if (discountContainer == null) {
        break missingId;
      }

      id = 2131363406;
      AppCompatTextView discountText = ViewBindings.findChildViewById(rootView, id);
      if (discountText == null) {
        break missingId;
      }

      // The BlurView is looked up like the others; a layout without this id fails here after the
      // seven earlier views were found.
      id = 2131364247;
      BlurView blurBackground = ViewBindings.findChildViewById(rootView, id);
      if (blurBackground == null) {
        break missingId;
      }

      // Casting assumes the bound root is a ConstraintLayout; another root type raises
      // ClassCastException instead of the missing-view exception.
      return new LayoutPremium03ProductPriceBinding((ConstraintLayout) rootView, priceContainer,
          originalPrice, salePrice, currencyText, priceIcon, discountContainer, discountText,
          blurBackground);
    }
    // Converts the failing id into its resource entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
