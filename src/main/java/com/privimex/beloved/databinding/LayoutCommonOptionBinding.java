/*
 * Gives typed access to an option row that holds an icon image, a Lottie animation and a label
 * inside a ConstraintLayout root. inflate builds the view from its layout resource and passes the
 * root to bind. bind looks up the three children in a fixed order and either returns a binding or
 * throws, naming the first child that is missing.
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

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.imageview.ShapeableImageView;
import com.privimex.beloved.R;

public final class LayoutCommonOptionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * This refers to the same ConstraintLayout as rootView.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ShapeableImageView iconImage;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final AppCompatTextView labelText;

  public LayoutCommonOptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull ShapeableImageView iconImage,
      @NonNull LottieAnimationView animationView, @NonNull AppCompatTextView labelText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.iconImage = iconImage;
    this.animationView = animationView;
    this.labelText = labelText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCommonOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only to produce layout params, and adding the view to parent is
    // left to the check below.
    View root = inflater.inflate(R.layout.layout_common_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommonOptionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The root is cast instead of looked up, since findChildViewById searches only the root's
      // children. A root that is not a ConstraintLayout throws ClassCastException before any child
      // is checked.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.icon_image;
      ShapeableImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.animation_view;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.label_text;
      AppCompatTextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      return new LayoutCommonOptionBinding((ConstraintLayout) rootView, contentLayout, iconImage,
          animationView, labelText);
    }
    // id still holds the last value assigned before the break. For example, if icon_image exists
    // but animation_view does not, the message names animation_view and label_text is never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
