/*
 * Exposes the RecyclerView and a divider view of a layout whose root is a ConstraintLayout.
 * inflate builds the view tree from a layout resource and passes it to bind. bind looks up both
 * children by id and either builds the binding or throws, naming the first id it could not find.
 */
package com.privimex.beloved.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentQuizResultAnswerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView answerList;

  @NonNull
  public final View dividerView;

  /**
   * Stores the references as given without checking them; only bind guarantees that none of them
   * is null.
   */
  public FragmentQuizResultAnswerBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView answerList, @NonNull View dividerView) {
    this.rootView = rootView;
    this.answerList = answerList;
    this.dividerView = dividerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuizResultAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets root take layout params built from parent,
    // and the attach below then happens only once. parent must be non-null when attachToParent is
    // true, or addView fails.
    View root = inflater.inflate(2131558621, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuizResultAnswerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      RecyclerView answerList = ViewBindings.findChildViewById(rootView, 2131363568);
      if (answerList == null) {
        id = 2131363568;
        break missingId;
      }

      View dividerView = ViewBindings.findChildViewById(rootView, 2131364141);
      if (dividerView == null) {
        id = 2131364141;
        break missingId;
      }

      return new FragmentQuizResultAnswerBinding((ConstraintLayout) rootView, answerList,
          dividerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
