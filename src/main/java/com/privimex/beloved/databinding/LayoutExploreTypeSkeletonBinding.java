/*
 * Inflates and binds a placeholder layout made of four ShapeView blocks inside a root
 * ConstraintLayout. The root is exposed both as rootView and as containerLayout. inflate inflates
 * unattached, optionally adds the view to parent, then calls bind. bind finds each block by ID in
 * order and throws, naming the first ID it could not find.
 */
package com.privimex.beloved.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privimex.beloved.ui.widget.shape.ShapeView;

public final class LayoutExploreTypeSkeletonBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The same object as rootView, because bind passes the cast root for both constructor arguments.
   */
  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final ShapeView shapeVoiceIcon;

  @NonNull
  public final ShapeView shapePrimaryText;

  @NonNull
  public final ShapeView shapeSecondaryText;

  @NonNull
  public final ShapeView shapeTertialText;

  /**
   * Arguments are stored by position, so the order here must match the call in bind, which differs
   * from the field order.
   */
  public LayoutExploreTypeSkeletonBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeView shapeVoiceIcon, @NonNull ShapeView shapePrimaryText,
      @NonNull ShapeView shapeSecondaryText, @NonNull ConstraintLayout containerLayout,
      @NonNull ShapeView shapeTertialText) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.shapeVoiceIcon = shapeVoiceIcon;
    this.shapePrimaryText = shapePrimaryText;
    this.shapeSecondaryText = shapeSecondaryText;
    this.shapeTertialText = shapeTertialText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutExploreTypeSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root parent's layout params, and the
    // explicit addView below controls whether the view is actually attached.
    android.view.View root = inflater.inflate(2131558774, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutExploreTypeSkeletonBinding bind(@NonNull android.view.View rootView) {
    // Records the ID of each lookup, so that a break leaves the failing ID here for the message.
    int id;
    missingId: {
      id = 2131362596;
      ShapeView shapeVoiceIcon = ViewBindings.findChildViewById(rootView, id);
      if (shapeVoiceIcon == null) {
        break missingId;
      }

      id = 2131362597;
      ShapeView shapePrimaryText = ViewBindings.findChildViewById(rootView, id);
      if (shapePrimaryText == null) {
        break missingId;
      }

      id = 2131362598;
      ShapeView shapeSecondaryText = ViewBindings.findChildViewById(rootView, id);
      if (shapeSecondaryText == null) {
        break missingId;
      }

      // The root is cast before the final lookup, so a non-ConstraintLayout root fails with
      // ClassCastException before shapeTertialText is checked.
      ConstraintLayout containerLayout = (ConstraintLayout) rootView;

      // This is the same ID that LayoutExploreTypeBinding uses for tertialText; each bind searches
      // only its own root, so the two layouts do not collide.
      id = 2131362606;
      ShapeView shapeTertialText = ViewBindings.findChildViewById(rootView, id);
      if (shapeTertialText == null) {
        break missingId;
      }

      return new LayoutExploreTypeSkeletonBinding(containerLayout, shapeVoiceIcon,
          shapePrimaryText, shapeSecondaryText, containerLayout, shapeTertialText);
    }
    // Resolves the failing ID to its resource name and throws with it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
