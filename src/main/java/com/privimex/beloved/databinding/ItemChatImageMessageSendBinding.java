/*
 * Gives typed access to the views of a chat row holding an avatar, a date divider, a photo and two
 * guidelines. Control runs from inflate to bind to the constructor. bind checks the five children
 * in a fixed order and throws at the first missing one, so a returned binding always has every
 * field set.
 */
package com.privimex.beloved.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privimex.beloved.ui.view.ChatDateDividerView;
import com.privimex.beloved.ui.view.ChatShapeableImageView;

public final class ItemChatImageMessageSendBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView avatar;

  @NonNull
  public final ChatDateDividerView dateDivider;

  @NonNull
  public final ChatShapeableImageView photo;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final Guideline endGuideline;

  /**
   * Keeps the views exactly as passed; no lookup or check happens here, so agreement with the
   * layout depends on the caller, which bind provides.
   */
  public ItemChatImageMessageSendBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView avatar, @NonNull ChatDateDividerView dateDivider,
      @NonNull ChatShapeableImageView photo, @NonNull Guideline startGuideline,
      @NonNull Guideline endGuideline) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.dateDivider = dateDivider;
    this.photo = photo;
    this.startGuideline = startGuideline;
    this.endGuideline = endGuideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatImageMessageSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131558650, parent, false);
    if (attachToParent) {
      // parent is used without a null check when attachToParent is true, so callers must pass a
      // non-null parent whenever they ask for attachment.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatImageMessageSendBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = 2131362902;
      AppCompatImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      // Reaching this step means avatar was found; if dateDivider is missing, id keeps this value
      // through the break and the message names it, not avatar.
      id = 2131362907;
      ChatDateDividerView dateDivider = ViewBindings.findChildViewById(rootView, id);
      if (dateDivider == null) {
        break missingId;
      }

      id = 2131362908;
      ChatShapeableImageView photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      id = 2131362909;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = 2131362910;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      // The root is cast rather than looked up, because findChildViewById searches the root's
      // children and would not return the root itself.
      return new ItemChatImageMessageSendBinding((ConstraintLayout) rootView, avatar, dateDivider,
          photo, startGuideline, endGuideline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
