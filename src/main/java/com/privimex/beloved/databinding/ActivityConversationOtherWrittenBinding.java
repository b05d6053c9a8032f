/*
 * Binds a layout whose root is a FrameLayout holding one required FrameLayout child; inflate
 * builds the tree from a fixed layout resource, and bind checks that the child exists before
 * wrapping both.
 */
package com.privimex.beloved.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.ui.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityConversationOtherWrittenBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout contentFrame;

  public ActivityConversationOtherWrittenBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout contentFrame) {
    this.rootView = rootView;
    this.contentFrame = contentFrame;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConversationOtherWrittenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConversationOtherWrittenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131558446, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConversationOtherWrittenBinding bind(@NonNull View rootView) {
    // The R here is androidx.navigation.ui.R, so the content id comes from that library's
    // resources rather than the app's.
    FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, R.id.content);
    if (contentFrame == null) {
      String missingId = rootView.getResources().getResourceName(R.id.content);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root is cast rather than looked up, so a root that is not a FrameLayout throws
    // ClassCastException, and only after the child check has passed.
    return new ActivityConversationOtherWrittenBinding((FrameLayout) rootView, contentFrame);
  }
}
