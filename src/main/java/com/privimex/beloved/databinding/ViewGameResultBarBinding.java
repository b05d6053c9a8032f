/*
 * Inflates and binds the game result bar: a ConstraintLayout root with a badge image, two score
 * texts and several spacer views. inflate builds the tree, optionally attaches it, and passes the
 * root to bind. bind checks ten ids in a fixed order and throws on the first one absent. Unlike
 * the other bindings in this package, no field here aliases the root.
 */
package com.privimex.beloved.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privimex.beloved.R;
import com.privimex.beloved.ui.view.BorderShapeableImageView;

public final class ViewGameResultBarBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final BorderShapeableImageView badgeImage;

  /**
   * Typed as plain View, so any view class with this id passes the cast; firstSpace2, fourthSpace
   * and leftSpace behave the same way.
   */
  @NonNull
  public final View firstSpace;

  @NonNull
  public final View firstSpace2;

  /**
   * Requires an android.widget.Space; a layout that gives this id to another class fails the cast
   * in bind, as do fourthVerticalSpace and secondVerticalSpace.
   */
  @NonNull
  public final Space firstVerticalSpace;

  @NonNull
  public final View fourthSpace;

  @NonNull
  public final Space fourthVerticalSpace;

  @NonNull
  public final AppCompatTextView leftScore;

  @NonNull
  public final View leftSpace;

  @NonNull
  public final AppCompatTextView rightScore;

  @NonNull
  public final Space secondVerticalSpace;

  /**
   * Parameter order must match the call at the end of bind; the four View-typed spacers and the
   * two score texts share types, so swapping them compiles but misplaces views.
   */
  public ViewGameResultBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull BorderShapeableImageView badgeImage, @NonNull View firstSpace,
      @NonNull View firstSpace2, @NonNull Space firstVerticalSpace, @NonNull View fourthSpace,
      @NonNull Space fourthVerticalSpace, @NonNull AppCompatTextView leftScore,
      @NonNull View leftSpace, @NonNull AppCompatTextView rightScore,
      @NonNull Space secondVerticalSpace) {
    this.root = rootView;
    this.badgeImage = badgeImage;
    this.firstSpace = firstSpace;
    this.firstSpace2 = firstSpace2;
    this.firstVerticalSpace = firstVerticalSpace;
    this.fourthSpace = fourthSpace;
    this.fourthVerticalSpace = fourthVerticalSpace;
    this.leftScore = leftScore;
    this.leftSpace = leftSpace;
    this.rightScore = rightScore;
    this.secondVerticalSpace = secondVerticalSpace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ViewGameResultBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the new root, not parent; that root is what bind
    // casts.
    View root = inflater.inflate(R.layout.view_game_result_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind throws if the inflated layout lacks any required id.
    return bind(root);
  }

  @NonNull
  public static ViewGameResultBarBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block to report its resource name.
    int id;
    // id tracks the current lookup: if right_score is absent, the eight lookups before it succeed
    // and id holds R.id.right_score when the block is left.
    missingId: {
      id = R.id.badgeImage;
      // A view with this id that is not a BorderShapeableImageView fails with ClassCastException
      // here, before the null check.
      BorderShapeableImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      id = R.id.firstSpace;
      View firstSpace = ViewBindings.findChildViewById(rootView, id);
      if (firstSpace == null) {
        break missingId;
      }

      id = R.id.firstSpace2;
      View firstSpace2 = ViewBindings.findChildViewById(rootView, id);
      if (firstSpace2 == null) {
        break missingId;
      }

      id = R.id.firstVerticalSpace;
      Space firstVerticalSpace = ViewBindings.findChildViewById(rootView, id);
      if (firstVerticalSpace == null) {
        break missingId;
      }

      id = R.id.fourthSpace;
      View fourthSpace = ViewBindings.findChildViewById(rootView, id);
      if (fourthSpace == null) {
        break missingId;
      }

      id = R.id.fourthVerticalSpace;
      Space fourthVerticalSpace = ViewBindings.findChildViewById(rootView, id);
      if (fourthVerticalSpace == null) {
        break missingId;
      }

      id = R.id.left_score;
      AppCompatTextView leftScore = ViewBindings.findChildViewById(rootView, id);
      if (leftScore == null) {
        break missingId;
      }

      id = R.id.leftSpace;
      View leftSpace = ViewBindings.findChildViewById(rootView, id);
      if (leftSpace == null) {
        break missingId;
      }

      id = R.id.right_score;
      AppCompatTextView rightScore = ViewBindings.findChildViewById(rootView, id);
      if (rightScore == null) {
        break missingId;
      }

      id = R.id.secondVerticalSpace;
      Space secondVerticalSpace = ViewBindings.findChildViewById(rootView, id);
      if (secondVerticalSpace == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ViewGameResultBarBinding((ConstraintLayout) rootView, badgeImage, firstSpace,
          firstSpace2, firstVerticalSpace, fourthSpace, fourthVerticalSpace, leftScore, leftSpace,
          rightScore, secondVerticalSpace);
    }
    // Converts the failing id to its package:type/entry name so the exception names the absent
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
