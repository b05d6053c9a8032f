/*
 * Wraps an inflated item_premium_04_product_item_price layout, exposing its ConstraintLayout root
 * and the PremiumProductCustomPriceLayout child with id priceLayout. The inflate overloads build
 * the tree and delegate to bind. The single lookup in bind decides between returning a complete
 * binding and throwing an exception.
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
import com.privimex.beloved.ui.widget.premium.PremiumProductCustomPriceLayout;

/**
 * Holds the views of item_premium_04_product_item_price; every field is non-null once built through bind.
 */
public final class ItemPremium04ProductItemPriceBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final PremiumProductCustomPriceLayout priceLayout;

  public ItemPremium04ProductItemPriceBinding(@NonNull ConstraintLayout rootView, @NonNull PremiumProductCustomPriceLayout priceLayout) {
    this.rootView = rootView;
    this.priceLayout = priceLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPremium04ProductItemPriceBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so no container generates layout params for the root, and the root is
    // left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPremium04ProductItemPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_premium_04_product_item_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPremium04ProductItemPriceBinding bind(@NonNull View rootView) {
    int id;
    // The block is left by break only when findChildViewById returns null, which happens when no
    // descendant of rootView carries that id. Execution then falls through to the throw.
    missingId: {
      id = R.id.priceLayout;
      PremiumProductCustomPriceLayout priceLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceLayout == null) {
        break missingId;
      }

      return new ItemPremium04ProductItemPriceBinding((ConstraintLayout) rootView, priceLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
