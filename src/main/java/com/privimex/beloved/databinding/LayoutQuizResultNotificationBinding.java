/*
 * Binds the layout_quiz_result_notification resource, a ConstraintLayout root wrapping one
 * ContentNotificationLayout. inflate inflates the resource, attaches the root only when asked, and
 * passes it to bind. bind looks the child up by id, casts the root, and returns the binding, or
 * throws a NullPointerException naming the id when the child is missing.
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
import com.privimex.beloved.ui.widget.content.ContentNotificationLayout;

public final class LayoutQuizResultNotificationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ContentNotificationLayout notificationLayout;

  public LayoutQuizResultNotificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ContentNotificationLayout notificationLayout) {
    this.rootView = rootView;
    this.notificationLayout = notificationLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutQuizResultNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while false defers attachment to the addView below. That
    // addView needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_quiz_result_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutQuizResultNotificationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the only lookup, so failure here is the sole route to the missing-view exception.
      id = R.id.notificationLayout;
      ContentNotificationLayout notificationLayout = ViewBindings.findChildViewById(rootView, id);
      if (notificationLayout == null) {
        break missingId;
      }

      // The root is cast after the child lookup succeeds. A root that is not a ConstraintLayout
      // fails with ClassCastException here.
      return new LayoutQuizResultNotificationBinding((ConstraintLayout) rootView,
          notificationLayout);
    }
    // The numeric id is resolved to its resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
