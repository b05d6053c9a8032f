/*
 * Holds typed references to the root and child views of the layout_exercise_couple layout, so
 * callers reach them without their own lookups. inflate builds the view tree and hands it to bind,
 * which resolves each child by id in a fixed order and returns a binding only when every lookup
 * succeeds. Otherwise bind throws, naming the first id it could not find. All references are final
 * and set once, and rootView and suffixLayout end up as the same object.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privimex.beloved.R;
import com.privimex.beloved.ui.widget.shape.ShapeConstraintLayout;

public final class LayoutExerciseCoupleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeConstraintLayout shape;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final AppCompatTextView subTitle;

  @NonNull
  public final AppCompatImageView suffixIcon;

  /**
   * Not a separate child: bind fills it with the root view itself, so anything done to it is done
   * to rootView too.
   */
  @NonNull
  public final ConstraintLayout suffixLayout;

  @NonNull
  public final AppCompatTextView title;

  public LayoutExerciseCoupleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeConstraintLayout shape, @NonNull AppCompatImageView icon,
      @NonNull RecyclerView list, @NonNull AppCompatTextView subTitle,
      @NonNull AppCompatImageView suffixIcon, @NonNull ConstraintLayout suffixLayout,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.shape = shape;
    this.icon = icon;
    this.list = list;
    this.subTitle = subTitle;
    this.suffixIcon = suffixIcon;
    this.suffixLayout = suffixLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflating against parent with attachToParent false lets the inflater take layout parameters
   * from parent without adding the view; the view is added afterwards only on request, so parent
   * must be non-null whenever attachToParent is true.
   */
  @NonNull
  public static LayoutExerciseCoupleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_exercise_couple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookups sit inside a labeled block, and the first null breaks out to the throw. If several
   * ids are absent, only the earliest one checked is reported.
   */
  @NonNull
  public static LayoutExerciseCoupleBinding bind(@NonNull View rootView) {
    // id holds the child being looked up, so a missing one can be reported below.
    int id;
    missingId: {
      id = R.id.shape;
      ShapeConstraintLayout shape = ViewBindings.findChildViewById(rootView, id);
      if (shape == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.sub_title;
      AppCompatTextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.suffix_icon;
      AppCompatImageView suffixIcon = ViewBindings.findChildViewById(rootView, id);
      if (suffixIcon == null) {
        break missingId;
      }

      // The root is reused as the suffix layout, and a root that is not a ConstraintLayout fails
      // here with ClassCastException. That failure can only happen after the five earlier lookups
      // succeed, so missing shape, icon, list, sub_title or suffix_icon is reported first.
      ConstraintLayout suffixLayout = (ConstraintLayout) rootView;

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new LayoutExerciseCoupleBinding((ConstraintLayout) rootView, shape, icon, list,
          subTitle, suffixIcon, suffixLayout, title);
    }
    // getResourceName turns the numeric id into its full resource name, so the exception message
    // shows a readable id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
