/*
 * Binds layout_today_recomment_preference, whose root ConstraintLayout wraps a single
 * TodayRecommendPreferenceQuestionLayout. inflate builds the tree detached, attaches it to parent
 * only when asked, and then calls bind. bind looks up questionLayout and throws a
 * NullPointerException naming that ID if it is absent.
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
import com.privimex.beloved.ui.widget.today.TodayRecommendPreferenceQuestionLayout;

public final class LayoutTodayRecommentPreferenceBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Same object as rootView: bind assigns the cast root to both fields.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TodayRecommendPreferenceQuestionLayout questionLayout;

  public LayoutTodayRecommentPreferenceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container,
      @NonNull TodayRecommendPreferenceQuestionLayout questionLayout) {
    this.rootView = rootView;
    this.container = container;
    this.questionLayout = questionLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTodayRecommentPreferenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets it supply layout parameters without attaching. If
    // attachToParent is true, parent must be non-null, or addView fails.
    View root = inflater.inflate(R.layout.layout_today_recomment_preference, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTodayRecommentPreferenceBinding bind(@NonNull View rootView) {
    // Records the ID being looked up, so the code after the labelled block can name it in the
    // exception.
    int id;
    missingId: {
      // This cast throws ClassCastException if the root is not a ConstraintLayout, before the
      // child lookup runs.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.questionLayout;
      TodayRecommendPreferenceQuestionLayout questionLayout = ViewBindings.findChildViewById(rootView, id);
      if (questionLayout == null) {
        break missingId;
      }

      return new LayoutTodayRecommentPreferenceBinding((ConstraintLayout) rootView, container,
          questionLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
