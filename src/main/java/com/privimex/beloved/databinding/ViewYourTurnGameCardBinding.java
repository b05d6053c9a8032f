/*
 * Holds typed references to a layout whose root is a ConstraintLayout with two shaped images and
 * one plain image inside. inflate builds the layout and passes the root to bind. bind looks the
 * three children up by id in order and builds the holder only when all are found; otherwise it
 * throws a NullPointerException that names the first missing id.
 */
package com.privimex.beloved.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.privimex.beloved.R;

public final class ViewYourTurnGameCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ShapeableImageView avatarImage;

  @NonNull
  public final ShapeableImageView thumbImage;

  @NonNull
  public final AppCompatImageView iconImage;

  public ViewYourTurnGameCardBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ShapeableImageView avatarImage, @NonNull ShapeableImageView thumbImage,
      @NonNull AppCompatImageView iconImage) {
    this.rootLayout = rootLayout;
    this.avatarImage = avatarImage;
    this.thumbImage = thumbImage;
    this.iconImage = iconImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ViewYourTurnGameCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false returns the layout root rather than
    // parent; attaching is then done by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_your_turn_game_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewYourTurnGameCardBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a miss can be reported by resource name.
    int id;
    missingId: {
      // The ids gameAvatarImage and gameIconImage differ from the field names avatarImage and
      // iconImage, while thumbImage matches; search the layout by the id.
      id = R.id.gameAvatarImage;
      ShapeableImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.thumbImage;
      ShapeableImageView thumbImage = ViewBindings.findChildViewById(rootView, id);
      if (thumbImage == null) {
        break missingId;
      }

      id = R.id.gameIconImage;
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's top element is not a ConstraintLayout.
      return new ViewYourTurnGameCardBinding((ConstraintLayout) rootView, avatarImage, thumbImage,
          iconImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
