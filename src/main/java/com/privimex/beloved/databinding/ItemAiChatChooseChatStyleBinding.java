/*
 * Holds direct references to the views of the item_ai_chat_choose_chat_style layout: a root
 * ConstraintLayout, a text label and a RecyclerView list. Callers either use inflate, which builds
 * the view tree and passes its root to bind, or call bind on a view already inflated from that
 * layout. bind checks each required child by id and returns a binding with every field set, or
 * throws.
 */
package com.privimex.beloved.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privimex.beloved.R;

public final class ItemAiChatChooseChatStyleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final AppCompatTextView label;

  @NonNull
  public final RecyclerView styleList;

  public ItemAiChatChooseChatStyleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layout, @NonNull AppCompatTextView label,
      @NonNull RecyclerView styleList) {
    this.rootView = rootView;
    this.layout = layout;
    this.label = label;
    this.styleList = styleList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAiChatChooseChatStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, and the root is added below instead. When attachToParent
    // is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.item_ai_chat_choose_chat_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiChatChooseChatStyleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The layout field is the root itself, cast before any lookup. A root that is not a
      // ConstraintLayout therefore fails here with ClassCastException, not with the missing-view
      // error.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = 2131363808;
      AppCompatTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = 2131363809;
      RecyclerView styleList = ViewBindings.findChildViewById(rootView, id);
      if (styleList == null) {
        break missingId;
      }

      return new ItemAiChatChooseChatStyleBinding((ConstraintLayout) rootView, layout, label,
          styleList);
    }
    // getResourceName turns the numeric id into its resource name, so the message names the layout
    // entry instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
