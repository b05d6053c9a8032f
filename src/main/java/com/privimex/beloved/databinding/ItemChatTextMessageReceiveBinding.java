/*
 * Holds the views of a chat row with message text, a date divider, two guidelines and a spacer
 * under a ConstraintLayout root. inflate creates the tree and delegates to bind, which resolves
 * each child by id in a fixed order and only then builds the binding. A missing child, or a child
 * of the wrong class, stops bind with an exception, so no partly bound object is returned.
 */
package com.privimex.beloved.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privimex.beloved.ui.view.ChatDateDividerView;

public final class ItemChatTextMessageReceiveBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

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

  public ItemChatTextMessageReceiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView messageText, @NonNull ChatDateDividerView dateDivider,
      @NonNull Guideline startGuideline, @NonNull Guideline endGuideline, @NonNull Space spacer) {
    this.rootView = rootView;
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
  public static ItemChatTextMessageReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument means the row is not attached during inflation; only the explicit addView
    // below attaches it, and only when the flag is true.
    View root = inflater.inflate(2131558651, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatTextMessageReceiveBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // A null here means no child with this id exists under rootView; the block is left at once
      // and the remaining four lookups are skipped.
      id = 2131362912;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = 2131362913;
      ChatDateDividerView dateDivider = ViewBindings.findChildViewById(rootView, id);
      if (dateDivider == null) {
        break missingId;
      }

      id = 2131362917;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = 2131362920;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      // The spacer is required like the visible views: a layout without it makes bind throw even
      // though a Space draws nothing.
      id = 2131362922;
      Space spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      return new ItemChatTextMessageReceiveBinding((ConstraintLayout) rootView, messageText,
          dateDivider, startGuideline, endGuideline, spacer);
    }
    // id holds the last value assigned before the break, which is the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
