/*
 * Inflates and binds a layout with a single ComposeView child under a root ConstraintLayout.
 * inflate inflates unattached and optionally adds the view to parent, then defers to bind. bind
 * looks the ComposeView up by ID and throws, naming the ID, if it is not there.
 */
package com.privimex.beloved.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutGameResultAnswerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ComposeView composeView;

  public LayoutGameResultAnswerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView composeView) {
    this.rootView = rootView;
    this.composeView = composeView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGameResultAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root parent's layout params without attaching it;
    // attachment happens only through addView below.
    android.view.View root = inflater.inflate(2131558777, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGameResultAnswerBinding bind(@NonNull android.view.View rootView) {
    // Only one child is looked up, so on the error path id is that child's ID.
    int id;
    missingId: {
      id = 2131362101;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      // Casting the root assumes a ConstraintLayout; a root of any other type throws
      // ClassCastException.
      return new LayoutGameResultAnswerBinding((ConstraintLayout) rootView, composeView);
    }
    // Names the absent ComposeView by its resource name in the thrown message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
