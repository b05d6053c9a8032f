/*
 * Holds typed references to a card layout's root and six child views. inflate builds the layout
 * and passes its root to bind. bind looks the children up by id in a fixed order and constructs
 * the holder only when every one is found. The first missing id is reported by resource name in a
 * NullPointerException.
 */
package com.privimex.beloved.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.privimex.beloved.R;

public final class ViewWaitingCardBinding implements ViewBinding {
  /**
   * Same object that was passed to bind, cast to the card type; getRoot returns it.
   */
  @NonNull
  public final MaterialCardView rootCard;

  @NonNull
  public final AppCompatTextView avatarInitials;

  @NonNull
  public final ShapeableImageView avatarImage;

  @NonNull
  public final ShapeableImageView iconImage;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView statusText;

  @NonNull
  public final AppCompatTextView timeText;

  public ViewWaitingCardBinding(@NonNull MaterialCardView rootCard,
      @NonNull AppCompatTextView avatarInitials, @NonNull ShapeableImageView avatarImage,
      @NonNull ShapeableImageView iconImage, @NonNull AppCompatTextView subtitleText,
      @NonNull AppCompatTextView statusText, @NonNull AppCompatTextView timeText) {
    this.rootCard = rootCard;
    this.avatarInitials = avatarInitials;
    this.avatarImage = avatarImage;
    this.iconImage = iconImage;
    this.subtitleText = subtitleText;
    this.statusText = statusText;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootCard;
  }

  @NonNull
  public static ViewWaitingCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets parent shape the layout params while the card
    // itself, not parent, is returned; attaching is then done by hand. When attachToParent is
    // true, parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.view_waiting_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWaitingCardBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a miss can be reported by resource name.
    int id;
    // Each failed lookup breaks out of this block with id still set to that view's id. For
    // example, if avatarInitials and avatarImage are found but iconImage is not, the message names
    // iconImage and the later ids are never checked.
    missingId: {
      id = R.id.avatarInitials;
      AppCompatTextView avatarInitials = ViewBindings.findChildViewById(rootView, id);
      if (avatarInitials == null) {
        break missingId;
      }

      id = R.id.avatarImage;
      ShapeableImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.iconImage;
      ShapeableImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.statusText;
      AppCompatTextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.timeText;
      AppCompatTextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's top element is not a MaterialCardView.
      return new ViewWaitingCardBinding((MaterialCardView) rootView, avatarInitials, avatarImage,
          iconImage, subtitleText, statusText, timeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
