/*
 * Holds typed references to the views of the fragment_premium_19 layout: eighteen views found by
 * ID inside the tree, plus the root, which is stored twice, as rootView and as parentLayout.
 * inflate creates the tree and passes its root to bind. bind resolves the IDs in a fixed order and
 * builds the holder, or throws, naming the first ID that was not found. Several fields are filled
 * from IDs that differ from their names, so the mapping in bind is the authority when editing the
 * layout. Callers configure the pager, product texts, free-trial switch and buttons through the
 * final fields and display getRoot.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.privimex.beloved.R;
import com.privimex.beloved.ui.view.NavigationView;
import com.privimex.beloved.ui.widget.premium.PremiumSingleDiscountProductPriceLayout;
import com.privimex.beloved.ui.widget.shape.ShapeConstraintLayout;

/**
 * Immutable after construction; each inflated tree needs its own binding.
 */
public final class FragmentPremium19Binding implements ViewBinding {
  /**
   * Same object as parentLayout; bind casts the received view to ConstraintLayout for both fields,
   * so a root of another type throws a ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomConstraintLayout;

  @NonNull
  public final AppCompatImageView bottomImage;

  @NonNull
  public final ViewPager2 carouselPager;

  @NonNull
  public final AppCompatImageView closeButton;

  @NonNull
  public final AppCompatTextView continueButton;

  @NonNull
  public final LinearLayoutCompat linearLayout;

  @NonNull
  public final ShapeConstraintLayout learnMoreButtonLayout;

  @NonNull
  public final AppCompatTextView learnMoreButtonText;

  @NonNull
  public final NavigationView navigationView;

  /**
   * Filled from the view with ID ratingText, not an ID named planInfo.
   */
  @NonNull
  public final AppCompatTextView planInfo;

  /**
   * Filled from the view with ID parentLayout, which is a descendant; the field named parentLayout
   * refers to the root instead.
   */
  @NonNull
  public final ConstraintLayout productDiscountLayout;

  @NonNull
  public final ConstraintLayout productDetailLayout;

  /**
   * Filled from the view with ID productSingleDiscount.
   */
  @NonNull
  public final PremiumSingleDiscountProductPriceLayout productDiscount;

  @NonNull
  public final SwitchMaterial productFreeTrialSwitch;

  @NonNull
  public final AppCompatTextView productName;

  @NonNull
  public final AppCompatTextView productPrice;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Holds the root itself, not a looked-up descendant, so it is identical to rootView.
   */
  @NonNull
  public final ConstraintLayout parentLayout;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Assigns each argument to the field of the same name without validation; bind supplies them in
   * this parameter order, so the two must change together.
   */
  public FragmentPremium19Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomConstraintLayout, @NonNull AppCompatImageView bottomImage,
      @NonNull ViewPager2 carouselPager, @NonNull AppCompatImageView closeButton,
      @NonNull AppCompatTextView continueButton, @NonNull LinearLayoutCompat linearLayout,
      @NonNull ShapeConstraintLayout learnMoreButtonLayout,
      @NonNull AppCompatTextView learnMoreButtonText, @NonNull NavigationView navigationView,
      @NonNull AppCompatTextView planInfo, @NonNull ConstraintLayout productDiscountLayout,
      @NonNull ConstraintLayout productDetailLayout,
      @NonNull PremiumSingleDiscountProductPriceLayout productDiscount,
      @NonNull SwitchMaterial productFreeTrialSwitch, @NonNull AppCompatTextView productName,
      @NonNull AppCompatTextView productPrice, @NonNull AppCompatTextView title,
      @NonNull ConstraintLayout parentLayout, @NonNull NestedScrollView scrollView) {
    this.rootView = rootView;
    this.bottomConstraintLayout = bottomConstraintLayout;
    this.bottomImage = bottomImage;
    this.carouselPager = carouselPager;
    this.closeButton = closeButton;
    this.continueButton = continueButton;
    this.linearLayout = linearLayout;
    this.learnMoreButtonLayout = learnMoreButtonLayout;
    this.learnMoreButtonText = learnMoreButtonText;
    this.navigationView = navigationView;
    this.planInfo = planInfo;
    this.productDiscountLayout = productDiscountLayout;
    this.productDetailLayout = productDetailLayout;
    this.productDiscount = productDiscount;
    this.productFreeTrialSwitch = productFreeTrialSwitch;
    this.productName = productName;
    this.productPrice = productPrice;
    this.title = title;
    this.parentLayout = parentLayout;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPremium19Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout's own root and not parent;
    // bind requires this, since it casts that root and searches beneath it.
    View root = inflater.inflate(R.layout.fragment_premium_19, parent, false);
    // parent must be non-null when attachToParent is true, because addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPremium19Binding bind(@NonNull View rootView) {
    // Looks up each required direct child in turn; the first missing one is reported by name.
    int id;
    // id is updated before each search, so when a lookup returns null and breaks out, id names
    // exactly that view. Lookups stop at the first failure; later views are not checked.
    missingId: {
      id = R.id.bottomConstraintLayout;
      ConstraintLayout bottomConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomConstraintLayout == null) {
        break missingId;
      }

      id = R.id.bottomImage;
      AppCompatImageView bottomImage = ViewBindings.findChildViewById(rootView, id);
      if (bottomImage == null) {
        break missingId;
      }

      id = R.id.carouselPager;
      ViewPager2 carouselPager = ViewBindings.findChildViewById(rootView, id);
      if (carouselPager == null) {
        break missingId;
      }

      id = R.id.closeButton;
      AppCompatImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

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

      id = R.id.learnMoreButtonLayout;
      ShapeConstraintLayout learnMoreButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (learnMoreButtonLayout == null) {
        break missingId;
      }

      id = R.id.learnMoreButtonText;
      AppCompatTextView learnMoreButtonText = ViewBindings.findChildViewById(rootView, id);
      if (learnMoreButtonText == null) {
        break missingId;
      }

      id = R.id.navigationView;
      NavigationView navigationView = ViewBindings.findChildViewById(rootView, id);
      if (navigationView == null) {
        break missingId;
      }

      // The ratingText ID feeds the planInfo field; renaming the ID in the layout requires
      // changing this line.
      id = R.id.ratingText;
      AppCompatTextView planInfo = ViewBindings.findChildViewById(rootView, id);
      if (planInfo == null) {
        break missingId;
      }

      // The parentLayout ID resolves a descendant stored as productDiscountLayout; the root is
      // taken separately further down.
      id = R.id.parentLayout;
      ConstraintLayout productDiscountLayout = ViewBindings.findChildViewById(rootView, id);
      if (productDiscountLayout == null) {
        break missingId;
      }

      id = R.id.productDetailLayout;
      ConstraintLayout productDetailLayout = ViewBindings.findChildViewById(rootView, id);
      if (productDetailLayout == null) {
        break missingId;
      }

      // The ID productSingleDiscount must refer to a PremiumSingleDiscountProductPriceLayout, or
      // the assignment fails with a ClassCastException.
      id = R.id.productSingleDiscount;
      PremiumSingleDiscountProductPriceLayout productDiscount = ViewBindings.findChildViewById(rootView, id);
      if (productDiscount == null) {
        break missingId;
      }

      id = R.id.productFreeTrialSwitch;
      SwitchMaterial productFreeTrialSwitch = ViewBindings.findChildViewById(rootView, id);
      if (productFreeTrialSwitch == null) {
        break missingId;
      }

      id = R.id.productName;
      AppCompatTextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.productPrice;
      AppCompatTextView productPrice = ViewBindings.findChildViewById(rootView, id);
      if (productPrice == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root view itself is exposed as parentLayout.
      ConstraintLayout parentLayout = (ConstraintLayout) rootView;

      // scrollView is the last lookup; the parentLayout assignment just above cannot fail, so no
      // break follows it.
      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // rootView is passed twice in effect: once cast here and once as parentLayout, so both
      // fields refer to one object.
      return new FragmentPremium19Binding((ConstraintLayout) rootView, bottomConstraintLayout,
          bottomImage, carouselPager, closeButton, continueButton, linearLayout,
          learnMoreButtonLayout, learnMoreButtonText, navigationView, planInfo,
          productDiscountLayout, productDetailLayout, productDiscount, productFreeTrialSwitch,
          productName, productPrice, title, parentLayout, scrollView);
    }
    // Reports the last ID tried; for example, if productFreeTrialSwitch is absent, the message
    // ends in id/productFreeTrialSwitch.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
