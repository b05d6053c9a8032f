/*
 * Gives typed access to the views of the fragment_today layout so callers can reach them without
 * repeated lookups. inflate builds the view tree without attaching it, adds it to the parent if
 * asked, and passes it to bind. bind looks up each required child by id in a fixed order. It then
 * either builds the binding or throws an exception naming the first id it could not find. All
 * fields are final and set once in the constructor, and a binding made by bind holds the same
 * object in rootView and containerLayout.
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

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.privimex.beloved.R;
import com.privimex.beloved.ui.view.TodayAvatarDecorationView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentTodayBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * bind fills this with the root view itself, so it is the same object as rootView and not a
   * separate child found by id.
   */
  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final CircularProgressIndicator progressIndicator;

  @NonNull
  public final ConstraintLayout innerLayout;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final ShapeableImageView avatarImage;

  @NonNull
  public final TodayAvatarDecorationView avatarDecoration;

  @NonNull
  public final ShapeableImageView partnerAvatarImage;

  @NonNull
  public final TodayAvatarDecorationView partnerAvatarDecoration;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final AppCompatTextView footerText;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final View divider;

  /**
   * Stores each view as given; bind calls it only after every lookup has returned a non-null view.
   */
  public FragmentTodayBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerLayout, @NonNull AppCompatImageView imageView,
      @NonNull CircularProgressIndicator progressIndicator,
      @NonNull ConstraintLayout innerLayout, @NonNull LottieAnimationView animationView,
      @NonNull AppCompatTextView titleText, @NonNull ShapeableImageView avatarImage,
      @NonNull TodayAvatarDecorationView avatarDecoration,
      @NonNull ShapeableImageView partnerAvatarImage,
      @NonNull TodayAvatarDecorationView partnerAvatarDecoration,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull AppCompatTextView footerText, @NonNull ConstraintLayout footerLayout,
      @NonNull View divider) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.imageView = imageView;
    this.progressIndicator = progressIndicator;
    this.innerLayout = innerLayout;
    this.animationView = animationView;
    this.titleText = titleText;
    this.avatarImage = avatarImage;
    this.avatarDecoration = avatarDecoration;
    this.partnerAvatarImage = partnerAvatarImage;
    this.partnerAvatarDecoration = partnerAvatarDecoration;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.footerText = footerText;
    this.footerLayout = footerLayout;
    this.divider = divider;
  }

  /**
   * Returns the top-level ConstraintLayout; for a binding made by bind, this is the exact view
   * that was passed to bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTodayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false still lets parent supply layout parameters, and the call returns the
    // inflated root; passing true would return the parent instead, so attaching is left to addView
    // below.
    View root = inflater.inflate(R.layout.fragment_today, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTodayBinding bind(@NonNull View rootView) {
    // id always holds the last id looked up, so when a lookup fails and control breaks out, the
    // message below names that id.
    int id;
    // Each break missingId jumps past the return to the throw after this block; a binding is
    // returned only if every lookup succeeds.
    missingId: {
      // This cast runs before any child lookup and throws ClassCastException if the layout's root
      // is not a ConstraintLayout.
      ConstraintLayout containerLayout = (ConstraintLayout) rootView;

      // Lookups run in this order, so if imageView and divider were both absent, the exception
      // would name imageView and divider would never be searched for.
      id = R.id.imageView;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.progressIndicator;
      CircularProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.innerLayout;
      ConstraintLayout innerLayout = ViewBindings.findChildViewById(rootView, id);
      if (innerLayout == null) {
        break missingId;
      }

      id = R.id.animationView;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.titleText;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.avatarImage;
      ShapeableImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.avatarDecoration;
      TodayAvatarDecorationView avatarDecoration = ViewBindings.findChildViewById(rootView, id);
      if (avatarDecoration == null) {
        break missingId;
      }

      id = R.id.partnerAvatarImage;
      ShapeableImageView partnerAvatarImage = ViewBindings.findChildViewById(rootView, id);
      if (partnerAvatarImage == null) {
        break missingId;
      }

      id = R.id.partnerAvatarDecoration;
      TodayAvatarDecorationView partnerAvatarDecoration = ViewBindings.findChildViewById(rootView, id);
      if (partnerAvatarDecoration == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.footerText;
      AppCompatTextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.footerLayout;
      ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      // The target type is plain View, so any view class carrying this id passes the lookup.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // rootView is cast again and passed both as the root and as containerLayout.
      return new FragmentTodayBinding((ConstraintLayout) rootView, containerLayout, imageView,
          progressIndicator, innerLayout, animationView, titleText, avatarImage, avatarDecoration,
          partnerAvatarImage, partnerAvatarDecoration, recyclerView, refreshLayout, footerText,
          footerLayout, divider);
    }
    // getResourceName turns the numeric id into its full resource name, in the form
    // package:id/entry, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // The method throws instead of returning null, so callers never receive a partly filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
