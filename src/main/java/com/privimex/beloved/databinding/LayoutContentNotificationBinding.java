/*
 * Gives typed access to a notification card: a MaterialCardView root holding avatar, badge and
 * thumbnail images, a title, a footer ConstraintLayout and a time text. inflate builds the card
 * from its layout resource and hands the root to bind. bind casts the root first, then looks up
 * the six children in order, and throws naming the first one that is missing. contentCard is the
 * root itself, so it and rootView are one object.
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

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.privimex.beloved.R;

public final class LayoutContentNotificationBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  /**
   * This is the same instance as rootView.
   */
  @NonNull
  public final MaterialCardView contentCard;

  @NonNull
  public final ShapeableImageView avatarImage;

  @NonNull
  public final AppCompatImageView badgeImage;

  @NonNull
  public final ShapeableImageView thumbnailImage;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final AppCompatTextView timeText;

  public LayoutContentNotificationBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView contentCard, @NonNull ShapeableImageView avatarImage,
      @NonNull AppCompatImageView badgeImage, @NonNull ShapeableImageView thumbnailImage,
      @NonNull AppCompatTextView titleText, @NonNull ConstraintLayout footerLayout,
      @NonNull AppCompatTextView timeText) {
    this.rootView = rootView;
    this.contentCard = contentCard;
    this.avatarImage = avatarImage;
    this.badgeImage = badgeImage;
    this.thumbnailImage = thumbnailImage;
    this.titleText = titleText;
    this.footerLayout = footerLayout;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutContentNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater reads layout params from parent but does not attach, so the returned view is
    // always the card root that bind expects.
    View root = inflater.inflate(R.layout.layout_content_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutContentNotificationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a MaterialCardView fails with
      // ClassCastException even when every child exists. Because findChildViewById never matches
      // the root itself, the root is not searched for.
      MaterialCardView contentCard = (MaterialCardView) rootView;

      id = R.id.avatar_image;
      ShapeableImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.badge_image;
      AppCompatImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      id = R.id.thumbnail_image;
      ShapeableImageView thumbnailImage = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailImage == null) {
        break missingId;
      }

      id = R.id.title_text;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.footer_layout;
      // findChildViewById calls findViewById on each direct child of the root, so views nested
      // deeper in the tree are still found.
      ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.time_text;
      AppCompatTextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      return new LayoutContentNotificationBinding((MaterialCardView) rootView, contentCard,
          avatarImage, badgeImage, thumbnailImage, titleText, footerLayout, timeText);
    }
    // For example, if title_text and time_text are both absent, id still holds title_text's id
    // when the block is left, so only title_text is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
