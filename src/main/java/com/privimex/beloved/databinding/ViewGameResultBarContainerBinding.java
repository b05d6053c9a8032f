/*
 * Binds the 28 child views of one inflated game result bar container layout to typed final fields,
 * so callers do not have to look them up again. A caller can call inflate, which builds the layout
 * from its resource and hands the new root to bind. A caller can also call bind directly on a root
 * it already has. bind finds each required child by id in a fixed order inside a labeled block and
 * constructs the binding only after every lookup returned a view. The first absent child ends the
 * block and produces a NullPointerException naming that child's resource. getRoot returns the top
 * ConstraintLayout.
 */
package com.privimex.beloved.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.imageview.ShapeableImageView;
import com.privimex.beloved.ui.view.BorderShapeableImageView;
import com.privimex.beloved.ui.view.GameResultBarView;
import com.privimex.beloved.ui.view.ShadowFrameLayout;
import com.privimex.beloved.ui.widget.shape.ShapeTextView;

/**
 * Every field is final and marked non-null, and that holds because bind calls the constructor only
 * after each lookup returned a view; the constructor itself checks none of its arguments.
 */
public final class ViewGameResultBarContainerBinding implements ViewBinding {
  /**
   * rootView is the object passed to bind, cast to ConstraintLayout, and unlike every other field
   * it is not found by id.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final ConstraintLayout barLayout;

  @NonNull
  public final Space topSpace;

  @NonNull
  public final Guideline middleLine;

  @NonNull
  public final AppCompatImageView centerImage;

  /**
   * The left and right sides are bound as parallel sets: a GameResultBarView, a
   * LottieAnimationView, a Space and a score text each. Code that changes one side therefore has a
   * matching field for the other.
   */
  @NonNull
  public final GameResultBarView leftBar;

  @NonNull
  public final LottieAnimationView leftTrophyVm;

  @NonNull
  public final Space leftSpacer;

  @NonNull
  public final GameResultBarView rightBar;

  @NonNull
  public final LottieAnimationView rightTrophyVm;

  @NonNull
  public final Space rightSpacer;

  @NonNull
  public final AppCompatTextView leftScoreText;

  @NonNull
  public final AppCompatTextView rightScoreText;

  @NonNull
  public final LottieAnimationView centerAnimation;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * avatarLayout and the three avatar images are separate fields found by their own ids. bind
   * checks only that each exists somewhere under the root, not that the avatars sit inside
   * avatarLayout.
   */
  @NonNull
  public final RelativeLayout avatarLayout;

  @NonNull
  public final ShapeableImageView firstAvatarImage;

  @NonNull
  public final ShapeableImageView secondAvatarImage;

  @NonNull
  public final ShapeableImageView thirdAvatarImage;

  @NonNull
  public final ShadowFrameLayout shadowLayout;

  @NonNull
  public final ConstraintLayout resultLayout;

  @NonNull
  public final ConstraintLayout footerLayout;

  /**
   * topDivider and bottomDivider are typed as plain View, so a view of any class with those ids
   * satisfies them; the narrower-typed fields instead fail with ClassCastException if the found
   * view has another class.
   */
  @NonNull
  public final View topDivider;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final ShapeTextView tagText;

  @NonNull
  public final BorderShapeableImageView leftBorderImage;

  @NonNull
  public final BorderShapeableImageView rightBorderImage;

  @NonNull
  public final AppCompatTextView valueText;

  /**
   * Arguments are stored exactly as given, in the order bind passes them. A caller that constructs
   * the binding directly must supply views from the same layout, since nothing here checks that.
   */
  public ViewGameResultBarContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomLayout, @NonNull ConstraintLayout barLayout,
      @NonNull Space topSpace, @NonNull Guideline middleLine,
      @NonNull AppCompatImageView centerImage, @NonNull GameResultBarView leftBar,
      @NonNull LottieAnimationView leftTrophyVm, @NonNull Space leftSpacer,
      @NonNull GameResultBarView rightBar, @NonNull LottieAnimationView rightTrophyVm,
      @NonNull Space rightSpacer, @NonNull AppCompatTextView leftScoreText,
      @NonNull AppCompatTextView rightScoreText, @NonNull LottieAnimationView centerAnimation,
      @NonNull AppCompatTextView titleText, @NonNull RelativeLayout avatarLayout,
      @NonNull ShapeableImageView firstAvatarImage, @NonNull ShapeableImageView secondAvatarImage,
      @NonNull ShapeableImageView thirdAvatarImage, @NonNull ShadowFrameLayout shadowLayout,
      @NonNull ConstraintLayout resultLayout, @NonNull ConstraintLayout footerLayout,
      @NonNull View topDivider, @NonNull View bottomDivider, @NonNull ShapeTextView tagText,
      @NonNull BorderShapeableImageView leftBorderImage,
      @NonNull BorderShapeableImageView rightBorderImage,
      @NonNull AppCompatTextView valueText) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.barLayout = barLayout;
    this.topSpace = topSpace;
    this.middleLine = middleLine;
    this.centerImage = centerImage;
    this.leftBar = leftBar;
    this.leftTrophyVm = leftTrophyVm;
    this.leftSpacer = leftSpacer;
    this.rightBar = rightBar;
    this.rightTrophyVm = rightTrophyVm;
    this.rightSpacer = rightSpacer;
    this.leftScoreText = leftScoreText;
    this.rightScoreText = rightScoreText;
    this.centerAnimation = centerAnimation;
    this.titleText = titleText;
    this.avatarLayout = avatarLayout;
    this.firstAvatarImage = firstAvatarImage;
    this.secondAvatarImage = secondAvatarImage;
    this.thirdAvatarImage = thirdAvatarImage;
    this.shadowLayout = shadowLayout;
    this.resultLayout = resultLayout;
    this.footerLayout = footerLayout;
    this.topDivider = topDivider;
    this.bottomDivider = bottomDivider;
    this.tagText = tagText;
    this.leftBorderImage = leftBorderImage;
    this.rightBorderImage = rightBorderImage;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGameResultBarContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attachToRoot makes inflate return the new root itself rather than the
    // parent, while parent can still supply layout params. The view is added by hand afterwards,
    // so bind always receives the layout's own root.
    View root = inflater.inflate(2131558922, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGameResultBarContainerBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be named in the exception.
    int id;
    // The labeled block has one normal exit, the return at its end. Every failed lookup breaks to
    // the code after the block, where id still holds the id that failed.
    missingId: {
      id = 2131361941;
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = 2131362681;
      ConstraintLayout barLayout = ViewBindings.findChildViewById(rootView, id);
      if (barLayout == null) {
        break missingId;
      }

      id = 2131362682;
      Space topSpace = ViewBindings.findChildViewById(rootView, id);
      if (topSpace == null) {
        break missingId;
      }

      id = 2131362683;
      Guideline middleLine = ViewBindings.findChildViewById(rootView, id);
      if (middleLine == null) {
        break missingId;
      }

      id = 2131362684;
      AppCompatImageView centerImage = ViewBindings.findChildViewById(rootView, id);
      if (centerImage == null) {
        break missingId;
      }

      // Lookups run in the order written, so the first absent view decides the message. If both
      // leftBar and rightBar were absent, the leftBar check breaks first and the exception names
      // leftBar's id.
      id = 2131362685;
      GameResultBarView leftBar = ViewBindings.findChildViewById(rootView, id);
      if (leftBar == null) {
        break missingId;
      }

      id = 2131362686;
      LottieAnimationView leftTrophyVm = ViewBindings.findChildViewById(rootView, id);
      if (leftTrophyVm == null) {
        break missingId;
      }

      id = 2131362687;
      Space leftSpacer = ViewBindings.findChildViewById(rootView, id);
      if (leftSpacer == null) {
        break missingId;
      }

      id = 2131362688;
      GameResultBarView rightBar = ViewBindings.findChildViewById(rootView, id);
      if (rightBar == null) {
        break missingId;
      }

      id = 2131362689;
      LottieAnimationView rightTrophyVm = ViewBindings.findChildViewById(rootView, id);
      if (rightTrophyVm == null) {
        break missingId;
      }

      id = 2131362690;
      Space rightSpacer = ViewBindings.findChildViewById(rootView, id);
      if (rightSpacer == null) {
        break missingId;
      }

      id = 2131362691;
      AppCompatTextView leftScoreText = ViewBindings.findChildViewById(rootView, id);
      if (leftScoreText == null) {
        break missingId;
      }

      id = 2131362692;
      AppCompatTextView rightScoreText = ViewBindings.findChildViewById(rootView, id);
      if (rightScoreText == null) {
        break missingId;
      }

      id = 2131362693;
      LottieAnimationView centerAnimation = ViewBindings.findChildViewById(rootView, id);
      if (centerAnimation == null) {
        break missingId;
      }

      id = 2131362694;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131362695;
      RelativeLayout avatarLayout = ViewBindings.findChildViewById(rootView, id);
      if (avatarLayout == null) {
        break missingId;
      }

      id = 2131362696;
      ShapeableImageView firstAvatarImage = ViewBindings.findChildViewById(rootView, id);
      if (firstAvatarImage == null) {
        break missingId;
      }

      id = 2131362697;
      ShapeableImageView secondAvatarImage = ViewBindings.findChildViewById(rootView, id);
      if (secondAvatarImage == null) {
        break missingId;
      }

      id = 2131362698;
      ShapeableImageView thirdAvatarImage = ViewBindings.findChildViewById(rootView, id);
      if (thirdAvatarImage == null) {
        break missingId;
      }

      id = 2131362699;
      ShadowFrameLayout shadowLayout = ViewBindings.findChildViewById(rootView, id);
      if (shadowLayout == null) {
        break missingId;
      }

      id = 2131362700;
      ConstraintLayout resultLayout = ViewBindings.findChildViewById(rootView, id);
      if (resultLayout == null) {
        break missingId;
      }

      id = 2131362705;
      ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = 2131364135;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      id = 2131364136;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = 2131364137;
      ShapeTextView tagText = ViewBindings.findChildViewById(rootView, id);
      if (tagText == null) {
        break missingId;
      }

      id = 2131364138;
      BorderShapeableImageView leftBorderImage = ViewBindings.findChildViewById(rootView, id);
      if (leftBorderImage == null) {
        break missingId;
      }

      id = 2131364139;
      BorderShapeableImageView rightBorderImage = ViewBindings.findChildViewById(rootView, id);
      if (rightBorderImage == null) {
        break missingId;
      }

      id = 2131364140;
      AppCompatTextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      // Reaching this line means all 28 lookups returned views. The cast of rootView still assumes
      // the top element is a ConstraintLayout and throws ClassCastException otherwise, after every
      // child lookup has already run.
      return new ViewGameResultBarContainerBinding((ConstraintLayout) rootView, bottomLayout,
          barLayout, topSpace, middleLine, centerImage, leftBar, leftTrophyVm, leftSpacer,
          rightBar, rightTrophyVm, rightSpacer, leftScoreText, rightScoreText, centerAnimation,
          titleText, avatarLayout, firstAvatarImage, secondAvatarImage, thirdAvatarImage,
          shadowLayout, resultLayout, footerLayout, topDivider, bottomDivider, tagText,
          leftBorderImage, rightBorderImage, valueText);
    }
    // getResourceName turns the stored numeric id into its package:type/entry name, so the message
    // identifies the view by resource name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing child fails here at bind time, so no binding is ever created with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
