/*
 * Binds a premium screen layout with a ConstraintLayout root to typed fields for its price,
 * product and header views. The inflate method inflates the layout and then delegates to bind.
 * bind resolves every child by resource id in sequence and builds the object only after all
 * eighteen id lookups return a view. A null lookup skips straight to building an error from the
 * last id tried. The root itself fills both rootView and viewMain, so those two fields always
 * refer to the same view in a bound instance.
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

import com.privimex.beloved.ui.view.NavigationView;
import com.privimex.beloved.ui.widget.premium.Premium20DiscountProductMultiLayout;

public final class FragmentPremium20Binding implements ViewBinding {
  /**
   * Returned by getRoot; whatever bind received as its root ends up here.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView description;

  @NonNull
  public final AppCompatImageView imageView2;

  @NonNull
  public final AppCompatTextView keyFeatures;

  @NonNull
  public final AppCompatTextView priceCurrent;

  @NonNull
  public final AppCompatTextView priceDelete;

  @NonNull
  public final AppCompatTextView priceDescription;

  @NonNull
  public final AppCompatTextView priceSale;

  @NonNull
  public final ConstraintLayout priceVg;

  @NonNull
  public final AppCompatImageView productOfMonth;

  @NonNull
  public final AppCompatTextView productOfMonthTitle;

  @NonNull
  public final LinearLayoutCompat recommendedView;

  @NonNull
  public final NavigationView toolbar;

  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final Premium20DiscountProductMultiLayout viewBoxP001;

  @NonNull
  public final AppCompatTextView viewHeader;

  @NonNull
  public final AppCompatTextView viewHeaderAuto;

  @NonNull
  public final AppCompatTextView viewHeaderP;

  /**
   * Filled from the root itself rather than from an id lookup, so it can never be the view
   * reported as missing.
   */
  @NonNull
  public final ConstraintLayout viewMain;

  /**
   * Resolved with the scrollView id from the imported R class, unlike the other fields, which use
   * numeric ids.
   */
  @NonNull
  public final NestedScrollView viewNest;

  /**
   * Performs no validation and just stores each argument, so every guarantee about non-null views
   * comes from bind, not from this constructor.
   */
  public FragmentPremium20Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView description, @NonNull AppCompatImageView imageView2,
      @NonNull AppCompatTextView keyFeatures, @NonNull AppCompatTextView priceCurrent,
      @NonNull AppCompatTextView priceDelete, @NonNull AppCompatTextView priceDescription,
      @NonNull AppCompatTextView priceSale, @NonNull ConstraintLayout priceVg,
      @NonNull AppCompatImageView productOfMonth, @NonNull AppCompatTextView productOfMonthTitle,
      @NonNull LinearLayoutCompat recommendedView, @NonNull NavigationView toolbar,
      @NonNull ConstraintLayout topLayout,
      @NonNull Premium20DiscountProductMultiLayout viewBoxP001,
      @NonNull AppCompatTextView viewHeader, @NonNull AppCompatTextView viewHeaderAuto,
      @NonNull AppCompatTextView viewHeaderP, @NonNull ConstraintLayout viewMain,
      @NonNull NestedScrollView viewNest) {
    this.rootView = rootView;
    this.description = description;
    this.imageView2 = imageView2;
    this.keyFeatures = keyFeatures;
    this.priceCurrent = priceCurrent;
    this.priceDelete = priceDelete;
    this.priceDescription = priceDescription;
    this.priceSale = priceSale;
    this.priceVg = priceVg;
    this.productOfMonth = productOfMonth;
    this.productOfMonthTitle = productOfMonthTitle;
    this.recommendedView = recommendedView;
    this.toolbar = toolbar;
    this.topLayout = topLayout;
    this.viewBoxP001 = viewBoxP001;
    this.viewHeader = viewHeader;
    this.viewHeaderAuto = viewHeaderAuto;
    this.viewHeaderP = viewHeaderP;
    this.viewMain = viewMain;
    this.viewNest = viewNest;
  }

  /**
   * Meets the ViewBinding contract by returning the stored root, typed as ConstraintLayout rather
   * than plain View.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates and binds in one step; the returned binding's getRoot is the freshly inflated view.
   */
  @NonNull
  public static FragmentPremium20Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false so the inflater only reads layout params from parent; whether
    // the view joins parent is decided by attachToParent alone.
    View root = inflater.inflate(2131558605, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true reaches this call on null, so callers that
      // attach must pass a real parent.
      parent.addView(root);
    }
    // Binding runs after any attach, so if bind throws, the inflated view has already been added
    // to parent.
    return bind(root);
  }

  /**
   * Works on any root that contains the required children; the root must also be a
   * ConstraintLayout, since it is cast to that type once all lookups have passed.
   */
  @NonNull
  public static FragmentPremium20Binding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      id = 2131363320;
      // findChildViewById yields null when no child has the id; a child with the id but of another
      // class fails the generic cast at this assignment with a ClassCastException.
      AppCompatTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = 2131363321;
      AppCompatImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = 2131363322;
      AppCompatTextView keyFeatures = ViewBindings.findChildViewById(rootView, id);
      if (keyFeatures == null) {
        break missingId;
      }

      id = 2131363323;
      AppCompatTextView priceCurrent = ViewBindings.findChildViewById(rootView, id);
      if (priceCurrent == null) {
        break missingId;
      }

      id = 2131363324;
      AppCompatTextView priceDelete = ViewBindings.findChildViewById(rootView, id);
      if (priceDelete == null) {
        break missingId;
      }

      id = 2131363325;
      AppCompatTextView priceDescription = ViewBindings.findChildViewById(rootView, id);
      if (priceDescription == null) {
        break missingId;
      }

      id = 2131363326;
      AppCompatTextView priceSale = ViewBindings.findChildViewById(rootView, id);
      if (priceSale == null) {
        break missingId;
      }

      id = 2131363330;
      // Example: if every earlier lookup succeeds but this one returns null, id is 2131363330 at
      // the break, so the message names this view and no later lookup runs.
      ConstraintLayout priceVg = ViewBindings.findChildViewById(rootView, id);
      if (priceVg == null) {
        break missingId;
      }

      id = 2131363345;
      AppCompatImageView productOfMonth = ViewBindings.findChildViewById(rootView, id);
      if (productOfMonth == null) {
        break missingId;
      }

      id = 2131363346;
      AppCompatTextView productOfMonthTitle = ViewBindings.findChildViewById(rootView, id);
      if (productOfMonthTitle == null) {
        break missingId;
      }

      id = 2131363350;
      LinearLayoutCompat recommendedView = ViewBindings.findChildViewById(rootView, id);
      if (recommendedView == null) {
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
      Premium20DiscountProductMultiLayout viewBoxP001 = ViewBindings.findChildViewById(rootView, id);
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

      // Cast here, after every id lookup has passed, so a wrongly typed root is only noticed when
      // all the children exist.
      ConstraintLayout viewMain = (ConstraintLayout) rootView;

      id = R.id.scrollView;
      NestedScrollView viewNest = ViewBindings.findChildViewById(rootView, id);
      if (viewNest == null) {
        break missingId;
      }

      return new FragmentPremium20Binding((ConstraintLayout) rootView, description, imageView2,
          keyFeatures, priceCurrent, priceDelete, priceDescription, priceSale, priceVg,
          productOfMonth, productOfMonthTitle, recommendedView, toolbar, topLayout, viewBoxP001,
          viewHeader, viewHeaderAuto, viewHeaderP, viewMain, viewNest);
    }
    // getResourceName turns the numeric id into its resource name for the message; it throws
    // Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
