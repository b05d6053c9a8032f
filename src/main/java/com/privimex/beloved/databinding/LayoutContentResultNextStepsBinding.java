/*
 * Binds a ConstraintLayout root and seventeen required descendant views to typed fields so callers
 * can reach them without their own lookups. inflate creates the layout resource detached, attaches
 * it to the parent only on request, and hands the root to bind. bind looks up each child by ID in
 * a fixed order and stops at the first one that is missing, throwing instead of returning a partly
 * filled object. The root also fills containerLayout, so a successful bind always yields an
 * instance whose every field is non-null.
 */
package com.privimex.beloved.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.privimex.beloved.ui.widget.common.NudgeWaitingSmallLayout;
import com.privimex.beloved.ui.widget.shape.ShapeConstraintLayout;
import com.privimex.beloved.ui.widget.shape.ShapeTextView;

public final class LayoutContentResultNextStepsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatTextView firstTextView;

  @NonNull
  public final ShapeableImageView firstImageView;

  /**
   * A ConstraintLayout Group holds no children of its own. It applies visibility and elevation to
   * the views it references, so changing its visibility changes all of them together.
   */
  @NonNull
  public final Group group;

  @NonNull
  public final ShapeConstraintLayout firstShapeLayout;

  @NonNull
  public final ConstraintLayout firstContentLayout;

  @NonNull
  public final ConstraintLayout secondContentLayout;

  @NonNull
  public final NudgeWaitingSmallLayout nudgeWaitingLayout;

  @NonNull
  public final AppCompatImageView firstIconView;

  @NonNull
  public final AppCompatTextView secondTextView;

  @NonNull
  public final AppCompatTextView thirdTextView;

  @NonNull
  public final AppCompatImageView secondIconView;

  @NonNull
  public final AppCompatTextView fourthTextView;

  @NonNull
  public final ShapeTextView shapeTextView;

  @NonNull
  public final ShapeConstraintLayout secondShapeLayout;

  @NonNull
  public final AppCompatTextView fifthTextView;

  @NonNull
  public final ShapeableImageView secondImageView;

  @NonNull
  public final AppCompatTextView sixthTextView;

  /**
   * Holds the same object as rootLayout, because bind passes the cast root view for both.
   */
  @NonNull
  public final ConstraintLayout containerLayout;

  /**
   * The constructor stores its arguments exactly as given. Beyond the annotations it checks
   * nothing, so non-null views are guaranteed only when the instance comes from bind.
   */
  public LayoutContentResultNextStepsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView firstTextView,
      @NonNull ShapeableImageView firstImageView, @NonNull Group group,
      @NonNull ShapeConstraintLayout firstShapeLayout,
      @NonNull ConstraintLayout firstContentLayout,
      @NonNull ConstraintLayout secondContentLayout,
      @NonNull NudgeWaitingSmallLayout nudgeWaitingLayout,
      @NonNull AppCompatImageView firstIconView, @NonNull AppCompatTextView secondTextView,
      @NonNull AppCompatTextView thirdTextView, @NonNull AppCompatImageView secondIconView,
      @NonNull AppCompatTextView fourthTextView, @NonNull ShapeTextView shapeTextView,
      @NonNull ShapeConstraintLayout secondShapeLayout,
      @NonNull AppCompatTextView fifthTextView, @NonNull ShapeableImageView secondImageView,
      @NonNull AppCompatTextView sixthTextView, @NonNull ConstraintLayout containerLayout) {
    this.rootLayout = rootView;
    this.firstTextView = firstTextView;
    this.firstImageView = firstImageView;
    this.group = group;
    this.firstShapeLayout = firstShapeLayout;
    this.firstContentLayout = firstContentLayout;
    this.secondContentLayout = secondContentLayout;
    this.nudgeWaitingLayout = nudgeWaitingLayout;
    this.firstIconView = firstIconView;
    this.secondTextView = secondTextView;
    this.thirdTextView = thirdTextView;
    this.secondIconView = secondIconView;
    this.fourthTextView = fourthTextView;
    this.shapeTextView = shapeTextView;
    this.secondShapeLayout = secondShapeLayout;
    this.fifthTextView = fifthTextView;
    this.secondImageView = secondImageView;
    this.sixthTextView = sixthTextView;
    this.containerLayout = containerLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static LayoutContentResultNextStepsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToParent false so that the returned view is the layout
    // root, which bind needs. With attachToParent true, parent must not be null or addView throws.
    View root = inflater.inflate(2131558757, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutContentResultNextStepsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes id before searching, and any null breaks out of this block. Only the
    // first missing view is reported; for example, if both the ShapeTextView and a later view are
    // absent, id still holds the ShapeTextView's ID when the exception is built.
    missingId: {
      id = 2131362114;
      // findChildViewById returns null when nothing matches. The result type comes from generic
      // inference at this assignment, so a view of a different class carrying this ID fails with
      // ClassCastException rather than returning null.
      AppCompatTextView firstTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstTextView == null) {
        break missingId;
      }

      id = 2131362115;
      ShapeableImageView firstImageView = ViewBindings.findChildViewById(rootView, id);
      if (firstImageView == null) {
        break missingId;
      }

      id = 2131362116;
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = 2131362137;
      ShapeConstraintLayout firstShapeLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstShapeLayout == null) {
        break missingId;
      }

      id = 2131362138;
      ConstraintLayout firstContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstContentLayout == null) {
        break missingId;
      }

      id = 2131362139;
      ConstraintLayout secondContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondContentLayout == null) {
        break missingId;
      }

      id = 2131362148;
      NudgeWaitingSmallLayout nudgeWaitingLayout = ViewBindings.findChildViewById(rootView, id);
      if (nudgeWaitingLayout == null) {
        break missingId;
      }

      id = 2131362149;
      AppCompatImageView firstIconView = ViewBindings.findChildViewById(rootView, id);
      if (firstIconView == null) {
        break missingId;
      }

      id = 2131362150;
      AppCompatTextView secondTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondTextView == null) {
        break missingId;
      }

      id = 2131362151;
      AppCompatTextView thirdTextView = ViewBindings.findChildViewById(rootView, id);
      if (thirdTextView == null) {
        break missingId;
      }

      id = 2131362152;
      AppCompatImageView secondIconView = ViewBindings.findChildViewById(rootView, id);
      if (secondIconView == null) {
        break missingId;
      }

      id = 2131362153;
      AppCompatTextView fourthTextView = ViewBindings.findChildViewById(rootView, id);
      if (fourthTextView == null) {
        break missingId;
      }

      id = 2131362163;
      ShapeTextView shapeTextView = ViewBindings.findChildViewById(rootView, id);
      if (shapeTextView == null) {
        break missingId;
      }

      id = 2131362167;
      ShapeConstraintLayout secondShapeLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondShapeLayout == null) {
        break missingId;
      }

      id = 2131362168;
      AppCompatTextView fifthTextView = ViewBindings.findChildViewById(rootView, id);
      if (fifthTextView == null) {
        break missingId;
      }

      id = 2131362169;
      ShapeableImageView secondImageView = ViewBindings.findChildViewById(rootView, id);
      if (secondImageView == null) {
        break missingId;
      }

      id = 2131362170;
      AppCompatTextView sixthTextView = ViewBindings.findChildViewById(rootView, id);
      if (sixthTextView == null) {
        break missingId;
      }

      // The container is not searched for; the root is cast directly. A root that is not a
      // ConstraintLayout fails here only after all seventeen lookups have succeeded.
      ConstraintLayout containerLayout = (ConstraintLayout) rootView;

      return new LayoutContentResultNextStepsBinding((ConstraintLayout) rootView,
          firstTextView, firstImageView, group, firstShapeLayout, firstContentLayout,
          secondContentLayout, nudgeWaitingLayout, firstIconView, secondTextView, thirdTextView,
          secondIconView, fourthTextView, shapeTextView, secondShapeLayout, fifthTextView,
          secondImageView, sixthTextView, containerLayout);
    }
    // The failing numeric ID is turned into its resource name so that the message identifies the
    // view. If the ID is unknown, getResourceName throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means a caller never holds a binding with an unset
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
