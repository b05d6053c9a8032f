/*
 * Inflates and binds a layout holding one ComposeView under a root ConstraintLayout, which is also
 * exposed as toastContainer. inflate inflates unattached, adds the root to parent when asked, and
 * passes it to bind. bind requires the ComposeView child and throws, naming its ID, if it is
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

public final class LayoutFloatingNoticeViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ComposeView composeView;

  /**
   * Refers to the same view as rootView; bind assigns the cast root to both.
   */
  @NonNull
  public final ConstraintLayout toastContainer;

  public LayoutFloatingNoticeViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView composeView, @NonNull ConstraintLayout toastContainer) {
    this.rootView = rootView;
    this.composeView = composeView;
    this.toastContainer = toastContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFloatingNoticeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that this method alone decides, through attachToParent,
    // whether it joins parent.
    android.view.View root = inflater.inflate(2131558775, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFloatingNoticeViewBinding bind(@NonNull android.view.View rootView) {
    // With one lookup, id always holds the ComposeView's ID when the error path is reached.
    int id;
    missingId: {
      id = 2131362101;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      // The cast happens only after the ComposeView is found; a root of another type throws
      // ClassCastException here.
      ConstraintLayout toastContainer = (ConstraintLayout) rootView;

      return new LayoutFloatingNoticeViewBinding((ConstraintLayout) rootView, composeView,
          toastContainer);
    }
    // Reports the missing ComposeView by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
