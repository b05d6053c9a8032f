/*
 * Gives typed access to view_quiz_answer_progress: a ConstraintLayout root with an
 * AppCompatImageView and a CircleProgressBar. inflate creates the layout and hands the root to
 * bind. bind resolves answer_icon, then progress_bar, and returns the binding or throws with the
 * resource name of the first one missing.
 */
package com.privimex.beloved.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privimex.beloved.R;
import com.privimex.beloved.ui.widget.CircleProgressBar;

public final class ViewQuizAnswerProgressBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final CircleProgressBar progressBar;

  public ViewQuizAnswerProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView icon, @NonNull CircleProgressBar progressBar) {
    this.rootView = rootView;
    this.icon = icon;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewQuizAnswerProgressBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.answer_icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      // findChildViewById is generic, so a view with the progress_bar id but a class other than
      // CircleProgressBar passes the null check and is only detected by the ClassCastException at
      // this assignment.
      CircleProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after both lookups succeed.
      return new ViewQuizAnswerProgressBinding((ConstraintLayout) rootView, icon, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewQuizAnswerProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout root for bind instead of parent; the root is attached by
    // hand only when attachToParent is true.
    View root = inflater.inflate(R.layout.view_quiz_answer_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
