/*
 * Holds typed references to the views of the fragment_premium_08 layout, so callers reach them
 * without repeated lookups. inflate builds the view tree and passes its root to bind. bind
 * resolves ten required views by ID and constructs the holder, or throws with the name of the
 * first ID it could not find. Every field is final and set once in the constructor, so a binding
 * stays tied to the tree it was built from, and getRoot returns that tree's root for the host to
 * display.
 */
package com.privimex.beloved.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.privimex.beloved.R;
import com.privimex.beloved.ui.view.NavigationView;
import com.privimex.beloved.ui.widget.premium.PremiumDiscountProductMultiLayout;

/**
 * Instances come from inflate or bind; the public constructor performs no lookups of its own.
 */
public final class FragmentPremium08Binding implements ViewBinding {
  /**
   * Root of the inflated tree; bind casts the view it receives to ConstraintLayout, so a root of
   * any other type fails there with a ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView continueButton;

  @NonNull
  public final LinearLayoutCompat linearLayout;

  /**
   * Filled from the view whose ID is headerImage, not from an ID matching this field's name.
   */
  @NonNull
  public final AppCompatImageView ratingImage;

  @NonNull
  public final NavigationView navigationView;

  /**
   * A separate view found by R.id.parentLayout, distinct from rootView.
   */
  @NonNull
  public final ConstraintLayout parentLayout;

  @NonNull
  public final PremiumDiscountProductMultiLayout productDiscount;

  @NonNull
  public final AppCompatTextView productName;

  @NonNull
  public final CircularProgressIndicator progressIndicator;

  /**
   * Filled from the view with ID title.
   */
  @NonNull
  public final AppCompatTextView title1;

  @NonNull
  public final AppCompatTextView title2;

  /**
   * Stores the given views without checking them; going through bind is what ensures each one was
   * actually found in the tree.
   */
  public FragmentPremium08Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView continueButton, @NonNull LinearLayoutCompat linearLayout,
      @NonNull AppCompatImageView ratingImage, @NonNull NavigationView navigationView,
      @NonNull ConstraintLayout parentLayout,
      @NonNull PremiumDiscountProductMultiLayout productDiscount,
      @NonNull AppCompatTextView productName,
      @NonNull CircularProgressIndicator progressIndicator, @NonNull AppCompatTextView title1,
      @NonNull AppCompatTextView title2) {
    this.rootView = rootView;
    this.continueButton = continueButton;
    this.linearLayout = linearLayout;
    this.ratingImage = ratingImage;
    this.navigationView = navigationView;
    this.parentLayout = parentLayout;
    this.productDiscount = productDiscount;
    this.productName = productName;
    this.progressIndicator = progressIndicator;
    this.title1 = title1;
    this.title2 = title2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPremium08Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so parent is used only to build layout params; attaching is
    // done below, so bind receives the layout's own root instead of parent, which inflate would
    // return if it attached.
    View root = inflater.inflate(R.layout.fragment_premium_08, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPremium08Binding bind(@NonNull View rootView) {
    // Looks up each required direct child in turn; the first missing one is reported by name.
    int id;
    // The labeled block lets any failed lookup skip the constructor call. At a break, id still
    // holds the ID just tried, so the code after the block can name the missing view; lookups run
    // in field order and stop at the first null.
    missingId: {
      id = R.id.continueButton;
      AppCompatTextView continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayoutCompat linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.headerImage;
      AppCompatImageView ratingImage = ViewBindings.findChildViewById(rootView, id);
      if (ratingImage == null) {
        break missingId;
      }

      id = R.id.navigationView;
      NavigationView navigationView = ViewBindings.findChildViewById(rootView, id);
      if (navigationView == null) {
        break missingId;
      }

      id = R.id.parentLayout;
      ConstraintLayout parentLayout = ViewBindings.findChildViewById(rootView, id);
      if (parentLayout == null) {
        break missingId;
      }

      id = R.id.productDiscount;
      PremiumDiscountProductMultiLayout productDiscount = ViewBindings.findChildViewById(rootView, id);
      if (productDiscount == null) {
        break missingId;
      }

      id = R.id.productName;
      AppCompatTextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.progressIndicator;
      CircularProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title1 = ViewBindings.findChildViewById(rootView, id);
      if (title1 == null) {
        break missingId;
      }

      id = R.id.title2;
      AppCompatTextView title2 = ViewBindings.findChildViewById(rootView, id);
      if (title2 == null) {
        break missingId;
      }

      // Only reached when all ten lookups succeeded, which is why every constructor argument can
      // be marked non-null.
      return new FragmentPremium08Binding((ConstraintLayout) rootView, continueButton,
          linearLayout, ratingImage, navigationView, parentLayout, productDiscount, productName,
          progressIndicator, title1, title2);
    }
    // getResourceName returns the full package:type/entry name; for example, if only productName
    // is missing, the message ends in id/productName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
