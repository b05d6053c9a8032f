/*
 * Binds the layout_quiz_compatibility resource to ten typed child views plus its root. inflate
 * creates the view tree, attaches it only when asked, and passes the root to bind. bind resolves
 * each child by id in a fixed order and casts the root, storing it as both rootView and
 * parentLayout. The first child it cannot find aborts the binding with a NullPointerException that
 * names that child's resource. Every field is final, so a binding keeps the same views for its
 * whole lifetime.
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
import com.privimex.beloved.ui.view.BorderShapeableImageView;
import com.privimex.beloved.ui.view.DottedDividerView;

public final class LayoutQuizCompatibilityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ConstraintLayout parentLayout;

  @NonNull
  public final AppCompatTextView primaryText;

  @NonNull
  public final AppCompatTextView secondaryText;

  @NonNull
  public final BorderShapeableImageView borderImage;

  @NonNull
  public final ShapeableImageView avatarImage;

  @NonNull
  public final DottedDividerView dottedDivider;

  /**
   * The four dividers are typed as plain View, so the layout may declare them as any view class
   * and the lookup still assigns.
   */
  @NonNull
  public final View dividerOne;

  @NonNull
  public final View dividerTwo;

  @NonNull
  public final View dividerThree;

  @NonNull
  public final View dividerFour;

  /**
   * Arguments are stored exactly as given. bind passes one root object for both rootView and
   * parentLayout, and the children in the order they are looked up.
   */
  public LayoutQuizCompatibilityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull ConstraintLayout parentLayout,
      @NonNull AppCompatTextView primaryText, @NonNull AppCompatTextView secondaryText,
      @NonNull BorderShapeableImageView borderImage, @NonNull ShapeableImageView avatarImage,
      @NonNull DottedDividerView dottedDivider, @NonNull View dividerOne,
      @NonNull View dividerTwo, @NonNull View dividerThree, @NonNull View dividerFour) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.parentLayout = parentLayout;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.borderImage = borderImage;
    this.avatarImage = avatarImage;
    this.dottedDivider = dottedDivider;
    this.dividerOne = dividerOne;
    this.dividerTwo = dividerTwo;
    this.dividerThree = dividerThree;
    this.dividerFour = dividerFour;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutQuizCompatibilityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater derive layout params while false defers attachment. The
    // addView below runs only when attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.layout_quiz_compatibility, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutQuizCompatibilityBinding bind(@NonNull View rootView) {
    // id tracks the current lookup, so a break leaves it at the missing child's id. For example,
    // if contentLayout and primaryText exist but secondaryText does not, the exception names
    // secondaryText and no later child is searched.
    int id;
    missingId: {
      // contentLayout is checked before the root cast below, so a missing contentLayout is
      // reported as a missing view even when the root's type would not fit the cast.
      id = R.id.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // The root doubles as parentLayout. A root that is not a ConstraintLayout throws
      // ClassCastException here, but only after contentLayout was found.
      ConstraintLayout parentLayout = (ConstraintLayout) rootView;

      id = R.id.primaryText;
      AppCompatTextView primaryText = ViewBindings.findChildViewById(rootView, id);
      if (primaryText == null) {
        break missingId;
      }

      id = R.id.secondaryText;
      AppCompatTextView secondaryText = ViewBindings.findChildViewById(rootView, id);
      if (secondaryText == null) {
        break missingId;
      }

      id = R.id.borderImage;
      BorderShapeableImageView borderImage = ViewBindings.findChildViewById(rootView, id);
      if (borderImage == null) {
        break missingId;
      }

      id = R.id.avatarImage;
      ShapeableImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.dottedDivider;
      DottedDividerView dottedDivider = ViewBindings.findChildViewById(rootView, id);
      if (dottedDivider == null) {
        break missingId;
      }

      id = R.id.dividerOne;
      View dividerOne = ViewBindings.findChildViewById(rootView, id);
      if (dividerOne == null) {
        break missingId;
      }

      id = R.id.dividerTwo;
      View dividerTwo = ViewBindings.findChildViewById(rootView, id);
      if (dividerTwo == null) {
        break missingId;
      }

      id = R.id.dividerThree;
      View dividerThree = ViewBindings.findChildViewById(rootView, id);
      if (dividerThree == null) {
        break missingId;
      }

      id = R.id.dividerFour;
      View dividerFour = ViewBindings.findChildViewById(rootView, id);
      if (dividerFour == null) {
        break missingId;
      }

      // This is reached only when all ten lookups succeeded, so no field of the new binding is
      // null.
      return new LayoutQuizCompatibilityBinding((ConstraintLayout) rootView, contentLayout,
          parentLayout, primaryText, secondaryText, borderImage, avatarImage, dottedDivider,
          dividerOne, dividerTwo, dividerThree, dividerFour);
    }
    // The numeric id is turned into its full resource name, so the message points at the exact
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
