/*
 * Wraps a ConstraintLayout root and its single required ExerciseCoupleView child. inflate creates
 * the layout resource detached, attaches it to the parent on request, and passes the root to bind.
 * bind finds the child by ID and throws a NullPointerException with the resource name if the child
 * is missing.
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

import com.privimex.beloved.ui.widget.expert.ExerciseCoupleView;

public final class LayoutExerciseCoupleAnswerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ExerciseCoupleView exerciseCoupleView;

  public LayoutExerciseCoupleAnswerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ExerciseCoupleView exerciseCoupleView) {
    this.rootLayout = rootView;
    this.exerciseCoupleView = exerciseCoupleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static LayoutExerciseCoupleAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached returns the layout root, which bind needs. When attachToParent is true,
    // parent must be non-null.
    View root = inflater.inflate(2131558763, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutExerciseCoupleAnswerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = 2131362481;
      // The lookup returns null when no view has this ID, which leads to the error path below. A
      // view with this ID that is not an ExerciseCoupleView throws ClassCastException instead.
      ExerciseCoupleView exerciseCoupleView = ViewBindings.findChildViewById(rootView, id);
      if (exerciseCoupleView == null) {
        break missingId;
      }

      // The root is cast only after the child is found, so a root that is not a ConstraintLayout
      // fails here with ClassCastException.
      return new LayoutExerciseCoupleAnswerBinding((ConstraintLayout) rootView, exerciseCoupleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
