/*
 * Binds one game question item: a ConstraintLayout root with a GameQuestionAnswerContainer and a
 * question text view. inflate builds the tree from a fixed layout resource and calls bind. bind
 * finds the answer container first and the text second, failing with a NullPointerException that
 * names the first view it cannot find. Filling in the question and answers is left to the code
 * that holds the binding.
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

import com.privimex.beloved.ui.view.GameQuestionAnswerContainer;

public final class ItemGameQuestionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final GameQuestionAnswerContainer answerContainer;

  @NonNull
  public final AppCompatTextView questionText;

  public ItemGameQuestionBinding(@NonNull ConstraintLayout rootView,
      @NonNull GameQuestionAnswerContainer answerContainer,
      @NonNull AppCompatTextView questionText) {
    this.rootView = rootView;
    this.answerContainer = answerContainer;
    this.questionText = questionText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * parent supplies layout parameters during inflation; the root is attached to it only if
   * attachToParent is true, which needs a non-null parent.
   */
  @NonNull
  public static ItemGameQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131558679, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGameQuestionBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to report its resource name.
    int id;
    // If the answer container is missing, the text lookup never runs and id stays 2131362947 for
    // the error message.
    missingId: {
      id = 2131362947;
      GameQuestionAnswerContainer answerContainer = ViewBindings.findChildViewById(rootView, id);
      if (answerContainer == null) {
        break missingId;
      }

      id = 2131362948;
      AppCompatTextView questionText = ViewBindings.findChildViewById(rootView, id);
      if (questionText == null) {
        break missingId;
      }

      return new ItemGameQuestionBinding((ConstraintLayout) rootView, answerContainer, questionText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
