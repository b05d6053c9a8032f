/*
 * Binds a discount price layout with a ConstraintLayout root to nine child views, among them a
 * plain View named divider along with image, text and container views. inflate creates the tree
 * from its own layout resource and passes it to bind, which checks for each child by id in field
 * order. When all are found, it returns the binding with every field non-null. The first absent id
 * stops the search and is reported by resource name in a NullPointerException. The fields are
 * final, so the binding stays tied to the views it was built from.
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

public final class LayoutPremium20DiscountProductPriceBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView badgeIcon;

  @NonNull
  public final ConstraintLayout priceContainer;

  @NonNull
  public final AppCompatTextView originalPrice;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatTextView salePrice;

  @NonNull
  public final AppCompatTextView currencyText;

  @NonNull
  public final AppCompatTextView discountText;

  @NonNull
  public final AppCompatImageView discountIcon;

  @NonNull
  public final ConstraintLayout footerContainer;

  /**
   * Takes the views as given with no checks; bind is the path that confirms each one was found.
   */
  public LayoutPremium20DiscountProductPriceBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView badgeIcon, @NonNull ConstraintLayout priceContainer,
      @NonNull AppCompatTextView originalPrice, @NonNull View divider,
      @NonNull AppCompatTextView salePrice, @NonNull AppCompatTextView currencyText,
      @NonNull AppCompatTextView discountText, @NonNull AppCompatImageView discountIcon,
      @NonNull ConstraintLayout footerContainer) {
    this.rootView = rootView;
    this.badgeIcon = badgeIcon;
    this.priceContainer = priceContainer;
    this.originalPrice = originalPrice;
    this.divider = divider;
    this.salePrice = salePrice;
    this.currencyText = currencyText;
    this.discountText = discountText;
    this.discountIcon = discountIcon;
    this.footerContainer = footerContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPremium20DiscountProductPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for it, while false keeps the returned
    // view the layout root instead of parent.
    View root = inflater.inflate(2131558788, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPremium20DiscountProductPriceBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id tracks the lookup in progress: each block sets it first, so a break carries the missing
    // id to the error path below.
    missingId: {
      id = 2131363355;
      AppCompatImageView badgeIcon = ViewBindings.findChildViewById(rootView, id);
      if (badgeIcon == null) {
        break missingId;
      }

      id = 2131363356;
      ConstraintLayout priceContainer = ViewBindings.findChildViewById(rootView, id);
      if (priceContainer == null) {
        break missingId;
      }

      id = 2131363358;
      AppCompatTextView originalPrice = ViewBindings.findChildViewById(rootView, id);
      if (originalPrice == null) {
        break missingId;
      }

      id = 2131363359;
      // divider is declared as a plain View, so any view type with this id satisfies the lookup.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = 2131363380;
      AppCompatTextView salePrice = ViewBindings.findChildViewById(rootView, id);
      if (salePrice == null) {
        break missingId;
      }

      id = 2131363382;
      AppCompatTextView currencyText = ViewBindings.findChildViewById(rootView, id);
      if (currencyText == null) {
        break missingId;
      }

      id = 2131363399;
      AppCompatTextView discountText = ViewBindings.findChildViewById(rootView, id);
      if (discountText == null) {
        break missingId;
      }

      id = 2131363400;
      AppCompatImageView discountIcon = ViewBindings.findChildViewById(rootView, id);
      if (discountIcon == null) {
        break missingId;
      }

      id = 2131363401;
      ConstraintLayout footerContainer = ViewBindings.findChildViewById(rootView, id);
      if (footerContainer == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast; this line runs only after all nine
      // lookups succeed.
      return new LayoutPremium20DiscountProductPriceBinding((ConstraintLayout) rootView, badgeIcon,
          priceContainer, originalPrice, divider, salePrice, currencyText, discountText,
          discountIcon, footerContainer);
    }
    // Converts the failing id to its resource entry name, so the message names the layout entry
    // instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
