/*
 * Binds the exercise layout, whose root is a FrameLayout, exposing an inner frame and a progress
 * indicator. bind looks up the two children by id and throws naming the first missing one; the
 * root itself needs no lookup.
 */
package com.privimex.beloved.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.privimex.beloved.R;

public final class ActivityExerciseBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout layout;

  @NonNull
  public final CircularProgressIndicator progressIndicator;

  /**
   * Refers to the same object as rootView, so both fields point to the one root frame.
   */
  @NonNull
  public final FrameLayout rootFrame;

  public ActivityExerciseBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout layout,
      @NonNull CircularProgressIndicator progressIndicator, @NonNull FrameLayout rootFrame) {
    this.rootView = rootView;
    this.layout = layout;
    this.progressIndicator = progressIndicator;
    this.rootFrame = rootFrame;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExerciseBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExerciseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_exercise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExerciseBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.layout;
      FrameLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      // The field is progressIndicator but the id searched is exerciseProgressIndicator; only that
      // id has to exist in the layout.
      id = R.id.exerciseProgressIndicator;
      CircularProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      // No lookup is needed because the root view is this frame, so the step cannot fail except
      // through the cast, which throws ClassCastException if the root is not a FrameLayout.
      FrameLayout rootFrame = (FrameLayout) rootView;

      return new ActivityExerciseBinding((FrameLayout) rootView, layout, progressIndicator,
          rootFrame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
