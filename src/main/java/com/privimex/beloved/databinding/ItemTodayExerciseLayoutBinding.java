/*
 * Wraps an inflated item_today_exercise_layout layout, holding its ConstraintLayout root and the
 * TodayExerciseCardLayout under R.id.layout. Both inflate overloads produce the view tree and call
 * bind. The single lookup in bind either completes the binding or ends in an exception naming the
 * missing id.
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
import com.privimex.beloved.ui.widget.today.TodayExerciseCardLayout;

/**
 * Holds the views of item_today_exercise_layout; every field is non-null once built through bind.
 */
public final class ItemTodayExerciseLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * This field is typed as TodayExerciseCardLayout, so a view of another class under R.id.layout
   * fails with ClassCastException during bind rather than at a later use.
   */
  @NonNull
  public final TodayExerciseCardLayout layout;

  public ItemTodayExerciseLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull TodayExerciseCardLayout layout) {
    this.rootView = rootView;
    this.layout = layout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTodayExerciseLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTodayExerciseLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_today_exercise_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTodayExerciseLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is assigned before the lookup so the fall-through after the break can resolve and
      // report exactly this id.
      id = R.id.layout;
      TodayExerciseCardLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      return new ItemTodayExerciseLayoutBinding((ConstraintLayout) rootView, layout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
