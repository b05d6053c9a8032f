/*
 * Wraps an inflated item_premium_04_card layout, pairing its ConstraintLayout root with the
 * RecyclerView found under R.id.itemPremium04CardVP. Both inflate overloads end in bind, which
 * does the only id lookup and then either builds the instance or throws, so every binding that is
 * created already holds both views.
 */
package com.privimex.beloved.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privimex.beloved.R;

/**
 * Holds the views of item_premium_04_card; every field is non-null once built through bind.
 */
public final class ItemPremium04CardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView itemPremium04CardVP;

  public ItemPremium04CardBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView itemPremium04CardVP) {
    this.rootView = rootView;
    this.itemPremium04CardVP = itemPremium04CardVP;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPremium04CardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPremium04CardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed while attachToRoot stays false, so the inflater can build the root's
    // layout params from it; adding the view is left to the attachToParent check below. Parent
    // must therefore be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_premium_04_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPremium04CardBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is left through break when a lookup fails, which leaves id set to the
    // failed id so the message below can name it.
    missingId: {
      id = R.id.itemPremium04CardVP;
      RecyclerView itemPremium04CardVP = ViewBindings.findChildViewById(rootView, id);
      if (itemPremium04CardVP == null) {
        break missingId;
      }

      return new ItemPremium04CardBinding((ConstraintLayout) rootView, itemPremium04CardVP);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
