/*
 * Binds fragment_game_result_answer, whose only required child is a RecyclerView with ID
 * gameResultRV under a ConstraintLayout root. inflate creates the tree, and bind checks and wraps
 * it.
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

import com.privimex.beloved.R;

/**
 * Holds the views of fragment_game_result_answer; every field is non-null once built through bind.
 */
public final class FragmentGameResultAnswerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView gameResultRV;

  public FragmentGameResultAnswerBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView gameResultRV) {
    this.rootView = rootView;
    this.gameResultRV = gameResultRV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGameResultAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument overload with no parent, so attaching is skipped and bind still
    // runs on the new root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGameResultAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_game_result_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGameResultAnswerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.gameResultRV;
      RecyclerView gameResultRV = ViewBindings.findChildViewById(rootView, id);
      // A null here means no view with this ID sits under the root. Control then jumps past the
      // return to build the error.
      if (gameResultRV == null) {
        break missingId;
      }

      return new FragmentGameResultAnswerBinding((ConstraintLayout) rootView, gameResultRV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is "Missing required view with ID: " followed by the resource name of
    // gameResultRV.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
