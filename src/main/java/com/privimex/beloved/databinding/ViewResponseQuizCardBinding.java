/*
 * Binds the view_response_quiz_card layout: two ShapeableImageView images, four AppCompatImageView
 * icons, three divider views and a ShapeTextView label under a ConstraintLayout root. inflate
 * builds the tree and delegates to bind, which checks all ten children by id in a fixed sequence.
 * Only when every one is found does bind build the binding. Otherwise the first absent id is
 * reported in a NullPointerException, so a caller never receives a binding with a null field.
 */
package com.privimex.beloved.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.privimex.beloved.R;
import com.privimex.beloved.ui.widget.shape.ShapeTextView;

public final class ViewResponseQuizCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView avatarImage;

  @NonNull
  public final AppCompatImageView leftIcon;

  @NonNull
  public final AppCompatImageView rightIcon;

  /**
   * Typed as plain View, so a view of any class with id leftDivider satisfies the lookup; the same
   * holds for topDivider and bottomDivider.
   */
  @NonNull
  public final View leftDivider;

  @NonNull
  public final ShapeableImageView thumbnailImage;

  @NonNull
  public final AppCompatImageView topIcon;

  @NonNull
  public final AppCompatImageView bottomIcon;

  @NonNull
  public final View topDivider;

  /**
   * Filled from the view with id tagText.
   */
  @NonNull
  public final ShapeTextView labelText;

  @NonNull
  public final View bottomDivider;

  public ViewResponseQuizCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView avatarImage, @NonNull AppCompatImageView leftIcon,
      @NonNull AppCompatImageView rightIcon, @NonNull View leftDivider,
      @NonNull ShapeableImageView thumbnailImage, @NonNull AppCompatImageView topIcon,
      @NonNull AppCompatImageView bottomIcon, @NonNull View topDivider,
      @NonNull ShapeTextView labelText, @NonNull View bottomDivider) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.leftDivider = leftDivider;
    this.thumbnailImage = thumbnailImage;
    this.topIcon = topIcon;
    this.bottomIcon = bottomIcon;
    this.topDivider = topDivider;
    this.labelText = labelText;
    this.bottomDivider = bottomDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewResponseQuizCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached means the parent only supplies layout parameters. When attachToParent
    // is true, addView attaches the view and parent must be non-null.
    View root = inflater.inflate(R.layout.view_response_quiz_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewResponseQuizCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookups follow this order. For example, if leftIcon and bottomDivider are both absent, the
      // exception names leftIcon, because the block breaks at the first null.
      id = R.id.avatarImage;
      ShapeableImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.leftIcon;
      AppCompatImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      id = R.id.rightIcon;
      AppCompatImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      id = R.id.leftDivider;
      // View-typed lookups accept any class. Typed ones such as leftIcon throw ClassCastException
      // if the id belongs to a view of another class.
      View leftDivider = ViewBindings.findChildViewById(rootView, id);
      if (leftDivider == null) {
        break missingId;
      }

      id = R.id.thumbnailImage;
      ShapeableImageView thumbnailImage = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailImage == null) {
        break missingId;
      }

      id = R.id.topIcon;
      AppCompatImageView topIcon = ViewBindings.findChildViewById(rootView, id);
      if (topIcon == null) {
        break missingId;
      }

      id = R.id.bottomIcon;
      AppCompatImageView bottomIcon = ViewBindings.findChildViewById(rootView, id);
      if (bottomIcon == null) {
        break missingId;
      }

      id = R.id.topDivider;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      // The label is read from id tagText, the same id the conversation and game card bindings use
      // for their tag and badge views.
      id = R.id.tagText;
      ShapeTextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.bottomDivider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed; the cast then requires the root to be a
      // ConstraintLayout.
      return new ViewResponseQuizCardBinding((ConstraintLayout) rootView, avatarImage, leftIcon,
          rightIcon, leftDivider, thumbnailImage, topIcon, bottomIcon, topDivider, labelText,
          bottomDivider);
    }
    // id holds the last value assigned before the break, which is the one that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
