/*
 * Holds typed references to a layout whose root is a ConstraintLayout with a message text and an
 * avatar image inside it. inflate builds the layout and passes the root to bind. bind looks both
 * children up by id and throws a NullPointerException naming the first one it cannot find.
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

public final class ViewYourTurnConversationCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatTextView messageText;

  @NonNull
  public final ShapeableImageView avatarImage;

  public ViewYourTurnConversationCardBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull AppCompatTextView messageText, @NonNull ShapeableImageView avatarImage) {
    this.rootLayout = rootLayout;
    this.messageText = messageText;
    this.avatarImage = avatarImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ViewYourTurnConversationCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching returns the layout root rather than parent; a
    // true attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.view_your_turn_conversation_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewYourTurnConversationCardBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a miss can be reported by resource name.
    int id;
    missingId: {
      id = R.id.messageText;
      AppCompatTextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      // The field is avatarImage but the id is conversationAvatarImage; a missing avatar is
      // reported under that id, and only after messageText was found.
      id = R.id.conversationAvatarImage;
      ShapeableImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's top element is not a ConstraintLayout.
      return new ViewYourTurnConversationCardBinding((ConstraintLayout) rootView, messageText,
          avatarImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
