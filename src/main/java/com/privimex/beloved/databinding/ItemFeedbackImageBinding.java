/*
 * Binds the views of one feedback image item whose root is a RelativeLayout, unlike the
 * ConstraintLayout-rooted item bindings. inflate builds it from a fixed layout resource, and bind
 * resolves image, icon, frame and divider by ID, in that order, before constructing the binding.
 * The first view not found stops the bind with a NullPointerException naming its resource.
 */
package com.privimex.beloved.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

public final class ItemFeedbackImageBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ShapeableImageView image;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final View divider;

  public ItemFeedbackImageBinding(@NonNull RelativeLayout rootView,
      @NonNull ShapeableImageView image, @NonNull AppCompatImageView icon,
      @NonNull FrameLayout frame, @NonNull View divider) {
    this.rootView = rootView;
    this.image = image;
    this.icon = icon;
    this.frame = frame;
    this.divider = divider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * The root is added to parent only when attachToParent is true, so a null parent works only with
   * attachToParent false.
   */
  @NonNull
  public static ItemFeedbackImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131558676, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedbackImageBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to report its resource name.
    int id;
    // id is updated before each lookup, so after a break it identifies the absent view; a missing
    // frame leaves it at 2131362944.
    missingId: {
      id = 2131362942;
      ShapeableImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = 2131362943;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = 2131362944;
      FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = 2131362945;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The root is cast only at construction; a root that is not a RelativeLayout passes all the
      // lookups and then fails here with ClassCastException.
      return new ItemFeedbackImageBinding((RelativeLayout) rootView, image, icon, frame, divider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
