/*
 * Binds the view_response_conversation_card layout: title and message text views, two
 * ShapeableImageView images and a ShapeTextView tag, all under a ConstraintLayout root. inflate
 * creates the tree and hands it to bind, which looks up the five children by id in field order.
 * bind returns a complete binding or throws a NullPointerException carrying the resource name of
 * the first id it could not find.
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

public final class ViewResponseConversationCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Filled from the view with id conversationTitleText.
   */
  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView messageText;

  @NonNull
  public final ShapeableImageView avatarImage;

  @NonNull
  public final ShapeableImageView thumbnailImage;

  @NonNull
  public final ShapeTextView tagText;

  public ViewResponseConversationCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView messageText,
      @NonNull ShapeableImageView avatarImage, @NonNull ShapeableImageView thumbnailImage,
      @NonNull ShapeTextView tagText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.messageText = messageText;
    this.avatarImage = avatarImage;
    this.thumbnailImage = thumbnailImage;
    this.tagText = tagText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewResponseConversationCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached means the parent only provides layout parameters. The optional addView
    // that follows needs a non-null parent.
    View root = inflater.inflate(R.layout.view_response_conversation_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewResponseConversationCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // This id is checked first, so if it and any later id are both absent, the message names
      // conversationTitleText.
      id = R.id.conversationTitleText;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.messageText;
      AppCompatTextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.avatarImage;
      ShapeableImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.thumbnailImage;
      ShapeableImageView thumbnailImage = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailImage == null) {
        break missingId;
      }

      id = R.id.tagText;
      // A view with id tagText that is not a ShapeTextView fails this assignment with
      // ClassCastException.
      ShapeTextView tagText = ViewBindings.findChildViewById(rootView, id);
      if (tagText == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; every child found above goes into the binding
      // as it was returned.
      return new ViewResponseConversationCardBinding((ConstraintLayout) rootView, titleText,
          messageText, avatarImage, thumbnailImage, tagText);
    }
    // id still holds the last value tried, which is the one whose lookup came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
