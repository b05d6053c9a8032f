/*
 * Wraps the item_chat_card_message_receive layout as a binding over a root ConstraintLayout and
 * seven required children. The children are a LinearLayout content container, a
 * ChatDateDividerView, two TextViews, a ShapeableImageView avatar and two Guidelines. inflate
 * creates the tree and defers to bind. bind resolves the children in a fixed order and builds the
 * binding only when all are found. Otherwise it throws a NullPointerException naming the first
 * absent id.
 */
package com.privimex.beloved.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.privimex.beloved.R;
import com.privimex.beloved.ui.view.ChatDateDividerView;

public final class ItemChatCardMessageReceiveBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A LinearLayout, unlike the ConstraintLayout root, so children added here are laid out in
   * sequence rather than by constraints.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ChatDateDividerView dateDivider;

  @NonNull
  public final TextView primaryText;

  @NonNull
  public final ShapeableImageView avatarImage;

  /**
   * Guideline is a View subclass, so it is found by the same id lookup and is just as required as
   * the visible children.
   */
  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final TextView secondaryText;

  public ItemChatCardMessageReceiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull ChatDateDividerView dateDivider,
      @NonNull TextView primaryText, @NonNull ShapeableImageView avatarImage,
      @NonNull Guideline endGuideline, @NonNull Guideline startGuideline,
      @NonNull TextView secondaryText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.dateDivider = dateDivider;
    this.primaryText = primaryText;
    this.avatarImage = avatarImage;
    this.endGuideline = endGuideline;
    this.startGuideline = startGuideline;
    this.secondaryText = secondaryText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatCardMessageReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but not attaching gives the root layout parameters matching the
    // parent; attaching follows only if requested and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_chat_card_message_receive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatCardMessageReceiveBinding bind(@NonNull View rootView) {
    int id;
    // The first lookup that returns null breaks out of this block. For example, a missing
    // dateDivider stops the search before primaryText and the rest are tried.
    missingId: {
      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.dateDivider;
      ChatDateDividerView dateDivider = ViewBindings.findChildViewById(rootView, id);
      if (dateDivider == null) {
        break missingId;
      }

      id = R.id.primaryText;
      TextView primaryText = ViewBindings.findChildViewById(rootView, id);
      if (primaryText == null) {
        break missingId;
      }

      id = R.id.avatarImage;
      ShapeableImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.endGuideline;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.id.startGuideline;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = R.id.secondaryText;
      TextView secondaryText = ViewBindings.findChildViewById(rootView, id);
      if (secondaryText == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; rootView must be a ConstraintLayout or the
      // cast throws.
      return new ItemChatCardMessageReceiveBinding((ConstraintLayout) rootView, contentLayout,
          dateDivider, primaryText, avatarImage, endGuideline, startGuideline, secondaryText);
    }
    // id still holds the failing lookup's id, which getResourceName turns into readable text for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
