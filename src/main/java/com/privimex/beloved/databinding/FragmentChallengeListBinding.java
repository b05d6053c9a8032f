/*
 * Binds a layout whose root is a ConstraintLayout to typed references for its header, title,
 * subtitle, divider, action text, back and icon images, loading indicator, refresh layout and
 * list. inflate builds the view tree and hands it to bind. bind looks up each required child by
 * resource ID and constructs the binding only when all of them are present; otherwise it throws,
 * naming the first ID it could not find. The resulting object only holds these references and
 * keeps no other state.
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

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentChallengeListBinding implements ViewBinding {
  /**
   * Holds the same ConstraintLayout object as containerLayout, because bind passes the cast root
   * for both arguments; getRoot returns it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView actionText;

  @NonNull
  public final AppCompatImageView backImage;

  @NonNull
  public final CircularProgressIndicator loadingIndicator;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final View titleDivider;

  @NonNull
  public final AppCompatTextView subtitleText;

  /**
   * Not looked up by ID: bind fills it with the root view itself, so it and rootView are one
   * object.
   */
  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final AppCompatImageView iconImage;

  public FragmentChallengeListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView actionText, @NonNull AppCompatImageView backImage,
      @NonNull CircularProgressIndicator loadingIndicator, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull AppCompatTextView titleText,
      @NonNull View titleDivider, @NonNull AppCompatTextView subtitleText,
      @NonNull ConstraintLayout containerLayout, @NonNull ConstraintLayout headerLayout,
      @NonNull AppCompatImageView iconImage) {
    this.rootView = rootView;
    this.actionText = actionText;
    this.backImage = backImage;
    this.loadingIndicator = loadingIndicator;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.titleText = titleText;
    this.titleDivider = titleDivider;
    this.subtitleText = subtitleText;
    this.containerLayout = containerLayout;
    this.headerLayout = headerLayout;
    this.iconImage = iconImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChallengeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater take layout parameters from it, while false stops inflate
    // from attaching and makes it return the new root rather than parent. That root is what bind
    // needs; attaching is left to the addView below.
    View root = inflater.inflate(2131558575, parent, false);
    // A true flag needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChallengeListBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each step stores its ID in id before searching, so a break leaves id holding
    // the view that was not found, and the code after the block can report it. Views are checked
    // in this fixed order, so when several are absent only the earliest is named.
    missingId: {
      id = 2131362031;
      // The generic lookup result is cast on assignment, so a child with this ID but a different
      // class fails with ClassCastException rather than with the missing-view error.
      AppCompatTextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      id = 2131362032;
      AppCompatImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = 2131362033;
      CircularProgressIndicator loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = 2131362034;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = 2131362035;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = 2131362036;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131362037;
      View titleDivider = ViewBindings.findChildViewById(rootView, id);
      if (titleDivider == null) {
        break missingId;
      }

      id = 2131362038;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // The root is cast rather than looked up. If it is not a ConstraintLayout this throws
      // ClassCastException, and only after the eight earlier lookups have succeeded.
      ConstraintLayout containerLayout = (ConstraintLayout) rootView;

      id = 2131362073;
      ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = 2131363156;
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      // containerLayout appears twice, once as rootView and once as the containerLayout field.
      return new FragmentChallengeListBinding(containerLayout, actionText, backImage,
          loadingIndicator, recyclerView, refreshLayout, titleText, titleDivider, subtitleText,
          containerLayout, headerLayout, iconImage);
    }
    // Reached only through a break, so id is the ID of the missing view; getResourceName turns
    // that integer into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
