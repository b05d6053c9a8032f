/*
 * Holds typed references for the view_conversation_answer_receive layout, whose root is a
 * RelativeLayout. inflate creates the tree without attaching it, adds it to the parent when asked,
 * and passes the root to bind. bind looks up ten required children in the order of the
 * constructor's parameters. It stops at the first one not found and throws with that id's resource
 * name, so a binding is never built with a missing view. Each field is assigned once in the
 * constructor and then points at a view inside the tree returned by getRoot.
 */
package com.privimex.beloved.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.imageview.ShapeableImageView;
import com.privimex.beloved.R;

public final class ViewConversationAnswerReceiveBinding implements ViewBinding {
  /**
   * The root is cast from the bound view, so a layout whose root is not a RelativeLayout fails
   * with ClassCastException after all lookups succeed.
   */
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Filled from the view with id senderAvatarImage, not an id named after this field.
   */
  @NonNull
  public final ShapeableImageView avatarImage;

  @NonNull
  public final ConstraintLayout messageLayout;

  @NonNull
  public final AppCompatEditText answerInput;

  @NonNull
  public final ConstraintLayout actionLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AppCompatTextView questionText;

  @NonNull
  public final AppCompatImageView statusIcon;

  @NonNull
  public final AppCompatTextView timeText;

  @NonNull
  public final LottieAnimationView loadingAnimation;

  @NonNull
  public final View separator;

  /**
   * Eleven references are stored as given. Order matters because bind passes them positionally,
   * and swapping two of the same ConstraintLayout or AppCompatTextView type would still compile.
   */
  public ViewConversationAnswerReceiveBinding(@NonNull RelativeLayout rootView,
      @NonNull ShapeableImageView avatarImage, @NonNull ConstraintLayout messageLayout,
      @NonNull AppCompatEditText answerInput, @NonNull ConstraintLayout actionLayout,
      @NonNull ConstraintLayout contentLayout, @NonNull AppCompatTextView questionText,
      @NonNull AppCompatImageView statusIcon, @NonNull AppCompatTextView timeText,
      @NonNull LottieAnimationView loadingAnimation, @NonNull View separator) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.messageLayout = messageLayout;
    this.answerInput = answerInput;
    this.actionLayout = actionLayout;
    this.contentLayout = contentLayout;
    this.questionText = questionText;
    this.statusIcon = statusIcon;
    this.timeText = timeText;
    this.loadingAnimation = loadingAnimation;
    this.separator = separator;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewConversationAnswerReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout's own root; a true attachToParent then
    // requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.view_conversation_answer_receive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewConversationAnswerReceiveBinding bind(@NonNull View rootView) {
    // A failed lookup leaves its id in 'id' and breaks out to report it.
    int id;
    missingId: {
      // A missing avatar is reported under the name senderAvatarImage, so searches of the error
      // text should use that id rather than the field name.
      id = R.id.senderAvatarImage;
      ShapeableImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.messageLayout;
      ConstraintLayout messageLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageLayout == null) {
        break missingId;
      }

      id = R.id.answerInput;
      AppCompatEditText answerInput = ViewBindings.findChildViewById(rootView, id);
      if (answerInput == null) {
        break missingId;
      }

      id = R.id.actionLayout;
      ConstraintLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionLayout == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.questionText;
      AppCompatTextView questionText = ViewBindings.findChildViewById(rootView, id);
      if (questionText == null) {
        break missingId;
      }

      id = R.id.statusIcon;
      AppCompatImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      id = R.id.timeText;
      AppCompatTextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.loadingAnimation;
      LottieAnimationView loadingAnimation = ViewBindings.findChildViewById(rootView, id);
      if (loadingAnimation == null) {
        break missingId;
      }

      // Last lookup: reaching the return below means all ten children were found.
      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      return new ViewConversationAnswerReceiveBinding((RelativeLayout) rootView, avatarImage,
          messageLayout, answerInput, actionLayout, contentLayout, questionText, statusIcon,
          timeText, loadingAnimation, separator);
    }
    // Runs only after a break, with id holding the last value assigned; for example, it holds
    // R.id.timeText when statusIcon was found but timeText was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
