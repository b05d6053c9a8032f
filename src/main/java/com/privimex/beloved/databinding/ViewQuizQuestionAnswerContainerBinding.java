/*
 * Gives typed access to the view_quiz_question_answer_container layout: two text views, an answer
 * layout, a dotted divider and five QuizQuestionLayout rows. inflate creates the tree and
 * delegates to bind, which resolves each child by id in declaration order and stops at the first
 * one that is absent. Callers get either a fully populated binding or a NullPointerException whose
 * message carries the missing id's resource name. The constructor is only reached after every
 * lookup succeeds, so a returned binding never has a null field.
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
import com.privimex.beloved.ui.view.DottedDividerView;
import com.privimex.beloved.ui.widget.quiz.QuizQuestionLayout;

public final class ViewQuizQuestionAnswerContainerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final ConstraintLayout answerLayout;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final DottedDividerView divider;

  /**
   * This is the same object as rootView, because bind fills both from the one root view, so
   * changes made through either reference affect the same layout.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final QuizQuestionLayout questionLayout1;

  @NonNull
  public final QuizQuestionLayout questionLayout2;

  @NonNull
  public final QuizQuestionLayout questionLayout3;

  @NonNull
  public final QuizQuestionLayout questionLayout4;

  @NonNull
  public final QuizQuestionLayout questionLayout5;

  public ViewQuizQuestionAnswerContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView titleText, @NonNull ConstraintLayout answerLayout,
      @NonNull AppCompatTextView subtitleText, @NonNull DottedDividerView divider,
      @NonNull ConstraintLayout container, @NonNull QuizQuestionLayout questionLayout1,
      @NonNull QuizQuestionLayout questionLayout2, @NonNull QuizQuestionLayout questionLayout3,
      @NonNull QuizQuestionLayout questionLayout4, @NonNull QuizQuestionLayout questionLayout5) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.answerLayout = answerLayout;
    this.subtitleText = subtitleText;
    this.divider = divider;
    this.container = container;
    this.questionLayout1 = questionLayout1;
    this.questionLayout2 = questionLayout2;
    this.questionLayout3 = questionLayout3;
    this.questionLayout4 = questionLayout4;
    this.questionLayout5 = questionLayout5;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewQuizQuestionAnswerContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false, so the parent only lends layout parameters. When the
    // caller asks to attach, addView does it afterwards, and parent must then be non-null.
    View root = inflater.inflate(R.layout.view_quiz_question_answer_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewQuizQuestionAnswerContainerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookups run in this order, so if answerTitleText and divider are both absent, the
      // exception names answerTitleText.
      id = R.id.answerTitleText;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.answerLayout;
      ConstraintLayout answerLayout = ViewBindings.findChildViewById(rootView, id);
      if (answerLayout == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.divider;
      DottedDividerView divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // No lookup happens here: the root itself serves as container. This cast therefore needs the
      // inflated root to be a ConstraintLayout and throws ClassCastException otherwise.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // Each of the five question rows is required. A layout holding only four of them stops at
      // questionLayout5 and throws, instead of returning a partial binding.
      id = R.id.questionLayout1;
      QuizQuestionLayout questionLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (questionLayout1 == null) {
        break missingId;
      }

      id = R.id.questionLayout2;
      QuizQuestionLayout questionLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (questionLayout2 == null) {
        break missingId;
      }

      id = R.id.questionLayout3;
      QuizQuestionLayout questionLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (questionLayout3 == null) {
        break missingId;
      }

      id = R.id.questionLayout4;
      QuizQuestionLayout questionLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (questionLayout4 == null) {
        break missingId;
      }

      id = R.id.questionLayout5;
      QuizQuestionLayout questionLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (questionLayout5 == null) {
        break missingId;
      }

      return new ViewQuizQuestionAnswerContainerBinding((ConstraintLayout) rootView, titleText,
          answerLayout, subtitleText, divider, container, questionLayout1, questionLayout2,
          questionLayout3, questionLayout4, questionLayout5);
    }
    // Reached only by a break, when id still holds the resource id that failed; getResourceName
    // turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
