/*
 * Wraps one inflated explore type item: inflate creates it from a fixed layout resource, and bind
 * resolves a title, four ExploreTypeLayout children and a divider by ID before building the
 * binding. Lookups run in a fixed order, and the first absent view aborts the whole bind with a
 * NullPointerException naming that view. The ConstraintLayout root is exposed both as rootView and
 * as container.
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

import com.privimex.beloved.ui.widget.explore.ExploreTypeLayout;

public final class ItemExploreTypeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final ExploreTypeLayout typeOne;

  @NonNull
  public final ExploreTypeLayout typeTwo;

  @NonNull
  public final ExploreTypeLayout typeThree;

  @NonNull
  public final ExploreTypeLayout typeFour;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final View divider;

  public ItemExploreTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView title, @NonNull ExploreTypeLayout typeOne,
      @NonNull ExploreTypeLayout typeTwo, @NonNull ExploreTypeLayout typeThree,
      @NonNull ExploreTypeLayout typeFour, @NonNull ConstraintLayout container,
      @NonNull View divider) {
    this.rootView = rootView;
    this.title = title;
    this.typeOne = typeOne;
    this.typeTwo = typeTwo;
    this.typeThree = typeThree;
    this.typeFour = typeFour;
    this.container = container;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * parent is used for layout parameters during inflation, and the root is attached afterwards
   * only if attachToParent is true, in which case parent must not be null.
   */
  @NonNull
  public static ItemExploreTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131558674, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExploreTypeBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to report its resource name.
    int id;
    // If the fourth type view is absent, id is 2131362607 at the break and that is the resource
    // named in the exception; views found earlier in the block are discarded.
    missingId: {
      id = 2131362594;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = 2131362599;
      ExploreTypeLayout typeOne = ViewBindings.findChildViewById(rootView, id);
      if (typeOne == null) {
        break missingId;
      }

      id = 2131362601;
      ExploreTypeLayout typeTwo = ViewBindings.findChildViewById(rootView, id);
      if (typeTwo == null) {
        break missingId;
      }

      id = 2131362605;
      ExploreTypeLayout typeThree = ViewBindings.findChildViewById(rootView, id);
      if (typeThree == null) {
        break missingId;
      }

      id = 2131362607;
      ExploreTypeLayout typeFour = ViewBindings.findChildViewById(rootView, id);
      if (typeFour == null) {
        break missingId;
      }

      // Taken from the root by cast, not by lookup, so no ID is checked for it; a root of any
      // other class fails here with ClassCastException.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = 2131363735;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      return new ItemExploreTypeBinding((ConstraintLayout) rootView, title, typeOne, typeTwo,
          typeThree, typeFour, container, divider);
    }
    // Resolves the failing ID to its resource name so the message shows which layout entry is
    // missing instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
