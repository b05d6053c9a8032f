/*
 * Holds typed references to the views of one fragment layout, so callers can reach them without
 * repeated ID lookups. inflate builds the view tree from a layout resource, optionally adds it to
 * a parent, then hands the root to bind. bind finds each required child by ID, stops at the first
 * one that is absent, and passes every found view to the constructor. The instance keeps no other
 * state, and getRoot returns the same root view that bind received.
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
import androidx.navigation.ui.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.privimex.beloved.ui.view.NavigationView;
import com.privimex.beloved.ui.widget.premium.Premium22DiscountProductPriceLayout;
import com.privimex.beloved.ui.widget.shape.ShapeConstraintLayout;

/**
 * Implements ViewBinding so generic code can get the root through getRoot without knowing the
 * concrete view types held here.
 */
public final class FragmentPremium22Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Premium22DiscountProductPriceLayout discountPriceLayout;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final AppCompatImageView backImage;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final LinearLayoutCompat buttonBar;

  @NonNull
  public final ShapeConstraintLayout shapeLayout;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final NavigationView navigationView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AppCompatTextView priceText;

  @NonNull
  public final AppCompatTextView originalPriceText;

  @NonNull
  public final AppCompatTextView discountText;

  /**
   * Refers to the same object as rootView, because bind assigns the root view itself here rather
   * than looking up a child.
   */
  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Only stores the views it is given; callers normally reach it through bind, which checks each
   * looked-up view for null before calling.
   */
  public FragmentPremium22Binding(@NonNull ConstraintLayout rootView,
      @NonNull Premium22DiscountProductPriceLayout discountPriceLayout,
      @NonNull ConstraintLayout headerLayout, @NonNull ConstraintLayout bottomLayout,
      @NonNull AppCompatImageView iconImage, @NonNull ViewPager2 viewPager,
      @NonNull AppCompatImageView backImage, @NonNull AppCompatTextView titleText,
      @NonNull LinearLayoutCompat buttonBar, @NonNull ShapeConstraintLayout shapeLayout,
      @NonNull AppCompatTextView subtitleText, @NonNull NavigationView navigationView,
      @NonNull ConstraintLayout contentLayout, @NonNull AppCompatTextView priceText,
      @NonNull AppCompatTextView originalPriceText, @NonNull AppCompatTextView discountText,
      @NonNull ConstraintLayout footerLayout, @NonNull NestedScrollView scrollView) {
    this.rootView = rootView;
    this.discountPriceLayout = discountPriceLayout;
    this.headerLayout = headerLayout;
    this.bottomLayout = bottomLayout;
    this.iconImage = iconImage;
    this.viewPager = viewPager;
    this.backImage = backImage;
    this.titleText = titleText;
    this.buttonBar = buttonBar;
    this.shapeLayout = shapeLayout;
    this.subtitleText = subtitleText;
    this.navigationView = navigationView;
    this.contentLayout = contentLayout;
    this.priceText = priceText;
    this.originalPriceText = originalPriceText;
    this.discountText = discountText;
    this.footerLayout = footerLayout;
    this.scrollView = scrollView;
  }

  /**
   * Returns the root captured in the constructor, which is also the object held in footerLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPremium22Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater build layout parameters from the
    // parent without adding the view; attaching is done separately below, so binding works the
    // same whether or not the root is attached.
    View root = inflater.inflate(2131558607, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attachment, so if a required view is missing the exception is thrown with
    // the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentPremium22Binding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // The labeled block gives every failed lookup one exit: each break skips the constructor call
    // and falls through to the error below, with id still holding the ID that was not found. For
    // example, if the header layout is absent, id keeps the header's ID and the discount price
    // layout found before it is discarded.
    missingId: {
      id = 2131363328;
      // ViewBindings.findChildViewById searches the descendants of rootView, not the root itself,
      // and returns null on no match; the type comes from the declared variable, so a view of
      // another class under this ID fails with ClassCastException instead of a break.
      Premium22DiscountProductPriceLayout discountPriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (discountPriceLayout == null) {
        break missingId;
      }

      id = 2131363329;
      ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = 2131363330;
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = 2131363333;
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = 2131363337;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = 2131363345;
      AppCompatImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = 2131363346;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131363350;
      LinearLayoutCompat buttonBar = ViewBindings.findChildViewById(rootView, id);
      if (buttonBar == null) {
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

      id = 2131363415;
      AppCompatTextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = 2131363423;
      AppCompatTextView originalPriceText = ViewBindings.findChildViewById(rootView, id);
      if (originalPriceText == null) {
        break missingId;
      }

      id = 2131363429;
      AppCompatTextView discountText = ViewBindings.findChildViewById(rootView, id);
      if (discountText == null) {
        break missingId;
      }

      // The root itself is cast and used as the footer layout; this cast runs before the scroll
      // view lookup, so a root that is not a ConstraintLayout throws ClassCastException even when
      // the scroll view is also absent.
      ConstraintLayout footerLayout = (ConstraintLayout) rootView;

      // The scroll view's ID comes from the imported R class rather than a numeric literal, and it
      // is the last view checked.
      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, so all constructor arguments are non-null.
      return new FragmentPremium22Binding((ConstraintLayout) rootView, discountPriceLayout,
          headerLayout, bottomLayout, iconImage, viewPager, backImage, titleText, buttonBar,
          shapeLayout, subtitleText, navigationView, contentLayout, priceText, originalPriceText,
          discountText, footerLayout, scrollView);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message; it
    // throws Resources.NotFoundException itself if the ID is not defined.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports only the first missing view even when several are absent, as a NullPointerException
    // matching the NonNull contract of the fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
