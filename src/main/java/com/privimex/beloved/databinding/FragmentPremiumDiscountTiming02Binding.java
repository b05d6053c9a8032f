/*
 * Binds the views of the fragment_premium_discount_timing_02 layout to typed final fields, so
 * callers can reach each view without looking it up again. The inflate method builds the view tree
 * from that layout, attaches it to a parent if asked, then passes the root to bind. The bind
 * method looks up thirteen descendant views by id in a fixed order. It either returns a binding
 * holding all of them or throws an exception naming the first id it could not find. After
 * construction the references never change, and all of them belong to the one view tree under
 * rootView.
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

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.privimex.beloved.R;
import com.privimex.beloved.ui.view.NavigationView;
import com.privimex.beloved.ui.widget.premium.PremiumDiscountProductMultiLayout;

/**
 * Every field is final and filled once by the constructor. A binding therefore stays tied to the
 * view tree it was built from and must not be reused after that tree is discarded.
 */
public final class FragmentPremiumDiscountTiming02Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout countdownLayout;

  @NonNull
  public final AppCompatTextView countdownTitleText;

  @NonNull
  public final AppCompatTextView countdownValueText;

  @NonNull
  public final NavigationView navigationView;

  /**
   * Holds the view found under R.id.contentLayout, not under an id named after this field.
   * Renaming contentLayout in the layout breaks bind.
   */
  @NonNull
  public final ConstraintLayout ratingLayout;

  @NonNull
  public final ConstraintLayout savingsLayout;

  @NonNull
  public final PremiumDiscountProductMultiLayout productLayout;

  /**
   * Holds the view whose id is labelView, looked up as an AppCompatTextView.
   */
  @NonNull
  public final AppCompatTextView savingsTitleText;

  /**
   * Filled from R.id.progressIndicator.
   */
  @NonNull
  public final CircularProgressIndicator savingsProgressIndicator;

  @NonNull
  public final AppCompatTextView ratingAvgText;

  @NonNull
  public final AppCompatTextView ratingDescText;

  @NonNull
  public final AppCompatTextView ratingMoreText;

  @NonNull
  public final AppCompatTextView ratingText;

  /**
   * Stores the references exactly as given and checks none of them. Only bind guarantees they are
   * all present, so a direct caller must pass real views itself.
   */
  public FragmentPremiumDiscountTiming02Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout countdownLayout, @NonNull AppCompatTextView countdownTitleText,
      @NonNull AppCompatTextView countdownValueText, @NonNull NavigationView navigationView,
      @NonNull ConstraintLayout ratingLayout, @NonNull ConstraintLayout savingsLayout,
      @NonNull PremiumDiscountProductMultiLayout productLayout,
      @NonNull AppCompatTextView savingsTitleText,
      @NonNull CircularProgressIndicator savingsProgressIndicator,
      @NonNull AppCompatTextView ratingAvgText, @NonNull AppCompatTextView ratingDescText,
      @NonNull AppCompatTextView ratingMoreText, @NonNull AppCompatTextView ratingText) {
    this.rootView = rootView;
    this.countdownLayout = countdownLayout;
    this.countdownTitleText = countdownTitleText;
    this.countdownValueText = countdownValueText;
    this.navigationView = navigationView;
    this.ratingLayout = ratingLayout;
    this.savingsLayout = savingsLayout;
    this.productLayout = productLayout;
    this.savingsTitleText = savingsTitleText;
    this.savingsProgressIndicator = savingsProgressIndicator;
    this.ratingAvgText = ratingAvgText;
    this.ratingDescText = ratingDescText;
    this.ratingMoreText = ratingMoreText;
    this.ratingText = ratingText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same object bind received, cast to ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static FragmentPremiumDiscountTiming02Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater give the root layout params suited to that parent. Passing
    // false keeps the inflater from attaching it, because attaching is handled just below and only
    // on request.
    View root = inflater.inflate(R.layout.fragment_premium_discount_timing_02, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, since addView is called on it
      // directly.
      parent.addView(root);
    }
    // bind runs after any attachment, so if a view is missing, the exception is thrown with the
    // root already added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentPremiumDiscountTiming02Binding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // A break leaves this block with id still set to the lookup that failed. For example, if
    // countdownValueText is absent, id equals R.id.countdownValueText and control skips the return
    // and goes straight to the throw.
    missingId: {
      id = R.id.countdownLayout;
      ConstraintLayout countdownLayout = ViewBindings.findChildViewById(rootView, id);
      if (countdownLayout == null) {
        break missingId;
      }

      id = R.id.countdownTitleText;
      AppCompatTextView countdownTitleText = ViewBindings.findChildViewById(rootView, id);
      if (countdownTitleText == null) {
        break missingId;
      }

      id = R.id.countdownValueText;
      AppCompatTextView countdownValueText = ViewBindings.findChildViewById(rootView, id);
      if (countdownValueText == null) {
        break missingId;
      }

      id = R.id.navigationView;
      NavigationView navigationView = ViewBindings.findChildViewById(rootView, id);
      if (navigationView == null) {
        break missingId;
      }

      // The view with id contentLayout is stored as ratingLayout.
      id = R.id.contentLayout;
      ConstraintLayout ratingLayout = ViewBindings.findChildViewById(rootView, id);
      if (ratingLayout == null) {
        break missingId;
      }

      id = R.id.savingsLayout;
      ConstraintLayout savingsLayout = ViewBindings.findChildViewById(rootView, id);
      if (savingsLayout == null) {
        break missingId;
      }

      id = R.id.productLayout;
      PremiumDiscountProductMultiLayout productLayout = ViewBindings.findChildViewById(rootView, id);
      if (productLayout == null) {
        break missingId;
      }

      // Fills savingsTitleText from the labelView id.
      id = R.id.labelView;
      AppCompatTextView savingsTitleText = ViewBindings.findChildViewById(rootView, id);
      if (savingsTitleText == null) {
        break missingId;
      }

      id = R.id.progressIndicator;
      CircularProgressIndicator savingsProgressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (savingsProgressIndicator == null) {
        break missingId;
      }

      id = R.id.ratingAvgText;
      AppCompatTextView ratingAvgText = ViewBindings.findChildViewById(rootView, id);
      if (ratingAvgText == null) {
        break missingId;
      }

      id = R.id.ratingDescText;
      AppCompatTextView ratingDescText = ViewBindings.findChildViewById(rootView, id);
      if (ratingDescText == null) {
        break missingId;
      }

      id = R.id.ratingMoreText;
      AppCompatTextView ratingMoreText = ViewBindings.findChildViewById(rootView, id);
      if (ratingMoreText == null) {
        break missingId;
      }

      id = R.id.ratingText;
      AppCompatTextView ratingText = ViewBindings.findChildViewById(rootView, id);
      if (ratingText == null) {
        break missingId;
      }

      // The cast runs only after all thirteen lookups succeed. A root that is not a
      // ConstraintLayout then fails here with ClassCastException rather than the missing-view
      // error.
      return new FragmentPremiumDiscountTiming02Binding((ConstraintLayout) rootView, countdownLayout,
          countdownTitleText, countdownValueText, navigationView, ratingLayout, savingsLayout,
          productLayout, savingsTitleText, savingsProgressIndicator, ratingAvgText, ratingDescText,
          ratingMoreText, ratingText);
    }
    // getResourceName gives "package:type/entry", for example
    // "com.privimex.beloved:id/ratingText", so the crash names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means a layout missing any required view fails at
    // bind time, not later when the view is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
