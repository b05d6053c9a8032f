/*
 * Wraps a ConstraintLayout root and six required child views, among them an editable text field
 * and an avatar image, as typed fields. inflate creates the layout resource detached, optionally
 * attaches it, and delegates to bind. bind resolves each child in turn and throws at the first ID
 * it cannot find.
 */
package com.privimex.beloved.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

public final class LayoutConversationAvailableBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AppCompatEditText inputEditText;

  @NonNull
  public final AppCompatImageView firstIconView;

  @NonNull
  public final ShapeableImageView avatarImage;

  @NonNull
  public final AppCompatImageView secondIconView;

  public LayoutConversationAvailableBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView titleText, @NonNull ConstraintLayout contentLayout,
      @NonNull AppCompatEditText inputEditText, @NonNull AppCompatImageView firstIconView,
      @NonNull ShapeableImageView avatarImage, @NonNull AppCompatImageView secondIconView) {
    this.rootLayout = rootView;
    this.titleText = titleText;
    this.contentLayout = contentLayout;
    this.inputEditText = inputEditText;
    this.firstIconView = firstIconView;
    this.avatarImage = avatarImage;
    this.secondIconView = secondIconView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static LayoutConversationAvailableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached returns the layout root itself, so bind searches the right tree.
    // Attaching is done separately, and only when attachToParent is true, which then needs a
    // non-null parent.
    View root = inflater.inflate(2131558758, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutConversationAvailableBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id first, so a break from this block leaves the ID of the first missing
    // view in id. For example, if the avatar image is missing, the lookup for the second icon
    // never runs, and the message names the avatar's ID.
    missingId: {
      id = 2131362196;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131362197;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = 2131362198;
      // The field type comes from generic inference. A view with this ID that is not an
      // AppCompatEditText causes a ClassCastException here, not a null.
      AppCompatEditText inputEditText = ViewBindings.findChildViewById(rootView, id);
      if (inputEditText == null) {
        break missingId;
      }

      id = 2131362207;
      AppCompatImageView firstIconView = ViewBindings.findChildViewById(rootView, id);
      if (firstIconView == null) {
        break missingId;
      }

      id = 2131362209;
      ShapeableImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = 2131362210;
      AppCompatImageView secondIconView = ViewBindings.findChildViewById(rootView, id);
      if (secondIconView == null) {
        break missingId;
      }

      // The root is cast only after every child has been found, so a root that is not a
      // ConstraintLayout fails at this point with ClassCastException.
      return new LayoutConversationAvailableBinding((ConstraintLayout) rootView, titleText,
          contentLayout, inputEditText, firstIconView, avatarImage, secondIconView);
    }
    // The stored ID is converted to its resource name for the exception message. If the ID is
    // unknown, getResourceName throws Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
