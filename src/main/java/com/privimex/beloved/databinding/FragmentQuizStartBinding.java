/*
 * Gives typed access to the twelve child views of a layout with a ConstraintLayout root, among
 * them a ShapeableImageView and custom ShapeView, NavigationView and ContentFavoriteLayout
 * widgets. inflate turns a layout resource into that tree and delegates to bind. bind finds each
 * child by id in a fixed order and either builds the binding or throws, naming the first id it
 * could not find. All fields are final, so a binding keeps pointing at the tree it was built from.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.privimex.beloved.ui.view.NavigationView;
import com.privimex.beloved.ui.widget.content.ContentFavoriteLayout;
import com.privimex.beloved.ui.widget.shape.ShapeView;

public final class FragmentQuizStartBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Looked up with id 2131362128, the same id FragmentQuizResultBinding uses for favoriteButton.
   */
  @NonNull
  public final ContentFavoriteLayout likeButton;

  @NonNull
  public final ShapeView badgeShape;

  @NonNull
  public final AppCompatTextView badgeText;

  @NonNull
  public final ShapeView progressShape;

  @NonNull
  public final AppCompatTextView progressText;

  @NonNull
  public final AppCompatImageView closeIcon;

  @NonNull
  public final ShapeableImageView avatarImage;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final NavigationView statusView;

  @NonNull
  public final ShapeView actionShape;

  @NonNull
  public final AppCompatTextView hintText;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * Assigns each reference without a null check; bind is the path that guarantees all twelve
   * children exist before this runs.
   */
  public FragmentQuizStartBinding(@NonNull ConstraintLayout rootView,
      @NonNull ContentFavoriteLayout likeButton, @NonNull ShapeView badgeShape,
      @NonNull AppCompatTextView badgeText, @NonNull ShapeView progressShape,
      @NonNull AppCompatTextView progressText, @NonNull AppCompatImageView closeIcon,
      @NonNull ShapeableImageView avatarImage, @NonNull AppCompatImageView iconImage,
      @NonNull NavigationView statusView, @NonNull ShapeView actionShape,
      @NonNull AppCompatTextView hintText, @NonNull AppCompatTextView titleText) {
    this.rootView = rootView;
    this.likeButton = likeButton;
    this.badgeShape = badgeShape;
    this.badgeText = badgeText;
    this.progressShape = progressShape;
    this.progressText = progressText;
    this.closeIcon = closeIcon;
    this.avatarImage = avatarImage;
    this.iconImage = iconImage;
    this.statusView = statusView;
    this.actionShape = actionShape;
    this.hintText = hintText;
    this.titleText = titleText;
  }

  /**
   * Returns the root view that inflate or the caller passed to bind, already cast to
   * ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuizStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives root layout params from parent. addView
    // then attaches it once, and it requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(2131558622, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires a ConstraintLayout whose descendants include all twelve ids. The lookups search below
   * rootView, and the first null stops the search.
   */
  @NonNull
  public static FragmentQuizStartBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Checked first: if this id is absent, id is set to 2131362128 and the error names it even
      // when later views are also missing.
      ContentFavoriteLayout likeButton = ViewBindings.findChildViewById(rootView, 2131362128);
      if (likeButton == null) {
        id = 2131362128;
        break missingId;
      }

      // Each typed lookup casts on assignment, so a view of the wrong class under an id throws
      // ClassCastException here rather than the missing-view error.
      ShapeView badgeShape = ViewBindings.findChildViewById(rootView, 2131363580);
      if (badgeShape == null) {
        id = 2131363580;
        break missingId;
      }

      AppCompatTextView badgeText = ViewBindings.findChildViewById(rootView, 2131363581);
      if (badgeText == null) {
        id = 2131363581;
        break missingId;
      }

      ShapeView progressShape = ViewBindings.findChildViewById(rootView, 2131363582);
      if (progressShape == null) {
        id = 2131363582;
        break missingId;
      }

      AppCompatTextView progressText = ViewBindings.findChildViewById(rootView, 2131363583);
      if (progressText == null) {
        id = 2131363583;
        break missingId;
      }

      AppCompatImageView closeIcon = ViewBindings.findChildViewById(rootView, 2131363584);
      if (closeIcon == null) {
        id = 2131363584;
        break missingId;
      }

      ShapeableImageView avatarImage = ViewBindings.findChildViewById(rootView, 2131363585);
      if (avatarImage == null) {
        id = 2131363585;
        break missingId;
      }

      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, 2131363586);
      if (iconImage == null) {
        id = 2131363586;
        break missingId;
      }

      // This is the app's own NavigationView from com.privimex.beloved.ui.view, as imported, not
      // a library class of the same name.
      NavigationView statusView = ViewBindings.findChildViewById(rootView, 2131363587);
      if (statusView == null) {
        id = 2131363587;
        break missingId;
      }

      ShapeView actionShape = ViewBindings.findChildViewById(rootView, 2131363588);
      if (actionShape == null) {
        id = 2131363588;
        break missingId;
      }

      AppCompatTextView hintText = ViewBindings.findChildViewById(rootView, 2131363589);
      if (hintText == null) {
        id = 2131363589;
        break missingId;
      }

      // Last check; passing it means all twelve lookups succeeded.
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, 2131363590);
      if (titleText == null) {
        id = 2131363590;
        break missingId;
      }

      // A root that is a ViewGroup but not a ConstraintLayout can pass every lookup and still fail
      // this cast with ClassCastException.
      return new FragmentQuizStartBinding((ConstraintLayout) rootView, likeButton, badgeShape,
          badgeText, progressShape, progressText, closeIcon, avatarImage, iconImage, statusView,
          actionShape, hintText, titleText);
    }
    // The numeric id is turned into its resource name for the message; an id that cannot be
    // resolved throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
