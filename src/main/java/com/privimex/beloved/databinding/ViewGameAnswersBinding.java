/*
 * Inflates and binds the two-sided answers panel: a ShadowFrameLayout root holding two
 * GameAnswerView children plus text, image, spacer and blur views. inflate builds the tree without
 * attaching it, adds it to the parent only when asked, and passes it to bind. bind resolves each
 * id in order and throws on the first one absent. The root is exposed as both root and background.
 */
package com.privimex.beloved.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privimex.beloved.R;
import com.privimex.beloved.ui.view.GameAnswerView;
import com.privimex.beloved.ui.view.ShadowFrameLayout;

import eightbitlab.com.blurview.BlurView;

public final class ViewGameAnswersBinding implements ViewBinding {
  @NonNull
  public final ShadowFrameLayout root;

  @NonNull
  public final ConstraintLayout answerBottomLayout;

  /**
   * Filled from the view with id answersTopLayout; the field name and the layout id differ.
   */
  @NonNull
  public final ConstraintLayout answerTopLayout;

  /**
   * Same instance as root; bind casts the root view instead of searching for it.
   */
  @NonNull
  public final ShadowFrameLayout background;

  @NonNull
  public final ImageView backgroundImage;

  /**
   * Filled from the view with id answersDescription, not from an id named description.
   */
  @NonNull
  public final AppCompatTextView description;

  @NonNull
  public final GameAnswerView left;

  @NonNull
  public final GameAnswerView right;

  @NonNull
  public final Space space;

  @NonNull
  public final AppCompatTextView subtitle;

  @NonNull
  public final BlurView veil;

  /**
   * Parameter order must match the call at the end of bind; left and right share a type, so
   * swapping them compiles but mirrors the panel.
   */
  public ViewGameAnswersBinding(@NonNull ShadowFrameLayout rootView,
      @NonNull ConstraintLayout answerBottomLayout, @NonNull ConstraintLayout answerTopLayout,
      @NonNull ShadowFrameLayout background, @NonNull ImageView backgroundImage,
      @NonNull AppCompatTextView description, @NonNull GameAnswerView left,
      @NonNull GameAnswerView right, @NonNull Space space, @NonNull AppCompatTextView subtitle,
      @NonNull BlurView veil) {
    this.root = rootView;
    this.answerBottomLayout = answerBottomLayout;
    this.answerTopLayout = answerTopLayout;
    this.background = background;
    this.backgroundImage = backgroundImage;
    this.description = description;
    this.left = left;
    this.right = right;
    this.space = space;
    this.subtitle = subtitle;
    this.veil = veil;
  }

  @Override
  @NonNull
  public ShadowFrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ViewGameAnswersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the new root rather than parent, which is what
    // bind needs to cast.
    View root = inflater.inflate(R.layout.view_game_answers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGameAnswersBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block to report its resource name.
    int id;
    // If left is found but right is not, the loop of assignments leaves id as R.id.right, and that
    // name goes into the exception.
    missingId: {
      id = R.id.answerBottomLayout;
      ConstraintLayout answerBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (answerBottomLayout == null) {
        break missingId;
      }

      id = R.id.answersTopLayout;
      ConstraintLayout answerTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (answerTopLayout == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ShadowFrameLayout.
      ShadowFrameLayout background = (ShadowFrameLayout) rootView;

      id = R.id.backgroundImage;
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.answersDescription;
      AppCompatTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.left;
      // Both sides are the same view class, so only the id separates left from right; exchanging
      // the two ids in the layout silently swaps the fields.
      GameAnswerView left = ViewBindings.findChildViewById(rootView, id);
      if (left == null) {
        break missingId;
      }

      id = R.id.right;
      GameAnswerView right = ViewBindings.findChildViewById(rootView, id);
      if (right == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.subtitle;
      AppCompatTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.veil;
      BlurView veil = ViewBindings.findChildViewById(rootView, id);
      if (veil == null) {
        break missingId;
      }

      // Second cast of the same root view, stored as root alongside background.
      return new ViewGameAnswersBinding((ShadowFrameLayout) rootView, answerBottomLayout,
          answerTopLayout, background, backgroundImage, description, left, right, space, subtitle,
          veil);
    }
    // Converts the failing id to its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
