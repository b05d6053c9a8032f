/*
 * Binds a chat row made of a date divider, a photo and two guidelines under a ConstraintLayout
 * root. inflate builds the view tree and passes it to bind, which finds the four children by id,
 * casts the root and hands all five views to the constructor. bind either returns a binding with
 * every field set or throws at the first view it cannot find, so callers never see a null field.
 */
package com.privimex.beloved.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privimex.beloved.ui.view.ChatDateDividerView;
import com.privimex.beloved.ui.view.ChatShapeableImageView;

public final class ItemChatImageMessageReceiveBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ChatDateDividerView dateDivider;

  @NonNull
  public final ChatShapeableImageView photo;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final Guideline endGuideline;

  public ItemChatImageMessageReceiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull ChatDateDividerView dateDivider, @NonNull ChatShapeableImageView photo,
      @NonNull Guideline startGuideline, @NonNull Guideline endGuideline) {
    this.rootView = rootView;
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
  public static ItemChatImageMessageReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps parent's layout parameters while leaving
    // attachment to the flag, so a caller that adds the row itself can pass false.
    View root = inflater.inflate(2131558649, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatImageMessageReceiveBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookup order decides which missing view is reported: with both dateDivider and photo
      // absent, the block breaks on the first and the message names only dateDivider's id.
      id = 2131362903;
      ChatDateDividerView dateDivider = ViewBindings.findChildViewById(rootView, id);
      if (dateDivider == null) {
        break missingId;
      }

      id = 2131362904;
      ChatShapeableImageView photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      id = 2131362905;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = 2131362906;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      return new ItemChatImageMessageReceiveBinding((ConstraintLayout) rootView, dateDivider, photo,
          startGuideline, endGuideline);
    }
    // Reached only through a break; getResourceName turns the stored int into the resource's
    // readable name, so the exception shows which layout entry is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
