/*
 * Binds a chat row that pairs an avatar with message text, a date divider, two guidelines and a
 * spacer. inflate produces the tree; bind walks the six required ids one after another and, only
 * when all are present, casts the root and calls the constructor. Nothing changes the fields after
 * construction, so the binding reflects the tree it was given.
 */
package com.privimex.beloved.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privimex.beloved.ui.view.ChatDateDividerView;

public final class ItemChatTextMessageSendBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView avatar;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final ChatDateDividerView dateDivider;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final Space spacer;

  /**
   * Accepts any views without checking them; bind is the path that first confirms all six children
   * were found.
   */
  public ItemChatTextMessageSendBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView avatar, @NonNull TextView messageText,
      @NonNull ChatDateDividerView dateDivider, @NonNull Guideline startGuideline,
      @NonNull Guideline endGuideline, @NonNull Space spacer) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.messageText = messageText;
    this.dateDivider = dateDivider;
    this.startGuideline = startGuideline;
    this.endGuideline = endGuideline;
    this.spacer = spacer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatTextMessageSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but false gives the root layout parameters from parent; attaching is
    // left to the flag, so the view is added at most once.
    View root = inflater.inflate(2131558652, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatTextMessageSendBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The avatar is looked up first, so a layout missing both the avatar and later views reports
      // the avatar's id.
      id = 2131362911;
      AppCompatImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = 2131362927;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = 2131362928;
      ChatDateDividerView dateDivider = ViewBindings.findChildViewById(rootView, id);
      if (dateDivider == null) {
        break missingId;
      }

      id = 2131362930;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = 2131362932;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = 2131362933;
      Space spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      // All lookups have passed here; only the root cast can still fail, with ClassCastException
      // if rootView is not a ConstraintLayout.
      return new ItemChatTextMessageSendBinding((ConstraintLayout) rootView, avatar, messageText,
          dateDivider, startGuideline, endGuideline, spacer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is raised as NullPointerException carrying the resource name, the same exception
    // type every binding shown here uses for a missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
