/*
 * Binds item_premium_03_product_price, exposing its ConstraintLayout root and a
 * Premium03ProductPriceLayout with ID priceLayout from this app's premium widget package. bind
 * performs the single required lookup for both inflate overloads.
 */
package com.privimex.beloved.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privimex.beloved.R;
import com.privimex.beloved.ui.widget.premium.Premium03ProductPriceLayout;

/**
 * Holds the views of item_premium_03_product_price; every field is non-null once built through bind.
 */
public final class ItemPremium03ProductPriceBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * bind requires this view to be a Premium03ProductPriceLayout; a priceLayout view of another
   * class fails its cast.
   */
  @NonNull
  public final Premium03ProductPriceLayout priceLayout;

  public ItemPremium03ProductPriceBinding(@NonNull ConstraintLayout rootView, @NonNull Premium03ProductPriceLayout priceLayout) {
    this.rootView = rootView;
    this.priceLayout = priceLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPremium03ProductPriceBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the returned root is detached and bind runs on it directly.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPremium03ProductPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_premium_03_product_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPremium03ProductPriceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The only lookup, so any failure message from this binding names priceLayout.
      id = R.id.priceLayout;
      Premium03ProductPriceLayout priceLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceLayout == null) {
        break missingId;
      }

      return new ItemPremium03ProductPriceBinding((ConstraintLayout) rootView, priceLayout);
    }
    // Reached only after the break above. The resource name here is the one for priceLayout,
    // appended to the fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
