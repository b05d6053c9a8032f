/*
 * Gives typed access to view_quiz_answers: a ConstraintLayout root with a question
 * AppCompatTextView, two QuizAnswersProgressView instances, a footer ConstraintLayout and a footer
 * AppCompatTextView. inflate creates the layout and passes its root to bind. bind resolves the
 * five children by id and returns the binding, or throws naming the first missing id.
 * contentLayout is the root itself, while footerLayout is resolved by its own id.
 */
package com.privimex.beloved.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privimex.beloved.R;
import com.privimex.beloved.ui.view.quiz.QuizAnswersProgressView;

public final class ViewQuizAnswersBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AppCompatTextView questionText;

  /**
   * firstProgress and secondProgress share a class and differ only in the id they are bound from,
   * first_progress and second_progress.
   */
  @NonNull
  public final QuizAnswersProgressView firstProgress;

  @NonNull
  public final QuizAnswersProgressView secondProgress;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final AppCompatTextView footerText;

  public ViewQuizAnswersBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull AppCompatTextView questionText,
      @NonNull QuizAnswersProgressView firstProgress,
      @NonNull QuizAnswersProgressView secondProgress, @NonNull ConstraintLayout footerLayout,
      @NonNull AppCompatTextView footerText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.questionText = questionText;
    this.firstProgress = firstProgress;
    this.secondProgress = secondProgress;
    this.footerLayout = footerLayout;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewQuizAnswersBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of another type throws ClassCastException
      // before question_text is checked; it is also why contentLayout and rootView are the same
      // object.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.question_text;
      AppCompatTextView questionText = ViewBindings.findChildViewById(rootView, id);
      if (questionText == null) {
        break missingId;
      }

      id = R.id.first_progress;
      QuizAnswersProgressView firstProgress = ViewBindings.findChildViewById(rootView, id);
      if (firstProgress == null) {
        break missingId;
      }

      id = R.id.second_progress;
      QuizAnswersProgressView secondProgress = ViewBindings.findChildViewById(rootView, id);
      if (secondProgress == null) {
        break missingId;
      }

      // The footer ids carry an answers_ prefix, answers_footer_layout and answers_footer_text,
      // unlike the field names footerLayout and footerText.
      id = R.id.answers_footer_layout;
      ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.answers_footer_text;
      AppCompatTextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      return new ViewQuizAnswersBinding((ConstraintLayout) rootView, contentLayout, questionText,
          firstProgress, secondProgress, footerLayout, footerText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewQuizAnswersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent false keeps parent's layout parameters but returns the layout root for bind;
    // parent must be non-null when attachToParent is true because addView is called on it.
    View root = inflater.inflate(R.layout.view_quiz_answers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
