/*
 * Wraps the item_challenge_memory_museum_head layout as a binding that holds its root
 * ConstraintLayout and twelve required children as final fields. Four of the children are
 * ShapeableImageViews, two are text views, and one is the ChallengeMemoryMuseumImageView type also
 * used by the image item binding. inflate creates the tree and defers to bind. bind resolves the
 * children in declaration order and constructs the binding only if every one is present. Otherwise
 * it throws a NullPointerException naming the first absent id.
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
import com.privimex.beloved.R;
import com.privimex.beloved.ui.view.ChallengeMemoryMuseumImageView;

public final class ItemChallengeMemoryMuseumHeadBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ChallengeMemoryMuseumImageView imageView;

  @NonNull
  public final AppCompatImageView badgeImage;

  @NonNull
  public final ShapeableImageView avatarImage;

  @NonNull
  public final AppCompatImageView frameImage;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final ShapeableImageView borderImage;

  @NonNull
  public final ShapeableImageView ringImage;

  @NonNull
  public final AppCompatImageView overlayImage;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final ShapeableImageView thumbImage;

  @NonNull
  public final AppCompatImageView shadowImage;

  @NonNull
  public final AppCompatImageView iconImage;

  public ItemChallengeMemoryMuseumHeadBinding(@NonNull ConstraintLayout rootView,
      @NonNull ChallengeMemoryMuseumImageView imageView, @NonNull AppCompatImageView badgeImage,
      @NonNull ShapeableImageView avatarImage, @NonNull AppCompatImageView frameImage,
      @NonNull AppCompatTextView subtitleText, @NonNull ShapeableImageView borderImage,
      @NonNull ShapeableImageView ringImage, @NonNull AppCompatImageView overlayImage,
      @NonNull AppCompatTextView titleText, @NonNull ShapeableImageView thumbImage,
      @NonNull AppCompatImageView shadowImage, @NonNull AppCompatImageView iconImage) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.badgeImage = badgeImage;
    this.avatarImage = avatarImage;
    this.frameImage = frameImage;
    this.subtitleText = subtitleText;
    this.borderImage = borderImage;
    this.ringImage = ringImage;
    this.overlayImage = overlayImage;
    this.titleText = titleText;
    this.thumbImage = thumbImage;
    this.shadowImage = shadowImage;
    this.iconImage = iconImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChallengeMemoryMuseumHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent but not attached, so it gets layout parameters matching
    // the parent without being added yet.
    View root = inflater.inflate(R.layout.item_challenge_memory_museum_head, parent, false);
    // Attaching needs a non-null parent; with attachToParent true and parent null, addView fails
    // here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChallengeMemoryMuseumHeadBinding bind(@NonNull View rootView) {
    // Reassigned before every lookup, so on a break it holds the id of the child that was not
    // found.
    int id;
    // Twelve lookups run in the order of the constructor's parameters. The first null leaves the
    // block, so the remaining lookups are skipped and only one missing id is ever reported.
    missingId: {
      id = R.id.imageView;
      ChallengeMemoryMuseumImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.badgeImage;
      AppCompatImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      id = R.id.avatarImage;
      ShapeableImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.frameImage;
      AppCompatImageView frameImage = ViewBindings.findChildViewById(rootView, id);
      if (frameImage == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.borderImage;
      ShapeableImageView borderImage = ViewBindings.findChildViewById(rootView, id);
      if (borderImage == null) {
        break missingId;
      }

      id = R.id.ringImage;
      ShapeableImageView ringImage = ViewBindings.findChildViewById(rootView, id);
      if (ringImage == null) {
        break missingId;
      }

      id = R.id.overlayImage;
      AppCompatImageView overlayImage = ViewBindings.findChildViewById(rootView, id);
      if (overlayImage == null) {
        break missingId;
      }

      id = R.id.titleText;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.thumbImage;
      ShapeableImageView thumbImage = ViewBindings.findChildViewById(rootView, id);
      if (thumbImage == null) {
        break missingId;
      }

      id = R.id.shadowImage;
      AppCompatImageView shadowImage = ViewBindings.findChildViewById(rootView, id);
      if (shadowImage == null) {
        break missingId;
      }

      id = R.id.iconImage;
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      // Only reachable after all twelve children are found; rootView must be a ConstraintLayout
      // for this cast to succeed.
      return new ItemChallengeMemoryMuseumHeadBinding((ConstraintLayout) rootView, imageView,
          badgeImage, avatarImage, frameImage, subtitleText, borderImage, ringImage, overlayImage,
          titleText, thumbImage, shadowImage, iconImage);
    }
    // getResourceName turns the numeric id into readable package:type/name text, and throws
    // Resources.NotFoundException itself if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
