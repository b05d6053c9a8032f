/*
 * Binds the cancel-subscription layout, exposing its root ConstraintLayout, a FrameLayout content
 * area and a circular progress indicator. Both inflate overloads hand the new root to bind, which
 * finds the content first and then the indicator. It returns a binding only if both exist, and
 * otherwise throws an exception naming the first one missing.
 */
package com.privimex.beloved.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.privimex.beloved.R;

public final class ActivityCancelSubscriptionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final CircularProgressIndicator progressIndicator;

  public ActivityCancelSubscriptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout content, @NonNull CircularProgressIndicator progressIndicator) {
    this.rootView = rootView;
    this.content = content;
    this.progressIndicator = progressIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCancelSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCancelSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attachment is deferred to addView. That call runs
    // only when attachToParent is true and then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_cancel_subscription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCancelSubscriptionBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      // The content lookup comes first, so if both views are absent, the message names the content
      // id, not the indicator's.
      id = 2131361992;
      FrameLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = 2131363418;
      CircularProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      return new ActivityCancelSubscriptionBinding((ConstraintLayout) rootView, content,
          progressIndicator);
    }
    // Reached only after a break, with id holding the missing view. Its resource name replaces the
    // raw number in the NullPointerException text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
