/*
 * Binds a ConstraintLayout root holding a QuizQuestionAnswerContainer, answerContainer, and an
 * AppCompatTextView, questionText. inflate inflates a layout resource and passes the root to bind.
 * bind checks answerContainer before questionText and returns a binding with all three views, or
 * throws a NullPointerException naming the first id not found.
 */
package com.privimex.beloved.databinding;

public final class ItemQuizQuestionBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @androidx.annotation.NonNull
  public final com.privimex.beloved.ui.view.quiz.QuizQuestionAnswerContainer answerContainer;

  @androidx.annotation.NonNull
  public final androidx.appcompat.widget.AppCompatTextView questionText;

  public ItemQuizQuestionBinding(
      @androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
      @androidx.annotation.NonNull com.privimex.beloved.ui.view.quiz.QuizQuestionAnswerContainer answerContainer,
      @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatTextView questionText) {
    this.rootView = rootView;
    this.answerContainer = answerContainer;
    this.questionText = questionText;
  }

  @Override
  @androidx.annotation.NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static ItemQuizQuestionBinding inflate(
      @androidx.annotation.NonNull android.view.LayoutInflater inflater,
      @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
    // attach is false so the inflated root, not the parent, comes back for bind to use.
    android.view.View root = inflater.inflate(2131558711, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ItemQuizQuestionBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
    int id;
    // One error path serves both lookups; whichever id was last written before a break is the one
    // named.
    missingId: {
      id = 2131362962;
      com.privimex.beloved.ui.view.quiz.QuizQuestionAnswerContainer answerContainer = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (answerContainer == null) {
        break missingId;
      }

      // Reached only once answerContainer exists, so a missing questionText is reported with its
      // own id; if both are missing, only answerContainer's id appears.
      id = 2131362963;
      androidx.appcompat.widget.AppCompatTextView questionText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (questionText == null) {
        break missingId;
      }

      return new ItemQuizQuestionBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView,
          answerContainer, questionText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
