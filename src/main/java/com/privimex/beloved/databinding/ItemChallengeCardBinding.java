/*
 * Binds the item_challenge_card layout: title and description texts, an icon, cover and badge
 * images, an arrow and a ConstraintLayout Group, all under a root ConstraintLayout. inflate builds
 * the tree and hands the root to bind. bind checks the seven children by id in a fixed order and
 * returns a binding only when every one exists; otherwise it throws, naming the first missing id.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.privimex.beloved.R;

public final class ItemChallengeCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView descText;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final ShapeableImageView cover;

  @NonNull
  public final ShapeableImageView badge;

  @NonNull
  public final AppCompatImageView arrow;

  /**
   * group is a ConstraintLayout Group, which sets the visibility of the views it references
   * together. It is resolved through the same child lookup, so it must be present in the layout.
   */
  @NonNull
  public final Group group;

  public ItemChallengeCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView descText,
      @NonNull AppCompatImageView icon, @NonNull ShapeableImageView cover,
      @NonNull ShapeableImageView badge, @NonNull AppCompatImageView arrow, @NonNull Group group) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.descText = descText;
    this.icon = icon;
    this.cover = cover;
    this.badge = badge;
    this.arrow = arrow;
    this.group = group;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChallengeCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then calling addView lets the root take layout params from parent.
    // parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_challenge_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChallengeCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The order of the checks fixes which id is reported. If the badge and the arrow are both
    // absent, the loop stops at the badge, and the exception names its id.
    missingId: {
      id = 2131362850;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131362851;
      AppCompatTextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      id = 2131362852;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = 2131362853;
      // cover and badge are both ShapeableImageView, and the assignment enforces that type. A view
      // of another class under either id fails with ClassCastException instead of a missing-view
      // error.
      ShapeableImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = 2131362854;
      ShapeableImageView badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = 2131362855;
      AppCompatImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = 2131362856;
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all seven lookups succeed, so every field
      // of the returned binding is non-null.
      return new ItemChallengeCardBinding((ConstraintLayout) rootView, titleText, descText, icon,
          cover, badge, arrow, group);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
