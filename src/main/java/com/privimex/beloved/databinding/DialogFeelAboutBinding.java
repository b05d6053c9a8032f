/*
 * Wraps the dialog_feel_about layout in a holder of typed view references, so callers reach its
 * children without their own lookups. inflate builds the tree and passes its root to bind. bind
 * finds fourteen required children by id, one after another, and builds the holder only when every
 * one exists; otherwise it throws a NullPointerException naming the first absent id. The holder's
 * sixteen final fields are set once in the constructor, and two of them, rootView and
 * rootContainer, point at the root.
 */
package com.privimex.beloved.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.privimex.beloved.R;

public final class DialogFeelAboutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout firstLayout;

  @NonNull
  public final ConstraintLayout secondLayout;

  @NonNull
  public final ConstraintLayout thirdLayout;

  @NonNull
  public final ConstraintLayout fourthLayout;

  @NonNull
  public final AppCompatTextView textOne;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final AppCompatImageView firstIcon;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final LottieAnimationView firstAnimation;

  @NonNull
  public final LottieAnimationView secondAnimation;

  /**
   * Not a child lookup: bind fills it from the same cast root as rootView, so both fields name one
   * object.
   */
  @NonNull
  public final ConstraintLayout rootContainer;

  @NonNull
  public final AppCompatTextView textTwo;

  @NonNull
  public final AppCompatTextView textThree;

  @NonNull
  public final AppCompatTextView textFour;

  @NonNull
  public final AppCompatTextView textFive;

  public DialogFeelAboutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout firstLayout, @NonNull ConstraintLayout secondLayout,
      @NonNull ConstraintLayout thirdLayout, @NonNull ConstraintLayout fourthLayout,
      @NonNull AppCompatTextView textOne, @NonNull ImageView firstImage,
      @NonNull AppCompatImageView firstIcon, @NonNull ImageView secondImage,
      @NonNull LottieAnimationView firstAnimation, @NonNull LottieAnimationView secondAnimation,
      @NonNull ConstraintLayout rootContainer, @NonNull AppCompatTextView textTwo,
      @NonNull AppCompatTextView textThree, @NonNull AppCompatTextView textFour,
      @NonNull AppCompatTextView textFive) {
    this.rootView = rootView;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.thirdLayout = thirdLayout;
    this.fourthLayout = fourthLayout;
    this.textOne = textOne;
    this.firstImage = firstImage;
    this.firstIcon = firstIcon;
    this.secondImage = secondImage;
    this.firstAnimation = firstAnimation;
    this.secondAnimation = secondAnimation;
    this.rootContainer = rootContainer;
    this.textTwo = textTwo;
    this.textThree = textThree;
    this.textFour = textFour;
    this.textFive = textFive;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFeelAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build the root's layout params
    // from parent without adding the root, so the add below is the only attach step.
    View root = inflater.inflate(R.layout.dialog_feel_about, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, as the casts near the end require. Each lookup searches
   * the root's descendants, and its result is cast to the local's class, so a view found under an
   * id but of another class throws ClassCastException rather than counting as missing.
   */
  @NonNull
  public static DialogFeelAboutBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id left in "id" for the error below.
    int id;
    missingId: {
      // Checks run in the order written, so the first absent id is the one reported: if both
      // secondImage and textFour are missing, the block breaks at secondImage and the message
      // names it.
      id = R.id.firstLayout;
      ConstraintLayout firstLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstLayout == null) {
        break missingId;
      }

      id = R.id.secondLayout;
      ConstraintLayout secondLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondLayout == null) {
        break missingId;
      }

      id = R.id.thirdLayout;
      ConstraintLayout thirdLayout = ViewBindings.findChildViewById(rootView, id);
      if (thirdLayout == null) {
        break missingId;
      }

      id = R.id.fourthLayout;
      ConstraintLayout fourthLayout = ViewBindings.findChildViewById(rootView, id);
      if (fourthLayout == null) {
        break missingId;
      }

      id = R.id.textOne;
      AppCompatTextView textOne = ViewBindings.findChildViewById(rootView, id);
      if (textOne == null) {
        break missingId;
      }

      id = R.id.firstImage;
      ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.firstIcon;
      AppCompatImageView firstIcon = ViewBindings.findChildViewById(rootView, id);
      if (firstIcon == null) {
        break missingId;
      }

      id = R.id.secondImage;
      ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = R.id.firstAnimation;
      LottieAnimationView firstAnimation = ViewBindings.findChildViewById(rootView, id);
      if (firstAnimation == null) {
        break missingId;
      }

      id = R.id.secondAnimation;
      LottieAnimationView secondAnimation = ViewBindings.findChildViewById(rootView, id);
      if (secondAnimation == null) {
        break missingId;
      }

      // Taken from the root rather than looked up, so it can never be missing. This cast comes
      // after ten child checks, so a root of the wrong class fails here only when those ten
      // children are present; otherwise the missing-id error comes first.
      ConstraintLayout rootContainer = (ConstraintLayout) rootView;

      id = R.id.textTwo;
      AppCompatTextView textTwo = ViewBindings.findChildViewById(rootView, id);
      if (textTwo == null) {
        break missingId;
      }

      id = R.id.textThree;
      AppCompatTextView textThree = ViewBindings.findChildViewById(rootView, id);
      if (textThree == null) {
        break missingId;
      }

      id = R.id.textFour;
      AppCompatTextView textFour = ViewBindings.findChildViewById(rootView, id);
      if (textFour == null) {
        break missingId;
      }

      id = R.id.textFive;
      AppCompatTextView textFive = ViewBindings.findChildViewById(rootView, id);
      if (textFive == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned views. Several arguments share a type, so
      // their order must match the constructor's parameters.
      return new DialogFeelAboutBinding((ConstraintLayout) rootView, firstLayout, secondLayout,
          thirdLayout, fourthLayout, textOne, firstImage, firstIcon, secondImage, firstAnimation,
          secondAnimation, rootContainer, textTwo, textThree, textFour, textFive);
    }
    // getResourceName returns the full "package:type/entry" form, for example
    // "com.privimex.beloved:id/textFive", so the message names the exact id.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException, so code that wants to catch a layout
    // mismatch here must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
