/*
 * Gives typed access to twelve child views of a layout with a ConstraintLayout root, including a
 * ConstraintLayout Group, a Space, two ShapeableImageViews and custom NavigationView and
 * NudgeWaitingLayout widgets. inflate turns a layout resource into that tree and delegates to
 * bind. bind finds each child by id in a fixed order and either builds the binding or throws with
 * the resource name of the first missing id. getRoot hands the tree back to the caller.
 */
package com.privimex.beloved.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.privimex.beloved.ui.view.NavigationView;
import com.privimex.beloved.ui.widget.common.NudgeWaitingLayout;

public final class FragmentQuizWaitingPartnerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView descriptionText;

  /**
   * A Space draws nothing, so this reference is useful for its size and position, not its content.
   */
  @NonNull
  public final Space topSpace;

  @NonNull
  public final AppCompatImageView closeIcon;

  @NonNull
  public final AppCompatImageView heartIcon;

  @NonNull
  public final AppCompatTextView hintText;

  @NonNull
  public final AppCompatTextView messageText;

  /**
   * A Group applies its visibility and elevation to the views it references, so changing its
   * visibility changes theirs too.
   */
  @NonNull
  public final Group waitingPartnerGroup;

  @NonNull
  public final ShapeableImageView avatarImage;

  @NonNull
  public final NavigationView statusView;

  @NonNull
  public final NudgeWaitingLayout waitingLayout;

  @NonNull
  public final ShapeableImageView partnerAvatarImage;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * Stores each reference unchecked; only bind ensures all twelve exist.
   */
  public FragmentQuizWaitingPartnerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView descriptionText, @NonNull Space topSpace,
      @NonNull AppCompatImageView closeIcon, @NonNull AppCompatImageView heartIcon,
      @NonNull AppCompatTextView hintText, @NonNull AppCompatTextView messageText,
      @NonNull Group waitingPartnerGroup, @NonNull ShapeableImageView avatarImage,
      @NonNull NavigationView statusView, @NonNull NudgeWaitingLayout waitingLayout,
      @NonNull ShapeableImageView partnerAvatarImage, @NonNull AppCompatTextView titleText) {
    this.rootView = rootView;
    this.descriptionText = descriptionText;
    this.topSpace = topSpace;
    this.closeIcon = closeIcon;
    this.heartIcon = heartIcon;
    this.hintText = hintText;
    this.messageText = messageText;
    this.waitingPartnerGroup = waitingPartnerGroup;
    this.avatarImage = avatarImage;
    this.statusView = statusView;
    this.waitingLayout = waitingLayout;
    this.partnerAvatarImage = partnerAvatarImage;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuizWaitingPartnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives root layout params from parent. addView
    // below then attaches it once, and it needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(2131558623, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Needs every id to be a descendant of rootView. The first lookup that returns null stops the
   * search, so at most one missing id is reported.
   */
  @NonNull
  public static FragmentQuizWaitingPartnerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // If this first lookup fails, id becomes 2131363591 and none of the other eleven lookups
      // run.
      AppCompatTextView descriptionText = ViewBindings.findChildViewById(rootView, 2131363591);
      if (descriptionText == null) {
        id = 2131363591;
        break missingId;
      }

      Space topSpace = ViewBindings.findChildViewById(rootView, 2131363592);
      if (topSpace == null) {
        id = 2131363592;
        break missingId;
      }

      AppCompatImageView closeIcon = ViewBindings.findChildViewById(rootView, 2131363593);
      if (closeIcon == null) {
        id = 2131363593;
        break missingId;
      }

      AppCompatImageView heartIcon = ViewBindings.findChildViewById(rootView, 2131363594);
      if (heartIcon == null) {
        id = 2131363594;
        break missingId;
      }

      AppCompatTextView hintText = ViewBindings.findChildViewById(rootView, 2131363595);
      if (hintText == null) {
        id = 2131363595;
        break missingId;
      }

      AppCompatTextView messageText = ViewBindings.findChildViewById(rootView, 2131363596);
      if (messageText == null) {
        id = 2131363596;
        break missingId;
      }

      // The Group is found like any other view, so it must sit under the root, and a view of
      // another class under this id throws ClassCastException on assignment.
      Group waitingPartnerGroup = ViewBindings.findChildViewById(rootView, 2131363597);
      if (waitingPartnerGroup == null) {
        id = 2131363597;
        break missingId;
      }

      ShapeableImageView avatarImage = ViewBindings.findChildViewById(rootView, 2131363598);
      if (avatarImage == null) {
        id = 2131363598;
        break missingId;
      }

      NavigationView statusView = ViewBindings.findChildViewById(rootView, 2131363599);
      if (statusView == null) {
        id = 2131363599;
        break missingId;
      }

      // Typed as the custom NudgeWaitingLayout, so the view under this id must be that class or a
      // subclass of it.
      NudgeWaitingLayout waitingLayout = ViewBindings.findChildViewById(rootView, 2131363600);
      if (waitingLayout == null) {
        id = 2131363600;
        break missingId;
      }

      ShapeableImageView partnerAvatarImage = ViewBindings.findChildViewById(rootView, 2131363601);
      if (partnerAvatarImage == null) {
        id = 2131363601;
        break missingId;
      }

      // Last check; passing it means all twelve children were found.
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, 2131363602);
      if (titleText == null) {
        id = 2131363602;
        break missingId;
      }

      // The root is cast to ConstraintLayout only now, so a root of another ViewGroup type can
      // pass every lookup and still fail here.
      return new FragmentQuizWaitingPartnerBinding((ConstraintLayout) rootView, descriptionText,
          topSpace, closeIcon, heartIcon, hintText, messageText, waitingPartnerGroup, avatarImage,
          statusView, waitingLayout, partnerAvatarImage, titleText);
    }
    // Resolves the numeric id to its resource name for the message, and throws
    // Resources.NotFoundException if it cannot.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
