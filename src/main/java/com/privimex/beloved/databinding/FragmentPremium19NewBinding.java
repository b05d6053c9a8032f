/*
 * Wraps an inflated premium screen layout whose root is a ConstraintLayout and exposes each
 * required child view as a typed final field. Callers use inflate, which inflates the layout and
 * hands the root to bind, or they call bind directly on a root they already have. bind looks up
 * each child by resource id in a fixed order and stops at the first lookup that returns null. In
 * that case it throws a NullPointerException naming that id; only when every lookup succeeds does
 * it call the constructor. A binding holds no state beyond these view references.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.navigation.ui.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.privimex.beloved.ui.view.NavigationView;
import com.privimex.beloved.ui.widget.premium.PremiumDiscountProductMultiLayout;
import com.privimex.beloved.ui.widget.shape.ShapeConstraintLayout;

/**
 * Instances are immutable holders: each field is assigned once in the constructor and never
 * reassigned, so a binding stays tied to the view tree it was built from.
 */
public final class FragmentPremium19NewBinding implements ViewBinding {
  /**
   * Root of the layout and the value getRoot returns; a binding built by bind stores this same
   * object in viewMain as well.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView bottomImg;

  @NonNull
  public final ViewPager2 carouselViewpager;

  @NonNull
  public final AppCompatTextView description;

  @NonNull
  public final AppCompatTextView keyFeatures;

  @NonNull
  public final AppCompatImageView lastestImg;

  @NonNull
  public final LinearLayoutCompat layoutButton;

  @NonNull
  public final AppCompatTextView priceDescription;

  @NonNull
  public final Guideline rightGuideLine;

  @NonNull
  public final ShapeConstraintLayout saleLayout;

  @NonNull
  public final AppCompatTextView saleTv;

  @NonNull
  public final NavigationView toolbar;

  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final PremiumDiscountProductMultiLayout viewBoxP001;

  @NonNull
  public final AppCompatTextView viewHeader;

  @NonNull
  public final AppCompatTextView viewHeaderAuto;

  @NonNull
  public final AppCompatTextView viewHeaderP;

  @NonNull
  public final ConstraintLayout viewMain;

  @NonNull
  public final NestedScrollView viewNest;

  public FragmentPremium19NewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView bottomImg, @NonNull ViewPager2 carouselViewpager,
      @NonNull AppCompatTextView description, @NonNull AppCompatTextView keyFeatures,
      @NonNull AppCompatImageView lastestImg, @NonNull LinearLayoutCompat layoutButton,
      @NonNull AppCompatTextView priceDescription, @NonNull Guideline rightGuideLine,
      @NonNull ShapeConstraintLayout saleLayout, @NonNull AppCompatTextView saleTv,
      @NonNull NavigationView toolbar, @NonNull ConstraintLayout topLayout,
      @NonNull PremiumDiscountProductMultiLayout viewBoxP001,
      @NonNull AppCompatTextView viewHeader, @NonNull AppCompatTextView viewHeaderAuto,
      @NonNull AppCompatTextView viewHeaderP, @NonNull ConstraintLayout viewMain,
      @NonNull NestedScrollView viewNest) {
    this.rootView = rootView;
    this.bottomImg = bottomImg;
    this.carouselViewpager = carouselViewpager;
    this.description = description;
    this.keyFeatures = keyFeatures;
    this.lastestImg = lastestImg;
    this.layoutButton = layoutButton;
    this.priceDescription = priceDescription;
    this.rightGuideLine = rightGuideLine;
    this.saleLayout = saleLayout;
    this.saleTv = saleTv;
    this.toolbar = toolbar;
    this.topLayout = topLayout;
    this.viewBoxP001 = viewBoxP001;
    this.viewHeader = viewHeader;
    this.viewHeaderAuto = viewHeaderAuto;
    this.viewHeaderP = viewHeaderP;
    this.viewMain = viewMain;
    this.viewNest = viewNest;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPremium19NewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from the
    // parent without adding the view, which leaves attaching to the attachToParent flag below.
    View root = inflater.inflate(2131558604, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly; with a null parent and false, the view is just returned unattached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a root inflated elsewhere, which must be a ConstraintLayout because it is cast to that
   * type for rootView and viewMain; if a child lookup fails first, the NullPointerException comes
   * before any cast.
   */
  @NonNull
  public static FragmentPremium19NewBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      // Each id is written before its lookup so that a failed lookup leaves exactly that id for
      // the error message; assigning after the lookup would report the previous view instead.
      id = 2131363333;
      AppCompatImageView bottomImg = ViewBindings.findChildViewById(rootView, id);
      if (bottomImg == null) {
        break missingId;
      }

      id = 2131363337;
      // Example: if the image above is found but no ViewPager2 child is found here, the break runs
      // with id still equal to 2131363337, and only that view is named in the exception.
      ViewPager2 carouselViewpager = ViewBindings.findChildViewById(rootView, id);
      if (carouselViewpager == null) {
        break missingId;
      }

      id = 2131363339;
      AppCompatTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = 2131363340;
      AppCompatTextView keyFeatures = ViewBindings.findChildViewById(rootView, id);
      if (keyFeatures == null) {
        break missingId;
      }

      id = 2131363345;
      AppCompatImageView lastestImg = ViewBindings.findChildViewById(rootView, id);
      if (lastestImg == null) {
        break missingId;
      }

      id = 2131363350;
      LinearLayoutCompat layoutButton = ViewBindings.findChildViewById(rootView, id);
      if (layoutButton == null) {
        break missingId;
      }

      id = 2131363351;
      AppCompatTextView priceDescription = ViewBindings.findChildViewById(rootView, id);
      if (priceDescription == null) {
        break missingId;
      }

      id = 2131363361;
      Guideline rightGuideLine = ViewBindings.findChildViewById(rootView, id);
      if (rightGuideLine == null) {
        break missingId;
      }

      id = 2131363363;
      ShapeConstraintLayout saleLayout = ViewBindings.findChildViewById(rootView, id);
      if (saleLayout == null) {
        break missingId;
      }

      id = 2131363364;
      AppCompatTextView saleTv = ViewBindings.findChildViewById(rootView, id);
      if (saleTv == null) {
        break missingId;
      }

      id = 2131363366;
      NavigationView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = 2131363381;
      ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = 2131363389;
      PremiumDiscountProductMultiLayout viewBoxP001 = ViewBindings.findChildViewById(rootView, id);
      if (viewBoxP001 == null) {
        break missingId;
      }

      id = 2131363415;
      AppCompatTextView viewHeader = ViewBindings.findChildViewById(rootView, id);
      if (viewHeader == null) {
        break missingId;
      }

      id = 2131363423;
      AppCompatTextView viewHeaderAuto = ViewBindings.findChildViewById(rootView, id);
      if (viewHeaderAuto == null) {
        break missingId;
      }

      id = 2131363429;
      AppCompatTextView viewHeaderP = ViewBindings.findChildViewById(rootView, id);
      if (viewHeaderP == null) {
        break missingId;
      }

      // The cast runs only after the id lookups above succeed, so a root of the wrong type
      // surfaces as a ClassCastException here and not earlier.
      ConstraintLayout viewMain = (ConstraintLayout) rootView;

      id = R.id.scrollView;
      NestedScrollView viewNest = ViewBindings.findChildViewById(rootView, id);
      if (viewNest == null) {
        break missingId;
      }

      return new FragmentPremium19NewBinding((ConstraintLayout) rootView, bottomImg,
          carouselViewpager, description, keyFeatures, lastestImg, layoutButton, priceDescription,
          rightGuideLine, saleLayout, saleTv, toolbar, topLayout, viewBoxP001, viewHeader,
          viewHeaderAuto, viewHeaderP, viewMain, viewNest);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing required view is reported by throwing instead of returning null, so each field of
    // any binding that bind returns is non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
