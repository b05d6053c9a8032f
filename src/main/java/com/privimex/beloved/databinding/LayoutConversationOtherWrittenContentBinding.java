/*
 * Wraps a ConstraintLayout root and five required child views: an inner ConstraintLayout, an icon,
 * a shaped container and two text views. inflate creates the layout resource detached, optionally
 * attaches it to the parent, then calls bind. bind looks up each child by ID and throws a
 * NullPointerException naming the first one it cannot find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privimex.beloved.ui.widget.shape.ShapeConstraintLayout;

public final class LayoutConversationOtherWrittenContentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final ShapeConstraintLayout shapeLayout;

  @NonNull
  public final AppCompatTextView firstTextView;

  @NonNull
  public final AppCompatTextView secondTextView;

  public LayoutConversationOtherWrittenContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull AppCompatImageView iconView,
      @NonNull ShapeConstraintLayout shapeLayout, @NonNull AppCompatTextView firstTextView,
      @NonNull AppCompatTextView secondTextView) {
    this.rootLayout = rootView;
    this.contentLayout = contentLayout;
    this.iconView = iconView;
    this.shapeLayout = shapeLayout;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static LayoutConversationOtherWrittenContentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached so that the returned view is its own root. Attaching happens
    // afterwards, and only when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(2131558760, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutConversationOtherWrittenContentBinding bind(@NonNull View rootView) {
    int id;
    // Writing id before each lookup lets the single error path below report exactly which view was
    // missing. For example, if the shaped container is absent, neither text view is searched for,
    // and the message names the container's ID.
    missingId: {
      id = 2131364284;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = 2131364285;
      AppCompatImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = 2131364286;
      // Generic inference decides the view's type. A view with this ID that is not a
      // ShapeConstraintLayout throws ClassCastException instead of yielding null.
      ShapeConstraintLayout shapeLayout = ViewBindings.findChildViewById(rootView, id);
      if (shapeLayout == null) {
        break missingId;
      }

      id = 2131364287;
      AppCompatTextView firstTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstTextView == null) {
        break missingId;
      }

      id = 2131364288;
      AppCompatTextView secondTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondTextView == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds, so a root that is not a
      // ConstraintLayout fails here.
      return new LayoutConversationOtherWrittenContentBinding((ConstraintLayout) rootView,
          contentLayout, iconView, shapeLayout, firstTextView, secondTextView);
    }
    // getResourceName gives the failing ID a readable name for the message. It throws
    // Resources.NotFoundException if the ID has no resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
