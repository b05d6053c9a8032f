/*
 * Wraps the dialog_permium_success layout in a holder with typed references to its root, an
 * animation view, three texts, a guideline and an image. inflate builds the tree and passes its
 * root to bind. bind looks up the six children in order and builds the holder only when all are
 * found; otherwise it throws a NullPointerException naming the first absent id.
 */
package com.privimex.beloved.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.privimex.beloved.R;

public final class DialogPermiumSuccessBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView animation;

  @NonNull
  public final AppCompatTextView textOne;

  @NonNull
  public final AppCompatTextView textTwo;

  /**
   * A Guideline is a View inside the ConstraintLayout, so it is looked up and checked like the
   * other children, and its absence fails bind the same way.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final AppCompatTextView textThree;

  public DialogPermiumSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animation, @NonNull AppCompatTextView textOne,
      @NonNull AppCompatTextView textTwo, @NonNull Guideline guideline,
      @NonNull AppCompatImageView image, @NonNull AppCompatTextView textThree) {
    this.rootView = rootView;
    this.animation = animation;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.guideline = guideline;
    this.image = image;
    this.textThree = textThree;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPermiumSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach set to false lets parent supply layout params without adding the root; a true
    // attachToParent then needs a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.dialog_permium_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout for the final cast. Example: with animation, textOne and
   * textTwo present but guideline and image absent, the guideline check breaks first and the
   * message names guideline.
   */
  @NonNull
  public static DialogPermiumSuccessBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id left in "id" for the error below.
    int id;
    missingId: {
      id = R.id.animation;
      LottieAnimationView animation = ViewBindings.findChildViewById(rootView, id);
      if (animation == null) {
        break missingId;
      }

      id = R.id.textOne;
      AppCompatTextView textOne = ViewBindings.findChildViewById(rootView, id);
      if (textOne == null) {
        break missingId;
      }

      id = R.id.textTwo;
      AppCompatTextView textTwo = ViewBindings.findChildViewById(rootView, id);
      if (textTwo == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.textThree;
      AppCompatTextView textThree = ViewBindings.findChildViewById(rootView, id);
      if (textThree == null) {
        break missingId;
      }

      // Reached only when all six lookups returned views. The three texts share a type, so the
      // argument order must match the constructor's parameter order.
      return new DialogPermiumSuccessBinding((ConstraintLayout) rootView, animation, textOne,
          textTwo, guideline, image, textThree);
    }
    // The name is resolved from the same resources as the root, for example
    // "com.privimex.beloved:id/guideline".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
