/*
 * Gives typed access to the root and the child views of the layout_exercise_next_steps layout.
 * inflate creates the tree and calls bind, which walks the ids in a fixed order, reuses the root
 * as container, and returns a binding only when every lookup succeeds. When a lookup fails, bind
 * throws with the name of the first absent id. The fields are final and set once by the
 * constructor, whose parameter order follows the lookup order in bind rather than the order in
 * which the fields are declared.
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
import com.privimex.beloved.R;
import com.privimex.beloved.ui.widget.common.NudgeWaitingSmallLayout;
import com.privimex.beloved.ui.widget.shape.ShapeConstraintLayout;
import com.privimex.beloved.ui.widget.shape.ShapeTextView;

public final class LayoutExerciseNextStepsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeTextView action;

  @NonNull
  public final AppCompatTextView actionName;

  @NonNull
  public final ShapeConstraintLayout actionShape;

  @NonNull
  public final ShapeableImageView avatar;

  /**
   * Same object as rootView: bind passes the cast root for both, so there is no distinct container
   * view inside the layout.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatTextView desc;

  /**
   * A ConstraintLayout Group, which drives the visibility of the views it references rather than
   * holding them as children.
   */
  @NonNull
  public final Group group;

  /**
   * Filled from the step_icon id rather than an icon id, so the layout must keep step_icon for
   * this field to bind.
   */
  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatTextView name;

  @NonNull
  public final NudgeWaitingSmallLayout nudgeLayout;

  @NonNull
  public final ShapeableImageView secondAvatar;

  @NonNull
  public final AppCompatTextView tip;

  @NonNull
  public final ConstraintLayout tipLayout;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final ShapeConstraintLayout typeShape;

  @NonNull
  public final ConstraintLayout util;

  @NonNull
  public final AppCompatTextView warm;

  /**
   * Arguments are positional, and several share a type: seven AppCompatTextView, four
   * ConstraintLayout counting rootView. Swapping two of the same type still compiles but binds the
   * wrong views, so keep the order bind uses.
   */
  public LayoutExerciseNextStepsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView actionName, @NonNull ShapeableImageView avatar,
      @NonNull Group group, @NonNull ConstraintLayout container,
      @NonNull AppCompatTextView title, @NonNull ShapeConstraintLayout actionShape,
      @NonNull ConstraintLayout tipLayout, @NonNull ConstraintLayout util,
      @NonNull NudgeWaitingSmallLayout nudgeLayout, @NonNull AppCompatTextView desc,
      @NonNull AppCompatImageView icon, @NonNull AppCompatTextView name,
      @NonNull ShapeTextView action, @NonNull ShapeConstraintLayout typeShape,
      @NonNull AppCompatTextView tip, @NonNull ShapeableImageView secondAvatar,
      @NonNull AppCompatTextView warm) {
    this.rootView = rootView;
    this.actionName = actionName;
    this.avatar = avatar;
    this.group = group;
    this.container = container;
    this.title = title;
    this.actionShape = actionShape;
    this.tipLayout = tipLayout;
    this.util = util;
    this.nudgeLayout = nudgeLayout;
    this.desc = desc;
    this.icon = icon;
    this.name = name;
    this.action = action;
    this.typeShape = typeShape;
    this.tip = tip;
    this.secondAvatar = secondAvatar;
    this.warm = warm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates against parent without attaching, so layout parameters come from parent. It adds the
   * view itself only when attachToParent is true, which then needs a non-null parent.
   */
  @NonNull
  public static LayoutExerciseNextStepsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_exercise_next_steps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The first null lookup breaks out of the labeled block with id still holding that child's id.
   * For example, if group and warm are both absent, only group is named, because it is checked
   * third and warm last.
   */
  @NonNull
  public static LayoutExerciseNextStepsBinding bind(@NonNull View rootView) {
    // id holds the child being looked up, so a missing one can be reported below.
    int id;
    missingId: {
      id = R.id.action_name;
      AppCompatTextView actionName = ViewBindings.findChildViewById(rootView, id);
      if (actionName == null) {
        break missingId;
      }

      id = R.id.avatar;
      ShapeableImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.group;
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      // The root doubles as container. The cast runs after three lookups, so a missing
      // action_name, avatar or group is reported before a root of the wrong type could raise
      // ClassCastException.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.action_shape;
      ShapeConstraintLayout actionShape = ViewBindings.findChildViewById(rootView, id);
      if (actionShape == null) {
        break missingId;
      }

      id = R.id.tip_layout;
      ConstraintLayout tipLayout = ViewBindings.findChildViewById(rootView, id);
      if (tipLayout == null) {
        break missingId;
      }

      id = R.id.util;
      ConstraintLayout util = ViewBindings.findChildViewById(rootView, id);
      if (util == null) {
        break missingId;
      }

      id = R.id.nudge_layout;
      NudgeWaitingSmallLayout nudgeLayout = ViewBindings.findChildViewById(rootView, id);
      if (nudgeLayout == null) {
        break missingId;
      }

      id = R.id.desc;
      AppCompatTextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      // Looks up step_icon, not icon, for the icon field.
      id = R.id.step_icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.name;
      AppCompatTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.action;
      ShapeTextView action = ViewBindings.findChildViewById(rootView, id);
      if (action == null) {
        break missingId;
      }

      id = R.id.type_shape;
      ShapeConstraintLayout typeShape = ViewBindings.findChildViewById(rootView, id);
      if (typeShape == null) {
        break missingId;
      }

      id = R.id.tip;
      AppCompatTextView tip = ViewBindings.findChildViewById(rootView, id);
      if (tip == null) {
        break missingId;
      }

      id = R.id.second_avatar;
      ShapeableImageView secondAvatar = ViewBindings.findChildViewById(rootView, id);
      if (secondAvatar == null) {
        break missingId;
      }

      id = R.id.warm;
      AppCompatTextView warm = ViewBindings.findChildViewById(rootView, id);
      if (warm == null) {
        break missingId;
      }

      // container is passed twice, first as rootView and again as the container field. Both fields
      // therefore hold the root.
      return new LayoutExerciseNextStepsBinding(container, actionName, avatar, group, container,
          title, actionShape, tipLayout, util, nudgeLayout, desc, icon, name, action, typeShape,
          tip, secondAvatar, warm);
    }
    // getResourceName converts the failing id into its resource name for the message; the
    // exception type is NullPointerException, not a resource error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
