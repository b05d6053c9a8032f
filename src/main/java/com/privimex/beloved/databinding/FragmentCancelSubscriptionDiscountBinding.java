/*
 * Binds a fragment layout whose ConstraintLayout root is exposed both as rootView and as
 * headerLayout, with twelve required children such as a footer ConstraintLayout, a NavigationView,
 * image views and text views. inflate creates the view detached, attaches it only on request, and
 * passes it to bind. bind casts the root first and then finds each child in ascending id order. It
 * throws a NullPointerException naming the first missing child, so a returned binding has every
 * field set.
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

import com.privimex.beloved.ui.view.NavigationView;

public final class FragmentCancelSubscriptionDiscountBinding implements ViewBinding {
  @NonNull
  public final AppCompatTextView actionText;

  @NonNull
  public final AppCompatImageView closeImage;

  @NonNull
  public final ConstraintLayout footerLayout;

  /**
   * This is the same object as rootView, because bind assigns the root to both.
   */
  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final AppCompatImageView infoImage;

  @NonNull
  public final AppCompatTextView labelText;

  @NonNull
  public final AppCompatTextView noteText;

  @NonNull
  public final NavigationView navigationView;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView priceText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView valueText;

  /**
   * Many parameters share a view type, so this order must match the argument list in bind. A swap
   * would compile and bind the wrong views.
   */
  public FragmentCancelSubscriptionDiscountBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout headerLayout, @NonNull ConstraintLayout footerLayout,
      @NonNull AppCompatTextView actionText, @NonNull AppCompatTextView labelText,
      @NonNull AppCompatImageView closeImage, @NonNull NavigationView navigationView,
      @NonNull AppCompatImageView iconImage, @NonNull AppCompatImageView infoImage,
      @NonNull AppCompatTextView noteText, @NonNull AppCompatTextView priceText,
      @NonNull AppCompatTextView subtitleText, @NonNull AppCompatTextView titleText,
      @NonNull AppCompatTextView valueText) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.footerLayout = footerLayout;
    this.actionText = actionText;
    this.labelText = labelText;
    this.closeImage = closeImage;
    this.navigationView = navigationView;
    this.iconImage = iconImage;
    this.infoImage = infoImage;
    this.noteText = noteText;
    this.priceText = priceText;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCancelSubscriptionDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached so the parent only supplies layout params. addView below runs
    // only when requested and requires a non-null parent.
    View root = inflater.inflate(2131558570, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCancelSubscriptionDiscountBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      // headerLayout is the root itself, not a child, because findChildViewById searches only
      // below the root. The cast comes before every lookup, so a root of another class throws
      // ClassCastException before any missing child is reported.
      ConstraintLayout headerLayout = (ConstraintLayout) rootView;

      // Worked example: if footerLayout is found but actionText is not, id is 2131363998 when the
      // block is left, and the message carries that resource's name.
      id = 2131363033;
      ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = 2131363998;
      AppCompatTextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      id = 2131364000;
      AppCompatTextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = 2131364051;
      AppCompatImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = 2131364058;
      // A view under this id that is not a NavigationView fails at the assignment cast rather than
      // at the null check.
      NavigationView navigationView = ViewBindings.findChildViewById(rootView, id);
      if (navigationView == null) {
        break missingId;
      }

      id = 2131364061;
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = 2131364077;
      AppCompatImageView infoImage = ViewBindings.findChildViewById(rootView, id);
      if (infoImage == null) {
        break missingId;
      }

      id = 2131364092;
      AppCompatTextView noteText = ViewBindings.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }

      id = 2131364112;
      AppCompatTextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = 2131364144;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131364183;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131364193;
      AppCompatTextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      // Reached only after all twelve child lookups succeed; the root is passed again for
      // headerLayout.
      return new FragmentCancelSubscriptionDiscountBinding((ConstraintLayout) rootView,
          headerLayout, footerLayout, actionText, labelText, closeImage, navigationView,
          iconImage, infoImage, noteText, priceText, subtitleText, titleText, valueText);
    }
    // getResourceName converts the failing id into its resource name for the message, and throws
    // Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
