/*
 * Binds the item_ai_chat_no_subscribe layout: an image icon and a text message inside a root
 * ConstraintLayout, which is also exposed a second time as container. inflate creates the view
 * tree and hands the root to bind. bind resolves the two children by id in order and either
 * returns a fully set binding or throws, naming the first child it could not find.
 */
package com.privimex.beloved.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privimex.beloved.R;

public final class ItemAiChatNoSubscribeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatTextView message;

  public ItemAiChatNoSubscribeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView icon, @NonNull ConstraintLayout container,
      @NonNull AppCompatTextView message) {
    this.rootView = rootView;
    this.icon = icon;
    this.container = container;
    this.message = message;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAiChatNoSubscribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the root while parent still supplies its
    // layout params. The manual addView afterwards needs a non-null parent whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.item_ai_chat_no_subscribe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiChatNoSubscribeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = 2131362923;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // container is the root view itself, so container and rootView reference the same object.
      // The cast sits between the two lookups, so a missing icon is reported before a root of the
      // wrong type could fail.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = 2131362925;
      AppCompatTextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      return new ItemAiChatNoSubscribeBinding((ConstraintLayout) rootView, icon, container,
          message);
    }
    // Reached only through a break, with id holding the lookup that returned null. For example, if
    // icon is present but message is absent, id still holds the message's id, and its resource
    // name goes into the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
