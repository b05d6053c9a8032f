/*
 * Inflates and binds the four-option answer picker: a ConstraintLayout root holding four
 * CheckedTextView options. bind resolves the options in the order first, fourth, second, third,
 * and throws naming the first id it cannot find. The root itself is exposed as both root and
 * answerOptionLayout.
 */
package com.privimex.beloved.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privimex.beloved.R;

public final class ViewGameQuestionAnswerContainerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * Same object as root, taken by casting the root view in bind.
   */
  @NonNull
  public final ConstraintLayout answerOptionLayout;

  @NonNull
  public final CheckedTextView firstOption;

  @NonNull
  public final CheckedTextView fourthOption;

  @NonNull
  public final CheckedTextView secondOption;

  @NonNull
  public final CheckedTextView thirdOption;

  /**
   * Parameter order differs from field order: the options come first, fourth, second, third, and
   * answerOptionLayout comes last. All four options share a type, so a swapped argument compiles
   * but binds the wrong option.
   */
  public ViewGameQuestionAnswerContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckedTextView firstOption, @NonNull CheckedTextView fourthOption,
      @NonNull CheckedTextView secondOption, @NonNull CheckedTextView thirdOption,
      @NonNull ConstraintLayout answerOptionLayout) {
    this.root = rootView;
    this.answerOptionLayout = answerOptionLayout;
    this.firstOption = firstOption;
    this.fourthOption = fourthOption;
    this.secondOption = secondOption;
    this.thirdOption = thirdOption;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ViewGameQuestionAnswerContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the new root itself; attaching, if requested,
    // follows separately.
    View root = inflater.inflate(R.layout.view_game_question_answer_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGameQuestionAnswerContainerBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block to report its resource name.
    int id;
    // If secondOption is absent, firstOption and fourthOption have already been found and id ends
    // as R.id.secondOption.
    missingId: {
      id = R.id.firstOption;
      CheckedTextView firstOption = ViewBindings.findChildViewById(rootView, id);
      if (firstOption == null) {
        break missingId;
      }

      id = R.id.fourthOption;
      CheckedTextView fourthOption = ViewBindings.findChildViewById(rootView, id);
      if (fourthOption == null) {
        break missingId;
      }

      id = R.id.secondOption;
      CheckedTextView secondOption = ViewBindings.findChildViewById(rootView, id);
      if (secondOption == null) {
        break missingId;
      }

      id = R.id.thirdOption;
      CheckedTextView thirdOption = ViewBindings.findChildViewById(rootView, id);
      if (thirdOption == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      ConstraintLayout answerOptionLayout = (ConstraintLayout) rootView;

      // Arguments follow the constructor's order, with the root passed twice.
      return new ViewGameQuestionAnswerContainerBinding((ConstraintLayout) rootView,
          firstOption, fourthOption, secondOption, thirdOption, answerOptionLayout);
    }
    // Converts the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
