/*
 * Wraps an inflated item_premium_04_product_price layout, giving typed access to its
 * ConstraintLayout root and the Premium04ProductMultiLayout child under R.id.productView. Both
 * inflate overloads inflate the layout and pass the result to bind. Bind performs one lookup and
 * either constructs the binding or throws with the missing id's name.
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
import com.privimex.beloved.ui.widget.premium.Premium04ProductMultiLayout;

/**
 * Holds the views of item_premium_04_product_price; every field is non-null once built through bind.
 */
public final class ItemPremium04ProductPriceBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Premium04ProductMultiLayout productView;

  /**
   * The constructor stores the views as given, without checks; bind is the path that guarantees
   * both views were found.
   */
  public ItemPremium04ProductPriceBinding(@NonNull ConstraintLayout rootView, @NonNull Premium04ProductMultiLayout productView) {
    this.rootView = rootView;
    this.productView = productView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPremium04ProductPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPremium04ProductPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_premium_04_product_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPremium04ProductPriceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.productView;
      // findChildViewById searches the root's children and never matches the root itself, so this
      // id must sit on a descendant in the layout.
      Premium04ProductMultiLayout productView = ViewBindings.findChildViewById(rootView, id);
      if (productView == null) {
        break missingId;
      }

      return new ItemPremium04ProductPriceBinding((ConstraintLayout) rootView, productView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
