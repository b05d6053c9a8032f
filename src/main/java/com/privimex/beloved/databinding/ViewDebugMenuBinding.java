/*
 * Binds a debug menu layout whose root is a ShapeConstraintLayout holding a RecyclerView, three
 * text views and a divider view. The root doubles as contentLayout: bind passes the same object
 * for both rootView and contentLayout, so the two fields always refer to one view. inflate creates
 * the hierarchy and passes it to bind, which either returns a filled binding or throws
 * NullPointerException naming the first required child it cannot find.
 */
package com.privimex.beloved.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privimex.beloved.ui.widget.shape.ShapeConstraintLayout;

public final class ViewDebugMenuBinding implements ViewBinding {
  @NonNull
  public final ShapeConstraintLayout rootView;

  /**
   * Same instance as rootView, so changes made through either field affect the one root view.
   */
  @NonNull
  public final ShapeConstraintLayout contentLayout;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView statusText;

  /**
   * Typed as a plain View, so a view of any class carrying this id satisfies the lookup.
   */
  @NonNull
  public final View topDivider;

  @NonNull
  public final TextView valueText;

  /**
   * Parameter order differs from field order: recyclerView comes before the three text views and
   * topDivider comes last, so a direct caller must match positions, not field order.
   */
  public ViewDebugMenuBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull ShapeConstraintLayout contentLayout, @NonNull RecyclerView recyclerView,
      @NonNull TextView labelText, @NonNull TextView statusText, @NonNull TextView valueText,
      @NonNull View topDivider) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.labelText = labelText;
    this.recyclerView = recyclerView;
    this.statusText = statusText;
    this.topDivider = topDivider;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDebugMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null because addView is called on it after
    // inflation.
    View root = inflater.inflate(2131558915, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDebugMenuBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by resource name.
    int id;
    missingId: {
      // The root is cast before any child lookup, so a root that is not a ShapeConstraintLayout
      // fails with ClassCastException before any missing child could be reported.
      ShapeConstraintLayout contentLayout = (ShapeConstraintLayout) rootView;

      id = 2131363641;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = 2131363904;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = 2131363905;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = 2131363914;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = 2131364238;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      // rootView is cast a second time here, which yields the same object already held in
      // contentLayout.
      return new ViewDebugMenuBinding((ShapeConstraintLayout) rootView, contentLayout,
          recyclerView, labelText, statusText, valueText, topDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
