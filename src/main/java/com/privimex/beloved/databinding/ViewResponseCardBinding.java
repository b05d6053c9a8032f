/*
 * Binds the view_response_card layout: a MaterialCardView root holding two text views, an avatar
 * image and an inner ConstraintLayout. inflate builds the tree and passes it to bind, which
 * resolves the four children by id one after another. Either all four are found and a binding is
 * returned, or a NullPointerException names the first id that was not found.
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

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.privimex.beloved.R;

public final class ViewResponseCardBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView bodyText;

  /**
   * Filled from the view with id cardAvatarImage.
   */
  @NonNull
  public final ShapeableImageView avatarImage;

  @NonNull
  public final ConstraintLayout contentLayout;

  public ViewResponseCardBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView bodyText,
      @NonNull ShapeableImageView avatarImage, @NonNull ConstraintLayout contentLayout) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.bodyText = bodyText;
    this.avatarImage = avatarImage;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewResponseCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, while the parent still shapes the layout
    // parameters. addView below attaches when asked and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_response_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewResponseCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Order matters only for the error: if titleText and contentLayout are both absent, the
      // message names titleText.
      id = R.id.titleText;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.bodyText;
      AppCompatTextView bodyText = ViewBindings.findChildViewById(rootView, id);
      if (bodyText == null) {
        break missingId;
      }

      id = R.id.cardAvatarImage;
      // The generic lookup casts to the declared type on assignment. A view with this id but of
      // another class therefore throws ClassCastException rather than producing null.
      ShapeableImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // The root must be a MaterialCardView for this cast to succeed.
      return new ViewResponseCardBinding((MaterialCardView) rootView, titleText, bodyText,
          avatarImage, contentLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
