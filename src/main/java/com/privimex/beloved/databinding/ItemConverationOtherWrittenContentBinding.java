/*
 * Binds the item_converation_other_written_content layout, whose top ConstraintLayout must contain
 * one ConversationOtherWrittenContentLayout with id content_layout. inflate creates the tree and
 * hands it to bind, which returns the binding or throws NullPointerException naming the missing
 * id.
 */
package com.privimex.beloved.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privimex.beloved.R;
import com.privimex.beloved.ui.widget.conversation.ConversationOtherWrittenContentLayout;

public final class ItemConverationOtherWrittenContentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConversationOtherWrittenContentLayout contentLayout;

  public ItemConverationOtherWrittenContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConversationOtherWrittenContentLayout contentLayout) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConverationOtherWrittenContentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to derive layout params for the root; it is attached to the parent
    // just when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_converation_other_written_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConverationOtherWrittenContentBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, a break here always means content_layout was not found under rootView.
    missingId: {
      id = R.id.content_layout;
      ConversationOtherWrittenContentLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new ItemConverationOtherWrittenContentBinding((ConstraintLayout) rootView, contentLayout);
    }
    // Converts the id to its resource name so the message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
