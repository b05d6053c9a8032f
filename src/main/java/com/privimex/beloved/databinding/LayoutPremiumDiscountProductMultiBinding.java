/*
 * Binds a ConstraintLayout root and the single RecyclerView found inside it by id; inflate creates
 * the tree and bind checks that the list is present before building the holder.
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

public final class LayoutPremiumDiscountProductMultiBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Never null in a holder built by bind, which throws before construction if the lookup fails.
   */
  @NonNull
  public final RecyclerView recyclerView;

  public LayoutPremiumDiscountProductMultiBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPremiumDiscountProductMultiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the new root instead of parent, so bind searches the right
    // tree; attachToParent true requires a non-null parent.
    View root = inflater.inflate(2131558791, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPremiumDiscountProductMultiBinding bind(@NonNull View rootView) {
    int id;
    // Leaves the block with the id of the first required view that is missing.
    missingId: {
      id = 2131363405;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Requires rootView itself to be a ConstraintLayout, or the cast throws ClassCastException.
      return new LayoutPremiumDiscountProductMultiBinding((ConstraintLayout) rootView,
          recyclerView);
    }
    // With a single lookup, this path is reached only when the RecyclerView id is not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
