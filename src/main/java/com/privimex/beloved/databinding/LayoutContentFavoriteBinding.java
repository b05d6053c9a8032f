/*
 * Gives typed access to a view with two Lottie animations and an icon image inside a
 * ConstraintLayout root. inflate builds the view tree and passes its root to bind. bind resolves
 * the three children in order and throws, naming the first one that is missing. contentLayout is
 * the root itself, so it and rootView point to one object.
 */
package com.privimex.beloved.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.privimex.beloved.R;

public final class LayoutContentFavoriteBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView primaryAnimation;

  @NonNull
  public final LottieAnimationView secondaryAnimation;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final ConstraintLayout contentLayout;

  public LayoutContentFavoriteBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView primaryAnimation,
      @NonNull LottieAnimationView secondaryAnimation, @NonNull AppCompatImageView iconImage,
      @NonNull ConstraintLayout contentLayout) {
    this.rootView = rootView;
    this.primaryAnimation = primaryAnimation;
    this.secondaryAnimation = secondaryAnimation;
    this.iconImage = iconImage;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutContentFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the root layout params from that container without attaching it, and
    // attaching is handled separately below.
    View root = inflater.inflate(R.layout.layout_content_favorite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutContentFavoriteBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookup order sets what is reported when several views are missing. If both animations
    // are absent, only primary_animation appears in the message.
    missingId: {
      id = R.id.primary_animation;
      LottieAnimationView primaryAnimation = ViewBindings.findChildViewById(rootView, id);
      if (primaryAnimation == null) {
        break missingId;
      }

      id = R.id.secondary_animation;
      LottieAnimationView secondaryAnimation = ViewBindings.findChildViewById(rootView, id);
      if (secondaryAnimation == null) {
        break missingId;
      }

      id = R.id.icon_image;
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      // findChildViewById never matches the root, so the root is cast instead. The cast comes
      // after the three lookups, so a missing child is reported before a wrong root type would
      // raise ClassCastException.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      return new LayoutContentFavoriteBinding((ConstraintLayout) rootView, primaryAnimation,
          secondaryAnimation, iconImage, contentLayout);
    }
    // id holds the value from the lookup that failed, and it is resolved to a readable name here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
