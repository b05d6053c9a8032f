/*
 * Binds layout_waiting_nudge to typed fields for an image, a container, an icon, a shape layout
 * and primary and secondary text views. inflate produces the tree without attaching it, adds it to
 * parent on request, and then delegates to bind. bind resolves the six descendants by ID in field
 * order and throws a NullPointerException naming the first absent ID. Once all six are present, it
 * casts the root to ConstraintLayout and builds the binding.
 */
package com.privimex.beloved.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.privimex.beloved.R;
import com.privimex.beloved.ui.widget.shape.ShapeConstraintLayout;

public final class LayoutWaitingNudgeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView image;

  /**
   * Resolved from R.id.waitingNudgeContainer, a descendant lookup, so this is a different view
   * from rootView.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ShapeConstraintLayout shapeLayout;

  @NonNull
  public final AppCompatTextView primaryText;

  @NonNull
  public final AppCompatTextView secondaryText;

  public LayoutWaitingNudgeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView image, @NonNull ConstraintLayout container,
      @NonNull ImageView icon, @NonNull ShapeConstraintLayout shapeLayout,
      @NonNull AppCompatTextView primaryText, @NonNull AppCompatTextView secondaryText) {
    this.rootView = rootView;
    this.image = image;
    this.container = container;
    this.icon = icon;
    this.shapeLayout = shapeLayout;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWaitingNudgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only contributes layout parameters at this step. The explicit addView then attaches
    // the view, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_waiting_nudge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWaitingNudgeBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block to report its resource name.
    int id;
    // Lookups stop at the first failure. With image and secondaryText both missing, the message
    // names image and the later IDs are never checked.
    missingId: {
      id = R.id.image;
      ShapeableImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.waitingNudgeContainer;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.shapeLayout;
      ShapeConstraintLayout shapeLayout = ViewBindings.findChildViewById(rootView, id);
      if (shapeLayout == null) {
        break missingId;
      }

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

      // The root is cast only after all children resolve, so a wrongly typed root surfaces here as
      // a ClassCastException.
      return new LayoutWaitingNudgeBinding((ConstraintLayout) rootView, image, container, icon,
          shapeLayout, primaryText, secondaryText);
    }
    // id is left at the failed lookup's value, and getResourceName expands it into a readable
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
