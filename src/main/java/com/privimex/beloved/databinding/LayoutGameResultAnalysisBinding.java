/*
 * Inflates and binds a layout whose only bound child is a ComposeView inside a root
 * ConstraintLayout. inflate inflates unattached, attaches to parent only when attachToParent is
 * true, then calls bind. bind finds the ComposeView by ID and throws, naming the ID, if it is
 * absent.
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

public final class LayoutGameResultAnalysisBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ComposeView composeView;

  public LayoutGameResultAnalysisBinding(@NonNull ConstraintLayout rootView,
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
  public static LayoutGameResultAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the inflated root, which is then attached
    // explicitly below if requested.
    android.view.View root = inflater.inflate(2131558776, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGameResultAnalysisBinding bind(@NonNull android.view.View rootView) {
    // The single lookup means a break always leaves the ComposeView's ID in id.
    int id;
    missingId: {
      id = 2131362101;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; otherwise ClassCastException is
      // thrown here.
      return new LayoutGameResultAnalysisBinding((ConstraintLayout) rootView, composeView);
    }
    // Turns the ComposeView's ID into a resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
