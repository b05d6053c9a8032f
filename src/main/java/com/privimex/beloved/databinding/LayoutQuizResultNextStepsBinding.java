/*
 * Binds the layout_quiz_result_next_steps resource, a ConstraintLayout root around a single
 * ContentResultNextStepsLayout. inflate inflates the resource, adds the root to a parent only when
 * requested, and then calls bind. bind finds the child by id, casts the root, and throws a
 * NullPointerException naming the id if the child is absent.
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
import com.privimex.beloved.ui.widget.content.ContentResultNextStepsLayout;

public final class LayoutQuizResultNextStepsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ContentResultNextStepsLayout nextStepsLayout;

  public LayoutQuizResultNextStepsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ContentResultNextStepsLayout nextStepsLayout) {
    this.rootView = rootView;
    this.nextStepsLayout = nextStepsLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutQuizResultNextStepsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater size the root from it while false leaves it detached. With
    // attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.layout_quiz_result_next_steps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutQuizResultNextStepsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With a single required child, a missing nextStepsLayout is the only path to the exception
      // below.
      id = R.id.nextStepsLayout;
      ContentResultNextStepsLayout nextStepsLayout = ViewBindings.findChildViewById(rootView, id);
      if (nextStepsLayout == null) {
        break missingId;
      }

      // The cast follows the successful lookup, so a root of the wrong type surfaces as
      // ClassCastException only when the child exists.
      return new LayoutQuizResultNextStepsBinding((ConstraintLayout) rootView, nextStepsLayout);
    }
    // Converts the id into its package:type/entry name so the error identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
