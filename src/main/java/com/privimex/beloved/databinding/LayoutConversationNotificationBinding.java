/*
 * Wraps a layout whose root is a MaterialCardView rather than a plain layout, and binds five
 * required child views: two shapeable images, an icon and two text views. inflate creates the
 * layout resource detached, attaches it when asked, and hands the root to bind. bind resolves the
 * children in a fixed order and throws if any is absent, so it never returns a partial result.
 */
package com.privimex.beloved.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

public final class LayoutConversationNotificationBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootCard;

  @NonNull
  public final ShapeableImageView avatarImage;

  @NonNull
  public final AppCompatImageView firstIconView;

  @NonNull
  public final ShapeableImageView secondImageView;

  @NonNull
  public final AppCompatTextView firstTextView;

  @NonNull
  public final AppCompatTextView secondTextView;

  public LayoutConversationNotificationBinding(@NonNull MaterialCardView rootView,
      @NonNull ShapeableImageView avatarImage, @NonNull AppCompatImageView firstIconView,
      @NonNull ShapeableImageView secondImageView, @NonNull AppCompatTextView firstTextView,
      @NonNull AppCompatTextView secondTextView) {
    // getRoot returns this card, so the card, not a parent layout, is what a caller adds to or
    // removes from the view hierarchy.
    this.rootCard = rootView;
    this.avatarImage = avatarImage;
    this.firstIconView = firstIconView;
    this.secondImageView = secondImageView;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootCard;
  }

  @NonNull
  public static LayoutConversationNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached makes inflate return the card itself, which is what bind casts. With
    // attachToParent true, parent must be non-null for addView.
    View root = inflater.inflate(2131558759, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutConversationNotificationBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search, so when a lookup returns null the break carries the
    // failing ID out of the block. Lookups after the first failure are skipped.
    missingId: {
      id = 2131363184;
      ShapeableImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = 2131363185;
      AppCompatImageView firstIconView = ViewBindings.findChildViewById(rootView, id);
      if (firstIconView == null) {
        break missingId;
      }

      id = 2131363186;
      ShapeableImageView secondImageView = ViewBindings.findChildViewById(rootView, id);
      if (secondImageView == null) {
        break missingId;
      }

      id = 2131363187;
      AppCompatTextView firstTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstTextView == null) {
        break missingId;
      }

      id = 2131363191;
      AppCompatTextView secondTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondTextView == null) {
        break missingId;
      }

      // The cast to MaterialCardView happens only after all five children are found. A root of any
      // other class fails here with ClassCastException.
      return new LayoutConversationNotificationBinding((MaterialCardView) rootView, avatarImage,
          firstIconView, secondImageView, firstTextView, secondTextView);
    }
    // The numeric ID is turned into its resource name for the message, and getResourceName throws
    // Resources.NotFoundException for an unknown ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
