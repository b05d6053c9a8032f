/*
 * Wraps an inflated item_premium_04_purchase_desc layout whose binding exposes only the
 * ConstraintLayout root, because bind looks up no child views. The inflate overloads create the
 * tree and call bind, which checks the root for null and casts it.
 */
package com.privimex.beloved.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.privimex.beloved.R;

/**
 * Holds the views of item_premium_04_purchase_desc; every field is non-null once built through bind.
 */
public final class ItemPremium04PurchaseDescBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ItemPremium04PurchaseDescBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPremium04PurchaseDescBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPremium04PurchaseDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_premium_04_purchase_desc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPremium04PurchaseDescBinding bind(@NonNull View rootView) {
    // With no child ids to resolve, this explicit check is the only validation. A null root throws
    // NullPointerException with the message rootView instead of failing later at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new ItemPremium04PurchaseDescBinding((ConstraintLayout) rootView);
  }
}
