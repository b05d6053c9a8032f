/*
 * Gives typed access to the views of the fragment_us_activity layout. inflate builds the tree
 * detached, attaches it to a parent if asked, and calls bind. bind resolves fifteen children by
 * id, one after another, and stops at the first one missing. Unlike some bindings, no field reuses
 * the root here: rootView comes only from casting the view given to bind.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.privimex.beloved.R;
import com.privimex.beloved.ui.view.ChallengeProgressView;
import com.privimex.beloved.ui.view.PKProgressView;
import com.privimex.beloved.ui.widget.shape.ShapeConstraintLayout;

public final class FragmentUsActivityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Filled from the usActivityTitleText id, not an id named titleText, so the layout must keep
   * that id for bind to succeed.
   */
  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final ChallengeProgressView challengeProgress;

  @NonNull
  public final AppCompatTextView firstText;

  @NonNull
  public final AppCompatTextView secondText;

  @NonNull
  public final ShapeConstraintLayout cardLayout;

  @NonNull
  public final PKProgressView firstProgress;

  @NonNull
  public final AppCompatTextView firstValueText;

  @NonNull
  public final PKProgressView secondProgress;

  @NonNull
  public final AppCompatTextView secondValueText;

  @NonNull
  public final ShapeableImageView firstAvatar;

  @NonNull
  public final ShapeableImageView secondAvatar;

  @NonNull
  public final PKProgressView thirdProgress;

  @NonNull
  public final AppCompatTextView thirdValueText;

  /**
   * Filled from the usActivityFooterText id, not from an id matching the field name.
   */
  @NonNull
  public final AppCompatTextView footerText;

  @NonNull
  public final AppCompatTextView hintText;

  /**
   * The parameters are positional, and several share the type AppCompatTextView or PKProgressView,
   * so swapping two of them in the call from bind would compile yet bind the wrong views.
   */
  public FragmentUsActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView titleText, @NonNull ChallengeProgressView challengeProgress,
      @NonNull AppCompatTextView firstText, @NonNull AppCompatTextView secondText,
      @NonNull ShapeConstraintLayout cardLayout, @NonNull PKProgressView firstProgress,
      @NonNull AppCompatTextView firstValueText, @NonNull PKProgressView secondProgress,
      @NonNull AppCompatTextView secondValueText, @NonNull ShapeableImageView firstAvatar,
      @NonNull ShapeableImageView secondAvatar, @NonNull PKProgressView thirdProgress,
      @NonNull AppCompatTextView thirdValueText, @NonNull AppCompatTextView footerText,
      @NonNull AppCompatTextView hintText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.challengeProgress = challengeProgress;
    this.firstText = firstText;
    this.secondText = secondText;
    this.cardLayout = cardLayout;
    this.firstProgress = firstProgress;
    this.firstValueText = firstValueText;
    this.secondProgress = secondProgress;
    this.secondValueText = secondValueText;
    this.firstAvatar = firstAvatar;
    this.secondAvatar = secondAvatar;
    this.thirdProgress = thirdProgress;
    this.thirdValueText = thirdValueText;
    this.footerText = footerText;
    this.hintText = hintText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is created with attach set to false so the call returns the inflated root rather
    // than the parent; attaching, when asked, is done by addView below.
    View root = inflater.inflate(R.layout.fragment_us_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUsActivityBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so after a failed lookup it still holds the id that was not
    // found.
    int id;
    // Any failed lookup breaks out of this labelled block to the exception code; falling through
    // to the return means all fifteen views were found.
    missingId: {
      // The root is not cast until the end, so a root of the wrong type with all children present
      // fails only at construction, with ClassCastException.
      id = R.id.usActivityTitleText;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.challengeProgress;
      ChallengeProgressView challengeProgress = ViewBindings.findChildViewById(rootView, id);
      if (challengeProgress == null) {
        break missingId;
      }

      id = R.id.firstText;
      AppCompatTextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.secondText;
      AppCompatTextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.cardLayout;
      ShapeConstraintLayout cardLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardLayout == null) {
        break missingId;
      }

      id = R.id.firstProgress;
      PKProgressView firstProgress = ViewBindings.findChildViewById(rootView, id);
      if (firstProgress == null) {
        break missingId;
      }

      id = R.id.firstValueText;
      AppCompatTextView firstValueText = ViewBindings.findChildViewById(rootView, id);
      if (firstValueText == null) {
        break missingId;
      }

      id = R.id.secondProgress;
      PKProgressView secondProgress = ViewBindings.findChildViewById(rootView, id);
      if (secondProgress == null) {
        break missingId;
      }

      id = R.id.secondValueText;
      AppCompatTextView secondValueText = ViewBindings.findChildViewById(rootView, id);
      if (secondValueText == null) {
        break missingId;
      }

      id = R.id.firstAvatar;
      ShapeableImageView firstAvatar = ViewBindings.findChildViewById(rootView, id);
      if (firstAvatar == null) {
        break missingId;
      }

      id = R.id.secondAvatar;
      ShapeableImageView secondAvatar = ViewBindings.findChildViewById(rootView, id);
      if (secondAvatar == null) {
        break missingId;
      }

      id = R.id.thirdProgress;
      PKProgressView thirdProgress = ViewBindings.findChildViewById(rootView, id);
      if (thirdProgress == null) {
        break missingId;
      }

      id = R.id.thirdValueText;
      AppCompatTextView thirdValueText = ViewBindings.findChildViewById(rootView, id);
      if (thirdValueText == null) {
        break missingId;
      }

      id = R.id.usActivityFooterText;
      AppCompatTextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.hintText;
      AppCompatTextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new FragmentUsActivityBinding((ConstraintLayout) rootView, titleText, challengeProgress,
          firstText, secondText, cardLayout, firstProgress, firstValueText, secondProgress,
          secondValueText, firstAvatar, secondAvatar, thirdProgress, thirdValueText, footerText,
          hintText);
    }
    // Converts the numeric id into its full resource name so the message shows a readable id, for
    // example package:id/hintText when the last lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a binding never holds a null view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
