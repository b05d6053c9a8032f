/*
 * Wraps the view_complete_profile layout in typed references. inflate builds the tree and hands
 * its root to bind, which finds nameText, avatarImage and bioText by id in that order and fails
 * fast with the first missing id's name. contentLayout is not searched for; bind sets it to the
 * root, so it and rootView share one ConstraintLayout.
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

import com.privimex.beloved.R;

public final class ViewCompleteProfileBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView nameText;

  @NonNull
  public final AppCompatImageView avatarImage;

  /**
   * Alias of rootView, filled from the cast root in bind rather than from a child lookup.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AppCompatTextView bioText;

  public ViewCompleteProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView nameText, @NonNull AppCompatImageView avatarImage,
      @NonNull ConstraintLayout contentLayout, @NonNull AppCompatTextView bioText) {
    this.rootView = rootView;
    this.nameText = nameText;
    this.avatarImage = avatarImage;
    this.contentLayout = contentLayout;
    this.bioText = bioText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCompleteProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated unattached and added by hand below, so attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.view_complete_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCompleteProfileBinding bind(@NonNull View rootView) {
    // A failed lookup leaves its id in 'id' and breaks out to report it.
    int id;
    missingId: {
      id = R.id.nameText;
      AppCompatTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.avatarImage;
      AppCompatImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      // This cast does not set id, so a failure after it still reports bioText; a root that is not
      // a ConstraintLayout throws ClassCastException here instead.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.bioText;
      AppCompatTextView bioText = ViewBindings.findChildViewById(rootView, id);
      if (bioText == null) {
        break missingId;
      }

      return new ViewCompleteProfileBinding((ConstraintLayout) rootView, nameText, avatarImage,
          contentLayout, bioText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
