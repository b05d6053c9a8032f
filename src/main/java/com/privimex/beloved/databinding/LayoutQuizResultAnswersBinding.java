/*
 * Binds the layout_quiz_result_answers resource, a ConstraintLayout root that hosts one
 * ComposeView. inflate creates the tree, attaches it only on request, and delegates to bind. bind
 * finds the ComposeView by id and casts the root; a missing ComposeView raises a
 * NullPointerException naming its resource.
 */
package com.privimex.beloved.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privimex.beloved.R;

public final class LayoutQuizResultAnswersBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ComposeView answersCompose;

  public LayoutQuizResultAnswersBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView answersCompose) {
    this.rootView = rootView;
    this.answersCompose = answersCompose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutQuizResultAnswersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the root layout params while false defers attachment; attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_quiz_result_answers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutQuizResultAnswersBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the only required child, so id is either answersCompose when the exception is
      // thrown or unused when the lookup succeeds.
      id = R.id.answersCompose;
      ComposeView answersCompose = ViewBindings.findChildViewById(rootView, id);
      if (answersCompose == null) {
        break missingId;
      }

      // The root is cast only after the child was found. A root that is not a ConstraintLayout
      // therefore fails with ClassCastException at this point, not earlier.
      return new LayoutQuizResultAnswersBinding((ConstraintLayout) rootView, answersCompose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
