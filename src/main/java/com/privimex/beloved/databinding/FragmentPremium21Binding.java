/*
 * Connects a premium screen layout with a ConstraintLayout root to typed fields for its pager,
 * badge, price and header views. inflate creates the view hierarchy, optionally attaches it to a
 * parent, and passes the root to bind. bind checks the required children one by one by resource id
 * and gives up on the first absent one with a NullPointerException that names it. The constructor
 * runs only on full success, and the root fills both rootView and viewMain.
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
import com.privimex.beloved.ui.widget.premium.Premium21DiscountProductPriceLayout;
import com.privimex.beloved.ui.widget.shape.ShapeConstraintLayout;

/**
 * Every field is public and final, set once in the constructor, so the binding is a fixed snapshot
 * of the views found at bind time.
 */
public final class FragmentPremium21Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Premium21DiscountProductPriceLayout boughtServe1;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final ConstraintLayout headerBanner;

  @NonNull
  public final AppCompatImageView imageView2;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final AppCompatImageView sale;

  @NonNull
  public final AppCompatTextView titlePackage;

  @NonNull
  public final LinearLayoutCompat toolbarRight;

  @NonNull
  public final ShapeConstraintLayout viewBadge;

  @NonNull
  public final AppCompatTextView viewBadgeTv;

  @NonNull
  public final NavigationView viewHeader;

  @NonNull
  public final ConstraintLayout viewPriceStore;

  @NonNull
  public final AppCompatTextView viewPriceNew;

  @NonNull
  public final AppCompatTextView viewPriceReal;

  @NonNull
  public final AppCompatTextView viewPriceRecommended;

  /**
   * Taken from the root by a cast rather than an id lookup, so it is the same object as rootView.
   */
  @NonNull
  public final ConstraintLayout viewMain;

  @NonNull
  public final NestedScrollView viewScrollChild;

  /**
   * Assigns the arguments in order with no checks, so a direct caller is responsible for passing
   * non-null views of the right layout.
   */
  public FragmentPremium21Binding(@NonNull ConstraintLayout rootView,
      @NonNull Premium21DiscountProductPriceLayout boughtServe1, @NonNull ConstraintLayout header,
      @NonNull ConstraintLayout headerBanner, @NonNull AppCompatImageView imageView2,
      @NonNull ViewPager2 pager, @NonNull AppCompatImageView sale,
      @NonNull AppCompatTextView titlePackage, @NonNull LinearLayoutCompat toolbarRight,
      @NonNull ShapeConstraintLayout viewBadge, @NonNull AppCompatTextView viewBadgeTv,
      @NonNull NavigationView viewHeader, @NonNull ConstraintLayout viewPriceStore,
      @NonNull AppCompatTextView viewPriceNew, @NonNull AppCompatTextView viewPriceReal,
      @NonNull AppCompatTextView viewPriceRecommended, @NonNull ConstraintLayout viewMain,
      @NonNull NestedScrollView viewScrollChild) {
    this.rootView = rootView;
    this.boughtServe1 = boughtServe1;
    this.header = header;
    this.headerBanner = headerBanner;
    this.imageView2 = imageView2;
    this.pager = pager;
    this.sale = sale;
    this.titlePackage = titlePackage;
    this.toolbarRight = toolbarRight;
    this.viewBadge = viewBadge;
    this.viewBadgeTv = viewBadgeTv;
    this.viewHeader = viewHeader;
    this.viewPriceStore = viewPriceStore;
    this.viewPriceNew = viewPriceNew;
    this.viewPriceReal = viewPriceReal;
    this.viewPriceRecommended = viewPriceRecommended;
    this.viewMain = viewMain;
    this.viewScrollChild = viewScrollChild;
  }

  /**
   * Gives back the root stored at construction, typed as ConstraintLayout to match the layout's
   * root.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPremium21Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so parent is used only for layout params, and attaching
    // follows attachToParent.
    View root = inflater.inflate(2131558606, parent, false);
    // When this flag is true, parent must not be null, since addView is invoked on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout with all required children; otherwise bind throws instead
   * of returning a partial binding.
   */
  @NonNull
  public static FragmentPremium21Binding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      // The lookups run in a fixed order and each sets id first, so the reported id is always the
      // earliest missing view, even if later ones are absent too.
      id = 2131363327;
      // Example: if no child carries 2131363327, the block is left at once with that id, and none
      // of the later lookups are attempted.
      Premium21DiscountProductPriceLayout boughtServe1 = ViewBindings.findChildViewById(rootView, id);
      if (boughtServe1 == null) {
        break missingId;
      }

      id = 2131363329;
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = 2131363330;
      ConstraintLayout headerBanner = ViewBindings.findChildViewById(rootView, id);
      if (headerBanner == null) {
        break missingId;
      }

      id = 2131363333;
      AppCompatImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = 2131363337;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = 2131363345;
      AppCompatImageView sale = ViewBindings.findChildViewById(rootView, id);
      if (sale == null) {
        break missingId;
      }

      id = 2131363346;
      AppCompatTextView titlePackage = ViewBindings.findChildViewById(rootView, id);
      if (titlePackage == null) {
        break missingId;
      }

      id = 2131363350;
      LinearLayoutCompat toolbarRight = ViewBindings.findChildViewById(rootView, id);
      if (toolbarRight == null) {
        break missingId;
      }

      id = 2131363363;
      ShapeConstraintLayout viewBadge = ViewBindings.findChildViewById(rootView, id);
      if (viewBadge == null) {
        break missingId;
      }

      id = 2131363364;
      AppCompatTextView viewBadgeTv = ViewBindings.findChildViewById(rootView, id);
      if (viewBadgeTv == null) {
        break missingId;
      }

      id = 2131363366;
      NavigationView viewHeader = ViewBindings.findChildViewById(rootView, id);
      if (viewHeader == null) {
        break missingId;
      }

      id = 2131363381;
      ConstraintLayout viewPriceStore = ViewBindings.findChildViewById(rootView, id);
      if (viewPriceStore == null) {
        break missingId;
      }

      id = 2131363415;
      AppCompatTextView viewPriceNew = ViewBindings.findChildViewById(rootView, id);
      if (viewPriceNew == null) {
        break missingId;
      }

      id = 2131363423;
      AppCompatTextView viewPriceReal = ViewBindings.findChildViewById(rootView, id);
      if (viewPriceReal == null) {
        break missingId;
      }

      id = 2131363429;
      AppCompatTextView viewPriceRecommended = ViewBindings.findChildViewById(rootView, id);
      if (viewPriceRecommended == null) {
        break missingId;
      }

      // The cast happens after the id lookups above succeed, so a root of another type fails with
      // a ClassCastException only at this point.
      ConstraintLayout viewMain = (ConstraintLayout) rootView;

      id = R.id.scrollView;
      NestedScrollView viewScrollChild = ViewBindings.findChildViewById(rootView, id);
      if (viewScrollChild == null) {
        break missingId;
      }

      // Reached only when no lookup returned null; the root appears twice, as rootView and as
      // viewMain.
      return new FragmentPremium21Binding((ConstraintLayout) rootView, boughtServe1, header,
          headerBanner, imageView2, pager, sale, titlePackage, toolbarRight, viewBadge, viewBadgeTv,
          viewHeader, viewPriceStore, viewPriceNew, viewPriceReal, viewPriceRecommended, viewMain,
          viewScrollChild);
    }
    // The numeric id is turned into its resource name for the message; getResourceName throws
    // Resources.NotFoundException if the id is not defined.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
