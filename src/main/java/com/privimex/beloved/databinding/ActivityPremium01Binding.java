/*
 * Binds a premium offer layout whose ConstraintLayout root holds header, banner and footer
 * layouts, a shadowed frame, images, several text views and a ShapeTextView. inflate creates the
 * tree and passes it to bind, which resolves twelve children in declaration order. The first child
 * not found triggers a NullPointerException naming its resource. Callers without a container call
 * inflate with null and false.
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

import com.privimex.beloved.ui.view.ShadowFrameLayout;
import com.privimex.beloved.ui.widget.shape.ShapeTextView;

/**
 * Every field is final and set once by the constructor, which bind calls only after all twelve
 * lookups succeed.
 */
public final class ActivityPremium01Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final ShadowFrameLayout shadowContainer;

  @NonNull
  public final ConstraintLayout bannerLayout;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final AppCompatTextView priceText;

  @NonNull
  public final AppCompatTextView originalPriceText;

  @NonNull
  public final AppCompatImageView badgeImage;

  @NonNull
  public final AppCompatTextView descriptionText;

  @NonNull
  public final ShapeTextView subscribeButton;

  @NonNull
  public final AppCompatTextView footnoteText;

  public ActivityPremium01Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout headerLayout, @NonNull ShadowFrameLayout shadowContainer,
      @NonNull ConstraintLayout bannerLayout, @NonNull AppCompatImageView iconImage,
      @NonNull AppCompatTextView titleText, @NonNull ConstraintLayout footerLayout,
      @NonNull AppCompatTextView priceText, @NonNull AppCompatTextView originalPriceText,
      @NonNull AppCompatImageView badgeImage, @NonNull AppCompatTextView descriptionText,
      @NonNull ShapeTextView subscribeButton, @NonNull AppCompatTextView footnoteText) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.shadowContainer = shadowContainer;
    this.bannerLayout = bannerLayout;
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.footerLayout = footerLayout;
    this.priceText = priceText;
    this.originalPriceText = originalPriceText;
    this.badgeImage = badgeImage;
    this.descriptionText = descriptionText;
    this.subscribeButton = subscribeButton;
    this.footnoteText = footnoteText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPremium01Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params while inflating. The root is attached
    // afterwards by addView, so true with a null parent fails there.
    View root = inflater.inflate(2131558479, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPremium01Binding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID in id before searching. A null result breaks straight to the throw,
    // and later children are never searched.
    missingId: {
      id = 2131363330;
      ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = 2131363331;
      ShadowFrameLayout shadowContainer = ViewBindings.findChildViewById(rootView, id);
      if (shadowContainer == null) {
        break missingId;
      }

      // The IDs searched are not consecutive, which does not matter because each lookup stands
      // alone.
      id = 2131363375;
      ConstraintLayout bannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (bannerLayout == null) {
        break missingId;
      }

      id = 2131363376;
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = 2131363398;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131363402;
      // headerLayout, bannerLayout and footerLayout share the ConstraintLayout type, so only their
      // distinct IDs keep them apart.
      ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = 2131363403;
      AppCompatTextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = 2131363407;
      AppCompatTextView originalPriceText = ViewBindings.findChildViewById(rootView, id);
      if (originalPriceText == null) {
        break missingId;
      }

      id = 2131363414;
      AppCompatImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      id = 2131363415;
      AppCompatTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = 2131363416;
      // findChildViewById casts to the declared type, so a view with this ID that is not a
      // ShapeTextView throws ClassCastException.
      ShapeTextView subscribeButton = ViewBindings.findChildViewById(rootView, id);
      if (subscribeButton == null) {
        break missingId;
      }

      id = 2131363428;
      AppCompatTextView footnoteText = ViewBindings.findChildViewById(rootView, id);
      if (footnoteText == null) {
        break missingId;
      }

      // The twelve children follow the root in constructor order. Several share a type, so an
      // order slip would still compile.
      return new ActivityPremium01Binding((ConstraintLayout) rootView, headerLayout,
          shadowContainer, bannerLayout, iconImage, titleText, footerLayout, priceText,
          originalPriceText, badgeImage, descriptionText, subscribeButton, footnoteText);
    }
    // getResourceName turns the failing ID into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
