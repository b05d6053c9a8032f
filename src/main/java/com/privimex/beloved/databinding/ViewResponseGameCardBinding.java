/*
 * Binds the view_response_game_card layout: two ShapeableImageView images, a ShapeTextView badge
 * and a title text view inside a ConstraintLayout root. inflate builds the tree and passes it to
 * bind. bind resolves each child by id and either returns the binding or throws a
 * NullPointerException naming the first missing id.
 */
package com.privimex.beloved.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.privimex.beloved.R;
import com.privimex.beloved.ui.widget.shape.ShapeTextView;

public final class ViewResponseGameCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Filled from id avatarImage. Likewise iconImage comes from thumbnailImage and badgeText from
   * tagText, so the layout ids and these field names do not match one to one.
   */
  @NonNull
  public final ShapeableImageView coverImage;

  @NonNull
  public final ShapeableImageView iconImage;

  @NonNull
  public final ShapeTextView badgeText;

  @NonNull
  public final AppCompatTextView titleText;

  public ViewResponseGameCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView coverImage, @NonNull ShapeableImageView iconImage,
      @NonNull ShapeTextView badgeText, @NonNull AppCompatTextView titleText) {
    this.rootView = rootView;
    this.coverImage = coverImage;
    this.iconImage = iconImage;
    this.badgeText = badgeText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewResponseGameCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching means the parent only supplies layout parameters. addView
    // attaches on request and then needs a non-null parent.
    View root = inflater.inflate(R.layout.view_response_game_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewResponseGameCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.avatarImage;
      ShapeableImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.thumbnailImage;
      ShapeableImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.tagText;
      ShapeTextView badgeText = ViewBindings.findChildViewById(rootView, id);
      if (badgeText == null) {
        break missingId;
      }

      // gameTitleText is checked last, so a layout missing both it and an earlier id reports the
      // earlier one.
      id = R.id.gameTitleText;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a ConstraintLayout, or a ClassCastException is
      // thrown.
      return new ViewResponseGameCardBinding((ConstraintLayout) rootView, coverImage, iconImage,
          badgeText, titleText);
    }
    // Turns the failing numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
