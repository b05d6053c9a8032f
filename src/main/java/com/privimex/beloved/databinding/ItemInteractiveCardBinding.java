/*
 * Binds item_interactive_card, holding the root ConstraintLayout and an InteractiveCardView from
 * this app's ui.view package. The layout is inflated fresh on each inflate call, so every call
 * yields a new binding with its own views.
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
import com.privimex.beloved.ui.view.InteractiveCardView;

/**
 * Holds the views of item_interactive_card; every field is non-null once built through bind.
 */
public final class ItemInteractiveCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * bind must find this view under the root; a layout without it cannot produce a binding.
   */
  @NonNull
  public final InteractiveCardView itemInteractiveCardView;

  public ItemInteractiveCardBinding(@NonNull ConstraintLayout rootView, @NonNull InteractiveCardView itemInteractiveCardView) {
    this.rootView = rootView;
    this.itemInteractiveCardView = itemInteractiveCardView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInteractiveCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInteractiveCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_interactive_card, parent, false);
    // Inflating with attachToRoot true would return the parent instead of the layout root.
    // Attaching by hand keeps root pointing at the layout's own top view, which bind needs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInteractiveCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.itemInteractiveCardView;
      InteractiveCardView itemInteractiveCardView = ViewBindings.findChildViewById(rootView, id);
      if (itemInteractiveCardView == null) {
        break missingId;
      }

      // rootView becomes the root field only after the cast succeeds, so getRoot always returns a
      // ConstraintLayout.
      return new ItemInteractiveCardBinding((ConstraintLayout) rootView, itemInteractiveCardView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
