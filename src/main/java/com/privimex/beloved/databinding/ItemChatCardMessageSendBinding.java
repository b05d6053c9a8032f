/*
 * Gives typed access to the views of one chat row layout: avatar, content container, date divider,
 * message body, photo, time label and two guidelines. inflate builds the view tree and hands it to
 * bind, which finds each required child by id, casts the root to ConstraintLayout and passes
 * everything to the constructor. A caller that already has an inflated view can call bind
 * directly. The fields are final, so each binding keeps the views it was built with.
 */
package com.privimex.beloved.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.privimex.beloved.ui.view.ChatDateDividerView;

public final class ItemChatCardMessageSendBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView avatar;

  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final ChatDateDividerView dateDivider;

  @NonNull
  public final TextView messageBody;

  @NonNull
  public final ShapeableImageView photo;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final TextView timeLabel;

  /**
   * Stores each reference as given and checks none of them; only bind confirms that the views were
   * found under one root, so a direct caller must supply matching views itself.
   */
  public ItemChatCardMessageSendBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView avatar, @NonNull LinearLayout contentContainer,
      @NonNull ChatDateDividerView dateDivider, @NonNull TextView messageBody,
      @NonNull ShapeableImageView photo, @NonNull Guideline startGuideline,
      @NonNull Guideline endGuideline, @NonNull TextView timeLabel) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.contentContainer = contentContainer;
    this.dateDivider = dateDivider;
    this.messageBody = messageBody;
    this.photo = photo;
    this.startGuideline = startGuideline;
    this.endGuideline = endGuideline;
    this.timeLabel = timeLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatCardMessageSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater derive layout parameters from parent without
    // adding the view; the optional addView below then attaches it, so the root is added at most
    // once.
    View root = inflater.inflate(2131558648, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatCardMessageSendBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step assigns id before its lookup, so a break leaves id holding the one that failed: if
    // avatar is found but contentContainer is not, id keeps the second value and the message names
    // that resource.
    missingId: {
      id = 2131362884;
      // The generic result is assigned to a typed local, so a view with this id but of another
      // class throws ClassCastException here rather than giving null.
      AppCompatImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = 2131362892;
      LinearLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = 2131362893;
      ChatDateDividerView dateDivider = ViewBindings.findChildViewById(rootView, id);
      if (dateDivider == null) {
        break missingId;
      }

      id = 2131362894;
      TextView messageBody = ViewBindings.findChildViewById(rootView, id);
      if (messageBody == null) {
        break missingId;
      }

      id = 2131362895;
      ShapeableImageView photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      id = 2131362896;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = 2131362897;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = 2131362898;
      TextView timeLabel = ViewBindings.findChildViewById(rootView, id);
      if (timeLabel == null) {
        break missingId;
      }

      // The cast throws ClassCastException when rootView is not a ConstraintLayout, even after
      // every child was found.
      return new ItemChatCardMessageSendBinding((ConstraintLayout) rootView, avatar,
          contentContainer, dateDivider, messageBody, photo, startGuideline, endGuideline,
          timeLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
