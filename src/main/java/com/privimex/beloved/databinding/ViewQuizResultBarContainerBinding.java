/*
 * Wraps the view_quiz_result_bar_container layout, whose only required child is a
 * QuizCompatibilityLayout. inflate creates the tree and passes it to bind. bind looks that child
 * up by id and returns a binding holding it and the ConstraintLayout root, or throws with the id's
 * name when the child is absent.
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
import com.privimex.beloved.ui.widget.quiz.QuizCompatibilityLayout;

public final class ViewQuizResultBarContainerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final QuizCompatibilityLayout compatibilityLayout;

  public ViewQuizResultBarContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull QuizCompatibilityLayout compatibilityLayout) {
    this.rootView = rootView;
    this.compatibilityLayout = compatibilityLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewQuizResultBarContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached means the parent only provides layout parameters. When attachToParent is
    // true, addView attaches the view and parent must not be null.
    View root = inflater.inflate(R.layout.view_quiz_result_bar_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewQuizResultBarContainerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.compatibilityLayout;
      QuizCompatibilityLayout compatibilityLayout = ViewBindings.findChildViewById(rootView, id);
      if (compatibilityLayout == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; otherwise it throws
      // ClassCastException.
      return new ViewQuizResultBarContainerBinding((ConstraintLayout) rootView, compatibilityLayout);
    }
    // getResourceName converts the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
