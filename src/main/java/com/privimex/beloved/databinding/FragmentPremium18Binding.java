/*
 * Holds typed references to the fifteen required views of the fragment_premium_18 layout, plus its
 * root. inflate creates the tree and hands the root to bind. bind finds each view by ID in a fixed
 * order and either builds the holder or throws, naming the first ID that did not resolve. Callers
 * use the final fields to configure the carousel pager, product texts, discount layout and
 * buttons, and use getRoot to obtain the view to display. A binding never re-queries the tree, so
 * its references stay tied to the instance it was built from.
 */
package com.privimex.beloved.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.privimex.beloved.R;
import com.privimex.beloved.ui.view.NavigationView;
import com.privimex.beloved.ui.widget.premium.Premium20DiscountProductMultiLayout;
import com.privimex.beloved.ui.widget.shape.ShapeConstraintLayout;

/**
 * Immutable once built; a new tree needs a new binding from inflate or bind.
 */
public final class FragmentPremium18Binding implements ViewBinding {
  /**
   * Root of the inflated tree; bind casts the given view to ConstraintLayout, so any other root
   * type fails with a ClassCastException before the constructor runs.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Filled from the view with ID bottomImage; the field name and the ID differ.
   */
  @NonNull
  public final AppCompatImageView backgroundImage;

  @NonNull
  public final ViewPager2 carouselPager;

  @NonNull
  public final AppCompatImageView closeButton;

  @NonNull
  public final AppCompatTextView continueButton;

  /**
   * Required like every other view here: a layout lacking a view with this ID makes bind throw,
   * even though a guideline carries no content of its own.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ShapeConstraintLayout learnMoreButtonLayout;

  @NonNull
  public final AppCompatTextView learnMoreButtonText;

  @NonNull
  public final NavigationView navigationView;

  /**
   * Filled from R.id.ratingImage, paired with ratingText below.
   */
  @NonNull
  public final AppCompatImageView ratingImage;

  @NonNull
  public final AppCompatTextView ratingText;

  /**
   * A descendant found by R.id.parentLayout, a different view from rootView.
   */
  @NonNull
  public final ConstraintLayout parentLayout;

  @NonNull
  public final Premium20DiscountProductMultiLayout productDiscount;

  @NonNull
  public final AppCompatTextView productName;

  @NonNull
  public final AppCompatTextView productPrice;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Arguments are assigned one-for-one to the fields; bind passes them in this exact order, so
   * reordering parameters here requires matching changes at the call in bind.
   */
  public FragmentPremium18Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView backgroundImage, @NonNull ViewPager2 carouselPager,
      @NonNull AppCompatImageView closeButton, @NonNull AppCompatTextView continueButton,
      @NonNull Guideline guideline, @NonNull ShapeConstraintLayout learnMoreButtonLayout,
      @NonNull AppCompatTextView learnMoreButtonText, @NonNull NavigationView navigationView,
      @NonNull AppCompatImageView ratingImage, @NonNull AppCompatTextView ratingText,
      @NonNull ConstraintLayout parentLayout,
      @NonNull Premium20DiscountProductMultiLayout productDiscount,
      @NonNull AppCompatTextView productName, @NonNull AppCompatTextView productPrice,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
    this.carouselPager = carouselPager;
    this.closeButton = closeButton;
    this.continueButton = continueButton;
    this.guideline = guideline;
    this.learnMoreButtonLayout = learnMoreButtonLayout;
    this.learnMoreButtonText = learnMoreButtonText;
    this.navigationView = navigationView;
    this.ratingImage = ratingImage;
    this.ratingText = ratingText;
    this.parentLayout = parentLayout;
    this.productDiscount = productDiscount;
    this.productName = productName;
    this.productPrice = productPrice;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPremium18Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets parent supply layout params; attaching
    // afterwards keeps root pointing at the layout's own top view, which bind requires.
    View root = inflater.inflate(R.layout.fragment_premium_18, parent, false);
    // Attaching needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPremium18Binding bind(@NonNull View rootView) {
    // Looks up each required direct child in turn; the first missing one is reported by name.
    int id;
    // Each step records the ID it is about to try before searching. A null result breaks out of
    // this block with that ID still in id. Reaching the return means all fifteen views were found.
    missingId: {
      // backgroundImage is looked up by the bottomImage ID, matching the mapping noted on the
      // field.
      id = R.id.bottomImage;
      AppCompatImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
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

      id = R.id.guideline;
      // The same lookup call returns whatever view type the assignment declares; a view with this
      // ID but another class would fail at this assignment with a ClassCastException, not with a
      // null.
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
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

      id = R.id.ratingImage;
      AppCompatImageView ratingImage = ViewBindings.findChildViewById(rootView, id);
      if (ratingImage == null) {
        break missingId;
      }

      id = R.id.ratingText;
      AppCompatTextView ratingText = ViewBindings.findChildViewById(rootView, id);
      if (ratingText == null) {
        break missingId;
      }

      id = R.id.parentLayout;
      ConstraintLayout parentLayout = ViewBindings.findChildViewById(rootView, id);
      if (parentLayout == null) {
        break missingId;
      }

      id = R.id.productDiscount;
      Premium20DiscountProductMultiLayout productDiscount = ViewBindings.findChildViewById(rootView, id);
      if (productDiscount == null) {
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

      // The root is cast rather than looked up, because ViewBindings.findChildViewById is used
      // here only for views with IDs inside the tree.
      return new FragmentPremium18Binding((ConstraintLayout) rootView, backgroundImage,
          carouselPager, closeButton, continueButton, guideline, learnMoreButtonLayout,
          learnMoreButtonText, navigationView, ratingImage, ratingText, parentLayout,
          productDiscount, productName, productPrice, title);
    }
    // Builds the message from the ID that failed; for example, a missing carouselPager produces a
    // message ending in id/carouselPager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
