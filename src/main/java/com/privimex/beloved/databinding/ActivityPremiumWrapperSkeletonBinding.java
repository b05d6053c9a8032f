/*
 * Holds typed references to a placeholder layout of fourteen ShapeView views, a NavigationView and
 * a ConstraintLayout root. The class offers no inflate, so the caller inflates the layout and
 * passes the root to bind. bind looks up each child by id in a fixed order. It throws
 * NullPointerException naming the first absent one, so a built binding has no null field.
 * contentLayout is not looked up; it is the root cast to ConstraintLayout, the same object as
 * rootView.
 */
package com.privimex.beloved.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privimex.beloved.R;
import com.privimex.beloved.ui.view.NavigationView;
import com.privimex.beloved.ui.widget.shape.ShapeView;

public final class ActivityPremiumWrapperSkeletonBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeView skeletonShape1;

  @NonNull
  public final ShapeView skeletonShape10;

  @NonNull
  public final ShapeView skeletonShape11;

  @NonNull
  public final ShapeView skeletonShape12;

  @NonNull
  public final ShapeView skeletonShape13;

  @NonNull
  public final ShapeView skeletonShape14;

  @NonNull
  public final ShapeView skeletonShape2;

  @NonNull
  public final ShapeView skeletonShape3;

  @NonNull
  public final ShapeView skeletonShape4;

  @NonNull
  public final ShapeView skeletonShape5;

  @NonNull
  public final ShapeView skeletonShape6;

  @NonNull
  public final ShapeView skeletonShape7;

  @NonNull
  public final ShapeView skeletonShape8;

  @NonNull
  public final ShapeView skeletonShape9;

  @NonNull
  public final NavigationView navigationView;

  /**
   * Same object as rootView: bind assigns the cast root here instead of a found child.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Parameters follow bind's lookup order, not field order. navigationView comes after shape 9 and
   * contentLayout after shape 12. Arguments of the same type line up only by position, so a swap
   * still compiles.
   */
  public ActivityPremiumWrapperSkeletonBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeView skeletonShape1, @NonNull ShapeView skeletonShape2,
      @NonNull ShapeView skeletonShape3, @NonNull ShapeView skeletonShape4,
      @NonNull ShapeView skeletonShape5, @NonNull ShapeView skeletonShape6,
      @NonNull ShapeView skeletonShape7, @NonNull ShapeView skeletonShape8,
      @NonNull ShapeView skeletonShape9, @NonNull NavigationView navigationView,
      @NonNull ShapeView skeletonShape10, @NonNull ShapeView skeletonShape11,
      @NonNull ShapeView skeletonShape12, @NonNull ConstraintLayout contentLayout,
      @NonNull ShapeView skeletonShape13, @NonNull ShapeView skeletonShape14) {
    this.rootView = rootView;
    this.skeletonShape1 = skeletonShape1;
    this.skeletonShape2 = skeletonShape2;
    this.skeletonShape3 = skeletonShape3;
    this.skeletonShape4 = skeletonShape4;
    this.skeletonShape5 = skeletonShape5;
    this.skeletonShape6 = skeletonShape6;
    this.skeletonShape7 = skeletonShape7;
    this.skeletonShape8 = skeletonShape8;
    this.skeletonShape9 = skeletonShape9;
    this.navigationView = navigationView;
    this.skeletonShape10 = skeletonShape10;
    this.skeletonShape11 = skeletonShape11;
    this.skeletonShape12 = skeletonShape12;
    this.contentLayout = contentLayout;
    this.skeletonShape13 = skeletonShape13;
    this.skeletonShape14 = skeletonShape14;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Takes a root inflated elsewhere. The root must be a ConstraintLayout whose descendants carry
   * all fifteen ids looked up below.
   */
  @NonNull
  public static ActivityPremiumWrapperSkeletonBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be named in the error.
    int id;
    // A failed lookup breaks out of this block, past the return, to the error below. For example,
    // if skeleton_shape_5 is absent, id still holds that id, and shapes 6 to 14 and the navigation
    // view are never searched.
    missingId: {
      id = R.id.skeleton_shape_1;
      // findChildViewById searches only the root's descendants, never the root itself. The result
      // is cast to ShapeView on assignment, so a view of another class under this id throws
      // ClassCastException instead of the missing-view error.
      ShapeView skeletonShape1 = ViewBindings.findChildViewById(rootView, id);
      if (skeletonShape1 == null) {
        break missingId;
      }

      id = R.id.skeleton_shape_2;
      ShapeView skeletonShape2 = ViewBindings.findChildViewById(rootView, id);
      if (skeletonShape2 == null) {
        break missingId;
      }

      id = R.id.skeleton_shape_3;
      ShapeView skeletonShape3 = ViewBindings.findChildViewById(rootView, id);
      if (skeletonShape3 == null) {
        break missingId;
      }

      id = R.id.skeleton_shape_4;
      ShapeView skeletonShape4 = ViewBindings.findChildViewById(rootView, id);
      if (skeletonShape4 == null) {
        break missingId;
      }

      id = R.id.skeleton_shape_5;
      ShapeView skeletonShape5 = ViewBindings.findChildViewById(rootView, id);
      if (skeletonShape5 == null) {
        break missingId;
      }

      id = R.id.skeleton_shape_6;
      ShapeView skeletonShape6 = ViewBindings.findChildViewById(rootView, id);
      if (skeletonShape6 == null) {
        break missingId;
      }

      id = R.id.skeleton_shape_7;
      ShapeView skeletonShape7 = ViewBindings.findChildViewById(rootView, id);
      if (skeletonShape7 == null) {
        break missingId;
      }

      id = R.id.skeleton_shape_8;
      ShapeView skeletonShape8 = ViewBindings.findChildViewById(rootView, id);
      if (skeletonShape8 == null) {
        break missingId;
      }

      id = R.id.skeleton_shape_9;
      ShapeView skeletonShape9 = ViewBindings.findChildViewById(rootView, id);
      if (skeletonShape9 == null) {
        break missingId;
      }

      id = R.id.skeleton_navigation_view;
      NavigationView navigationView = ViewBindings.findChildViewById(rootView, id);
      if (navigationView == null) {
        break missingId;
      }

      id = R.id.skeleton_shape_10;
      ShapeView skeletonShape10 = ViewBindings.findChildViewById(rootView, id);
      if (skeletonShape10 == null) {
        break missingId;
      }

      id = R.id.skeleton_shape_11;
      ShapeView skeletonShape11 = ViewBindings.findChildViewById(rootView, id);
      if (skeletonShape11 == null) {
        break missingId;
      }

      id = R.id.skeleton_shape_12;
      ShapeView skeletonShape12 = ViewBindings.findChildViewById(rootView, id);
      if (skeletonShape12 == null) {
        break missingId;
      }

      // No search for this one: the root itself serves as the content layout, so this step can
      // never raise the missing-view error.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.skeleton_shape_13;
      ShapeView skeletonShape13 = ViewBindings.findChildViewById(rootView, id);
      if (skeletonShape13 == null) {
        break missingId;
      }

      id = R.id.skeleton_shape_14;
      ShapeView skeletonShape14 = ViewBindings.findChildViewById(rootView, id);
      if (skeletonShape14 == null) {
        break missingId;
      }

      // rootView and contentLayout both receive the root cast to ConstraintLayout.
      return new ActivityPremiumWrapperSkeletonBinding((ConstraintLayout) rootView, skeletonShape1,
          skeletonShape2, skeletonShape3, skeletonShape4, skeletonShape5, skeletonShape6,
          skeletonShape7, skeletonShape8, skeletonShape9, navigationView, skeletonShape10,
          skeletonShape11, skeletonShape12, contentLayout, skeletonShape13, skeletonShape14);
    }
    // getResourceName gives package:type/entry, for example "Missing required view with ID:
    // com.privimex.beloved:id/skeleton_shape_1".
    String missingId = rootView.getResources().getResourceName(id);
    // bind either returns a binding with every view set or throws; it never returns null or a
    // partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
