/*
 * Wraps an inflated item_today_conversation_card layout, pairing its ConstraintLayout root with
 * the ComposeView under R.id.composeView. Each inflate overload ends in bind. Bind confirms the
 * ComposeView exists before constructing the binding, so both fields are filled together or an
 * exception is thrown.
 */
package com.privimex.beloved.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privimex.beloved.R;

/**
 * Holds the views of item_today_conversation_card; every field is non-null once built through bind.
 */
public final class ItemTodayConversationCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ComposeView composeView;

  public ItemTodayConversationCardBinding(@NonNull ConstraintLayout rootView, @NonNull ComposeView composeView) {
    this.rootView = rootView;
    this.composeView = composeView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTodayConversationCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTodayConversationCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to derive layout params here; attaching is a separate step
    // controlled by attachToParent, and it requires the parent to be non-null.
    View root = inflater.inflate(R.layout.item_today_conversation_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTodayConversationCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup scans descendants of rootView only. The root being a ConstraintLayout is
      // checked separately, by the cast on the return line.
      id = R.id.composeView;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      return new ItemTodayConversationCardBinding((ConstraintLayout) rootView, composeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
