/*
 * Inflates fragment_game_waiting_partner, or wraps a view that already holds it, and exposes the
 * required child views as final fields. inflate hands the new tree to bind. bind checks each ID in
 * order and either builds the binding or throws a NullPointerException naming the first missing
 * ID. Several fields have names that differ from their IDs, so error messages and layout edits use
 * the resource names.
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
import com.privimex.beloved.R;
import com.privimex.beloved.ui.view.NavigationView;
import com.privimex.beloved.ui.widget.common.NudgeWaitingLayout;

/**
 * Each field except rootLayout comes from a lookup in bind; rootLayout is the root view itself.
 */
public final class FragmentGameWaitingPartnerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatTextView titleLabel;

  @NonNull
  public final Space spacer;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final AppCompatTextView captionLabel;

  @NonNull
  public final AppCompatTextView detailLabel;

  /**
   * A ConstraintLayout Group; it is bound like the other views and is required, so removing it
   * from the layout makes bind throw.
   */
  @NonNull
  public final Group stateGroup;

  @NonNull
  public final ShapeableImageView avatarImage;

  @NonNull
  public final NavigationView navigationBar;

  @NonNull
  public final NudgeWaitingLayout nudgeLayout;

  @NonNull
  public final ShapeableImageView profileImage;

  @NonNull
  public final AppCompatTextView footerLabel;

  /**
   * Assigns the arguments to the fields in order without checks; the null checks are done in bind.
   */
  public FragmentGameWaitingPartnerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView titleLabel, @NonNull Space spacer,
      @NonNull AppCompatImageView iconImage, @NonNull AppCompatTextView captionLabel,
      @NonNull AppCompatTextView detailLabel, @NonNull Group stateGroup,
      @NonNull ShapeableImageView avatarImage, @NonNull NavigationView navigationBar,
      @NonNull NudgeWaitingLayout nudgeLayout, @NonNull ShapeableImageView profileImage,
      @NonNull AppCompatTextView footerLabel) {
    this.rootLayout = rootView;
    this.titleLabel = titleLabel;
    this.spacer = spacer;
    this.iconImage = iconImage;
    this.captionLabel = captionLabel;
    this.detailLabel = detailLabel;
    this.stateGroup = stateGroup;
    this.avatarImage = avatarImage;
    this.navigationBar = navigationBar;
    this.nudgeLayout = nudgeLayout;
    this.profileImage = profileImage;
    this.footerLabel = footerLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  /**
   * Inflates without attaching, then adds the view to parent when attachToParent is true, so
   * parent must be non-null in that case; parent is still used for layout params when attaching is
   * not requested.
   */
  @NonNull
  public static FragmentGameWaitingPartnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_game_waiting_partner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in a fixed order, and each step sets id first so the error path reports the view
   * that was absent.
   */
  @NonNull
  public static FragmentGameWaitingPartnerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The field titleLabel is read from R.id.waitingTitleLabel, so the layout must use this ID,
      // not titleLabel, for the lookup to succeed.
      id = R.id.waitingTitleLabel;
      AppCompatTextView titleLabel = ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
        break missingId;
      }

      id = R.id.spacer;
      Space spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = R.id.iconImage;
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.captionLabel;
      AppCompatTextView captionLabel = ViewBindings.findChildViewById(rootView, id);
      if (captionLabel == null) {
        break missingId;
      }

      id = R.id.detailLabel;
      AppCompatTextView detailLabel = ViewBindings.findChildViewById(rootView, id);
      if (detailLabel == null) {
        break missingId;
      }

      id = R.id.stateGroup;
      Group stateGroup = ViewBindings.findChildViewById(rootView, id);
      if (stateGroup == null) {
        break missingId;
      }

      // Same pattern: avatarImage and navigationBar are read from the waiting-prefixed IDs, which
      // are also the names an error reports.
      id = R.id.waitingAvatarImage;
      ShapeableImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.waitingNavigationBar;
      NavigationView navigationBar = ViewBindings.findChildViewById(rootView, id);
      if (navigationBar == null) {
        break missingId;
      }

      id = R.id.nudgeLayout;
      NudgeWaitingLayout nudgeLayout = ViewBindings.findChildViewById(rootView, id);
      if (nudgeLayout == null) {
        break missingId;
      }

      id = R.id.profileImage;
      ShapeableImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.footerLabel;
      AppCompatTextView footerLabel = ViewBindings.findChildViewById(rootView, id);
      if (footerLabel == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned non-null; the cast then requires the root to
      // be a ConstraintLayout and throws ClassCastException otherwise.
      return new FragmentGameWaitingPartnerBinding((ConstraintLayout) rootView, titleLabel, spacer,
          iconImage, captionLabel, detailLabel, stateGroup, avatarImage, navigationBar, nudgeLayout,
          profileImage, footerLabel);
    }
    // Example: without waitingTitleLabel, this reports "Missing required view with ID:
    // com.privimex.beloved:id/waitingTitleLabel".
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix plus the full resource name; a caller must catch
    // NullPointerException to handle an absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
