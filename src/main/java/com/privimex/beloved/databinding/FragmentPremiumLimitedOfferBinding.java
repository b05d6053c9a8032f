/*
 * Binds the fragment_premium_limited_offer layout to twenty typed final view fields plus its root.
 * The inflate method builds the layout without attaching it, adds it to the parent only when
 * asked, and hands the root to bind. The bind method resolves each view by id in a fixed order and
 * stops at the first absent one. It then reports that one by resource name through a
 * NullPointerException. Only when every lookup succeeds is the binding constructed, so a returned
 * binding never holds a null field.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privimex.beloved.R;

/**
 * The fields form one snapshot of a single inflated tree, and nothing in this class updates them
 * if views are later removed or replaced.
 */
public final class FragmentPremiumLimitedOfferBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView badgeText;

  @NonNull
  public final AppCompatTextView discountText;

  @NonNull
  public final AppCompatTextView originalPriceText;

  @NonNull
  public final ConstraintLayout bannerLayout;

  @NonNull
  public final ConstraintLayout timerLayout;

  @NonNull
  public final ConstraintLayout buttonLayout;

  @NonNull
  public final AppCompatTextView buyText;

  @NonNull
  public final ConstraintLayout detailLayout;

  @NonNull
  public final AppCompatTextView detailText;

  @NonNull
  public final ConstraintLayout promoLayout;

  @NonNull
  public final AppCompatTextView promoText;

  @NonNull
  public final AppCompatImageView pushImage;

  /**
   * Filled from R.id.labelView. The value is typed as a ConstraintLayout here, so the view with
   * that id in this layout must be a ConstraintLayout, or the assignment in bind fails with
   * ClassCastException.
   */
  @NonNull
  public final ConstraintLayout priceLayout;

  @NonNull
  public final ConstraintLayout progressLayout;

  @NonNull
  public final AppCompatTextView progressText;

  /**
   * Filled from R.id.offerRatingText, not from an id called ratingText.
   */
  @NonNull
  public final AppCompatTextView ratingText;

  @NonNull
  public final AppCompatTextView noticeText;

  @NonNull
  public final AppCompatTextView footerText;

  @NonNull
  public final AppCompatTextView infoText;

  @NonNull
  public final AppCompatTextView disclaimerText;

  /**
   * Performs no validation. The parameter order must match the argument order used in bind,
   * because many parameters share a type and a swap would still compile.
   */
  public FragmentPremiumLimitedOfferBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView badgeText, @NonNull AppCompatTextView discountText,
      @NonNull AppCompatTextView originalPriceText, @NonNull ConstraintLayout bannerLayout,
      @NonNull ConstraintLayout timerLayout, @NonNull ConstraintLayout buttonLayout,
      @NonNull AppCompatTextView buyText, @NonNull ConstraintLayout detailLayout,
      @NonNull AppCompatTextView detailText, @NonNull ConstraintLayout promoLayout,
      @NonNull AppCompatTextView promoText, @NonNull AppCompatImageView pushImage,
      @NonNull ConstraintLayout priceLayout, @NonNull ConstraintLayout progressLayout,
      @NonNull AppCompatTextView progressText, @NonNull AppCompatTextView ratingText,
      @NonNull AppCompatTextView noticeText, @NonNull AppCompatTextView footerText,
      @NonNull AppCompatTextView infoText, @NonNull AppCompatTextView disclaimerText) {
    this.rootView = rootView;
    this.badgeText = badgeText;
    this.discountText = discountText;
    this.originalPriceText = originalPriceText;
    this.bannerLayout = bannerLayout;
    this.timerLayout = timerLayout;
    this.buttonLayout = buttonLayout;
    this.buyText = buyText;
    this.detailLayout = detailLayout;
    this.detailText = detailText;
    this.promoLayout = promoLayout;
    this.promoText = promoText;
    this.pushImage = pushImage;
    this.priceLayout = priceLayout;
    this.progressLayout = progressLayout;
    this.progressText = progressText;
    this.ratingText = ratingText;
    this.noticeText = noticeText;
    this.footerText = footerText;
    this.infoText = infoText;
    this.disclaimerText = disclaimerText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root passed to bind, which is also the view inflate created.
    return rootView;
  }

  @NonNull
  public static FragmentPremiumLimitedOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument means the inflater never attaches the root itself. The parent is used
    // only to build layout params.
    View root = inflater.inflate(R.layout.fragment_premium_limited_offer, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent set to true throws a NullPointerException at
      // this addView call.
      parent.addView(root);
    }
    // bind is the only path that produces the binding, so inflate gives the same missing-view
    // checks as binding an already inflated root.
    return bind(root);
  }

  @NonNull
  public static FragmentPremiumLimitedOfferBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Every lookup follows the same pattern: assign id, search, and break on null. Because of
    // this, id names the first view missing in this order; for example, a layout lacking both
    // promoText and footerText reports promoText.
    missingId: {
      id = R.id.badgeText;
      AppCompatTextView badgeText = ViewBindings.findChildViewById(rootView, id);
      if (badgeText == null) {
        break missingId;
      }

      id = R.id.discountText;
      AppCompatTextView discountText = ViewBindings.findChildViewById(rootView, id);
      if (discountText == null) {
        break missingId;
      }

      id = R.id.originalPriceText;
      AppCompatTextView originalPriceText = ViewBindings.findChildViewById(rootView, id);
      if (originalPriceText == null) {
        break missingId;
      }

      id = R.id.bannerLayout;
      ConstraintLayout bannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (bannerLayout == null) {
        break missingId;
      }

      id = R.id.timerLayout;
      ConstraintLayout timerLayout = ViewBindings.findChildViewById(rootView, id);
      if (timerLayout == null) {
        break missingId;
      }

      id = R.id.buttonLayout;
      ConstraintLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.buyText;
      AppCompatTextView buyText = ViewBindings.findChildViewById(rootView, id);
      if (buyText == null) {
        break missingId;
      }

      id = R.id.detailLayout;
      ConstraintLayout detailLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailLayout == null) {
        break missingId;
      }

      id = R.id.detailText;
      AppCompatTextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = R.id.promoLayout;
      ConstraintLayout promoLayout = ViewBindings.findChildViewById(rootView, id);
      if (promoLayout == null) {
        break missingId;
      }

      id = R.id.promoText;
      AppCompatTextView promoText = ViewBindings.findChildViewById(rootView, id);
      if (promoText == null) {
        break missingId;
      }

      id = R.id.pushImage;
      AppCompatImageView pushImage = ViewBindings.findChildViewById(rootView, id);
      if (pushImage == null) {
        break missingId;
      }

      // The same id name, labelView, is bound with different view types by different layouts. The
      // type is fixed per layout, and here it is ConstraintLayout.
      id = R.id.labelView;
      ConstraintLayout priceLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceLayout == null) {
        break missingId;
      }

      id = R.id.progressLayout;
      ConstraintLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.progressText;
      AppCompatTextView progressText = ViewBindings.findChildViewById(rootView, id);
      if (progressText == null) {
        break missingId;
      }

      // The field named ratingText receives the offerRatingText view.
      id = R.id.offerRatingText;
      AppCompatTextView ratingText = ViewBindings.findChildViewById(rootView, id);
      if (ratingText == null) {
        break missingId;
      }

      id = R.id.noticeText;
      AppCompatTextView noticeText = ViewBindings.findChildViewById(rootView, id);
      if (noticeText == null) {
        break missingId;
      }

      id = R.id.footerText;
      AppCompatTextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.infoText;
      AppCompatTextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.disclaimerText;
      AppCompatTextView disclaimerText = ViewBindings.findChildViewById(rootView, id);
      if (disclaimerText == null) {
        break missingId;
      }

      // Reached only if all twenty lookups returned non-null. The cast of rootView to
      // ConstraintLayout is the last check, and it throws ClassCastException for any other root
      // type.
      return new FragmentPremiumLimitedOfferBinding((ConstraintLayout) rootView, badgeText,
          discountText, originalPriceText, bannerLayout, timerLayout, buttonLayout, buyText,
          detailLayout, detailText, promoLayout, promoText, pushImage, priceLayout, progressLayout,
          progressText, ratingText, noticeText, footerText, infoText, disclaimerText);
    }
    // The resource name, such as "com.privimex.beloved:id/footerText", is appended so the
    // NullPointerException identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException even though the fault is a missing view. Callers
    // catching a specific exception type need to expect that.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
