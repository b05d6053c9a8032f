/*
 * Binds a ConstraintLayout root to four views found inside it by id, two of them
 * ShapeConstraintLayout and ShapeTextView widgets. inflate builds the tree and passes its root to
 * bind, which checks the views in order and returns a holder or throws naming the first missing
 * id.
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

import com.privimex.beloved.ui.widget.shape.ShapeConstraintLayout;
import com.privimex.beloved.ui.widget.shape.ShapeTextView;

public final class LayoutPremiumOneTimeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Found by lookup under rootView, so it is a separate view from the root returned by getRoot.
   */
  @NonNull
  public final ShapeConstraintLayout layoutRoot;

  @NonNull
  public final ShapeTextView shapeText;

  @NonNull
  public final AppCompatTextView textView;

  @NonNull
  public final AppCompatTextView tvProductName;

  public LayoutPremiumOneTimeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeConstraintLayout layoutRoot, @NonNull ShapeTextView shapeText,
      @NonNull AppCompatTextView textView, @NonNull AppCompatTextView tvProductName) {
    this.rootView = rootView;
    this.layoutRoot = layoutRoot;
    this.shapeText = shapeText;
    this.textView = textView;
    this.tvProductName = tvProductName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPremiumOneTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the returned view the new root; attachToParent true needs a
    // non-null parent for addView.
    View root = inflater.inflate(2131558793, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPremiumOneTimeBinding bind(@NonNull View rootView) {
    int id;
    // Leaves the block with the id of the first required view that is missing.
    missingId: {
      id = 2131363983;
      // The lookup's generic result is cast to the declared type on assignment, so a view of
      // another class under this id throws ClassCastException instead of reaching the null check.
      ShapeConstraintLayout layoutRoot = ViewBindings.findChildViewById(rootView, id);
      if (layoutRoot == null) {
        break missingId;
      }

      id = 2131364112;
      ShapeTextView shapeText = ViewBindings.findChildViewById(rootView, id);
      if (shapeText == null) {
        break missingId;
      }

      id = 2131364130;
      AppCompatTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = 2131364131;
      AppCompatTextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      // rootView must itself be a ConstraintLayout, or this cast throws ClassCastException.
      return new LayoutPremiumOneTimeBinding((ConstraintLayout) rootView, layoutRoot, shapeText,
          textView, tvProductName);
    }
    // The message names the first id in lookup order that was not found, e.g. shapeText's id when
    // both it and textView are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
