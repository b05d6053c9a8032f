/*
 * Binds the two text views of the single-discount premium price layout, the discount label and the
 * price, to fields beside the ConstraintLayout root. inflate creates and optionally attaches the
 * layout, then delegates to bind, which looks up both children and throws if either is absent.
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

import com.privimex.beloved.R;

public final class LayoutPremiumSingleDiscountProductPriceBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView discountText;

  @NonNull
  public final AppCompatTextView priceText;

  public LayoutPremiumSingleDiscountProductPriceBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView discountText, @NonNull AppCompatTextView priceText) {
    this.rootView = rootView;
    this.discountText = discountText;
    this.priceText = priceText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPremiumSingleDiscountProductPriceBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the returned view the layout root that bind expects, whatever
    // attachToParent says.
    View root = inflater.inflate(R.layout.layout_premium_single_discount_product_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPremiumSingleDiscountProductPriceBinding bind(@NonNull View rootView) {
    int id;
    // discount_text is checked first, so when both ids are missing only discount_text is reported.
    missingId: {
      id = R.id.discount_text;
      AppCompatTextView discountText = ViewBindings.findChildViewById(rootView, id);
      if (discountText == null) {
        break missingId;
      }

      id = R.id.price_text;
      AppCompatTextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      return new LayoutPremiumSingleDiscountProductPriceBinding((ConstraintLayout) rootView,
          discountText, priceText);
    }
    // The exception message is the fixed prefix plus the resource name held in id, such as one
    // ending in id/price_text when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
