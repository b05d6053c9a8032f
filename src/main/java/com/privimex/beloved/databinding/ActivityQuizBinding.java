/*
 * Binds the quiz layout's root FrameLayout and its progress views. inflate creates the tree and
 * passes the root to bind. bind finds the progress container and indicator by id and builds the
 * binding, throwing NullPointerException with the id's resource name if either is absent.
 * contentFrame is not a separate child: bind sets it to the root.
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

public final class ActivityQuizBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final FrameLayout progressContainer;

  @NonNull
  public final CircularProgressIndicator progressIndicator;

  /**
   * Parameters come in bind's order, with contentFrame last, which differs from the field order.
   */
  public ActivityQuizBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout progressContainer, @NonNull CircularProgressIndicator progressIndicator,
      @NonNull FrameLayout contentFrame) {
    this.rootView = rootView;
    this.contentFrame = contentFrame;
    this.progressContainer = progressContainer;
    this.progressIndicator = progressIndicator;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQuizBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuizBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_quiz, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuizBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.progress_container;
      FrameLayout progressContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressContainer == null) {
        break missingId;
      }

      // The quiz_indicator id must name a CircularProgressIndicator; another view class there
      // throws ClassCastException on assignment.
      id = R.id.quiz_indicator;
      CircularProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      // No lookup here, so this view can never be reported as missing. A root that is not a
      // FrameLayout throws ClassCastException here.
      FrameLayout contentFrame = (FrameLayout) rootView;

      return new ActivityQuizBinding((FrameLayout) rootView, progressContainer, progressIndicator,
          contentFrame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
