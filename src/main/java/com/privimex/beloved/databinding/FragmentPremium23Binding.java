/*
 * Keeps typed references to the views of one fragment layout, including a guideline and a
 * multi-product discount layout. inflate creates the view tree from a layout resource, optionally
 * attaches it to a parent, and then calls bind on the root. bind resolves each required child by
 * ID in a fixed order, gives up at the first absent one with an exception naming it, and otherwise
 * builds the instance. After construction the fields never change, and getRoot returns the root
 * bind was given.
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
 * Implementing ViewBinding lets shared fragment code obtain the root view without depending on
 * this class's fields.
 */
public final class FragmentPremium23Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatImageView badgeImage;

  @NonNull
  public final LinearLayoutCompat buttonBar;

  /**
   * A ConstraintLayout Guideline is a helper view used for positioning, yet bind still treats it
   * as required and fails if it is absent.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ShapeConstraintLayout shapeLayout;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final NavigationView navigationView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final PremiumDiscountProductMultiLayout productLayout;

  @NonNull
  public final AppCompatTextView priceText;

  @NonNull
  public final AppCompatTextView originalPriceText;

  /**
   * Holds the root view itself, the same object as rootView, as assigned in bind.
   */
  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Plain field assignment; non-null arguments are guaranteed only when called from bind, which
   * rejects every missing lookup first.
   */
  public FragmentPremium23Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView iconImage, @NonNull ViewPager2 viewPager,
      @NonNull AppCompatTextView titleText, @NonNull AppCompatImageView badgeImage,
      @NonNull LinearLayoutCompat buttonBar, @NonNull Guideline guideline,
      @NonNull ShapeConstraintLayout shapeLayout, @NonNull AppCompatTextView subtitleText,
      @NonNull NavigationView navigationView, @NonNull ConstraintLayout contentLayout,
      @NonNull PremiumDiscountProductMultiLayout productLayout,
      @NonNull AppCompatTextView priceText, @NonNull AppCompatTextView originalPriceText,
      @NonNull ConstraintLayout footerLayout, @NonNull NestedScrollView scrollView) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.viewPager = viewPager;
    this.titleText = titleText;
    this.badgeImage = badgeImage;
    this.buttonBar = buttonBar;
    this.guideline = guideline;
    this.shapeLayout = shapeLayout;
    this.subtitleText = subtitleText;
    this.navigationView = navigationView;
    this.contentLayout = contentLayout;
    this.productLayout = productLayout;
    this.priceText = priceText;
    this.originalPriceText = originalPriceText;
    this.footerLayout = footerLayout;
    this.scrollView = scrollView;
  }

  /**
   * Returns the root passed to the constructor; footerLayout refers to the same view.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPremium23Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here, since attachToRoot is false; the view is
    // added by hand below.
    View root = inflater.inflate(2131558608, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it without
    // a check.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attachment, so a missing view throws after the root was already
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentPremium23Binding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Each break leaves this block with id set to the lookup that failed, skipping the return; for
    // instance, if the title text is absent, id holds the title's ID and the icon and pager found
    // before it are dropped.
    missingId: {
      id = 2131363333;
      // findChildViewById looks only among the descendants of rootView and returns null when
      // nothing matches; a match of the wrong class throws ClassCastException at this assignment.
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = 2131363337;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = 2131363338;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131363345;
      AppCompatImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      id = 2131363350;
      LinearLayoutCompat buttonBar = ViewBindings.findChildViewById(rootView, id);
      if (buttonBar == null) {
        break missingId;
      }

      id = 2131363361;
      // The guideline is looked up and null-checked exactly like the visible views.
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = 2131363363;
      ShapeConstraintLayout shapeLayout = ViewBindings.findChildViewById(rootView, id);
      if (shapeLayout == null) {
        break missingId;
      }

      id = 2131363364;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131363366;
      NavigationView navigationView = ViewBindings.findChildViewById(rootView, id);
      if (navigationView == null) {
        break missingId;
      }

      id = 2131363381;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = 2131363389;
      PremiumDiscountProductMultiLayout productLayout = ViewBindings.findChildViewById(rootView, id);
      if (productLayout == null) {
        break missingId;
      }

      id = 2131363415;
      AppCompatTextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = 2131363429;
      AppCompatTextView originalPriceText = ViewBindings.findChildViewById(rootView, id);
      if (originalPriceText == null) {
        break missingId;
      }

      // Uses the root itself as the footer; the cast happens before the scroll view check, so a
      // non-ConstraintLayout root throws ClassCastException ahead of any missing-view error for
      // the scroll view.
      ConstraintLayout footerLayout = (ConstraintLayout) rootView;

      // The scroll view's ID is read from the imported R class, not written as a literal, and is
      // checked last.
      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // Only reached when no lookup broke out, so every argument is non-null.
      return new FragmentPremium23Binding((ConstraintLayout) rootView, iconImage, viewPager,
          titleText, badgeImage, buttonBar, guideline, shapeLayout, subtitleText, navigationView,
          contentLayout, productLayout, priceText, originalPriceText, footerLayout, scrollView);
    }
    // Converts the failed numeric ID into its full resource name for the message; getResourceName
    // throws Resources.NotFoundException if the ID is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is named, even if later ones are also absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
