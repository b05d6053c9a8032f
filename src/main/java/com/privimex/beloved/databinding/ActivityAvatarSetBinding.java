/*
 * Binds the avatar-set layout, exposing an option layout, title and hint texts, an avatar image, a
 * progress indicator, a NavigationView, a container and a nickname input. Inflation delegates to
 * bind, which looks up each child in a fixed order and builds the binding only when all are
 * present. The container is not looked up: it is the root view itself, so it cannot be the cause
 * of a failure. A missing child ends bind with an exception naming that child.
 */
package com.privimex.beloved.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.privimex.beloved.R;
import com.privimex.beloved.ui.view.BorderShapeableImageView;
import com.privimex.beloved.ui.view.NavigationView;
import com.privimex.beloved.ui.widget.common.CommonOptionLayout;

public final class ActivityAvatarSetBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CommonOptionLayout option;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final BorderShapeableImageView avatar;

  @NonNull
  public final CircularProgressIndicator progressIndicator;

  @NonNull
  public final NavigationView navigation;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatTextView hintText;

  @NonNull
  public final AppCompatEditText nicknameInput;

  public ActivityAvatarSetBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonOptionLayout option, @NonNull AppCompatTextView titleText,
      @NonNull BorderShapeableImageView avatar,
      @NonNull CircularProgressIndicator progressIndicator, @NonNull NavigationView navigation,
      @NonNull ConstraintLayout container, @NonNull AppCompatTextView hintText,
      @NonNull AppCompatEditText nicknameInput) {
    this.rootView = rootView;
    this.option = option;
    this.titleText = titleText;
    this.avatar = avatar;
    this.progressIndicator = progressIndicator;
    this.navigation = navigation;
    this.container = container;
    this.hintText = hintText;
    this.nicknameInput = nicknameInput;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAvatarSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAvatarSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is sized by the parent's layout params without being attached. It is added through
    // addView only on request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_avatar_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAvatarSetBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      // Assigning id before each lookup leaves the failing view's id in place on a break. If the
      // avatar is missing, the avatar's id is reported and the later lookups are skipped.
      id = 2131361932;
      CommonOptionLayout option = ViewBindings.findChildViewById(rootView, id);
      if (option == null) {
        break missingId;
      }

      id = 2131361933;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131361934;
      BorderShapeableImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = 2131361935;
      CircularProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = 2131361936;
      NavigationView navigation = ViewBindings.findChildViewById(rootView, id);
      if (navigation == null) {
        break missingId;
      }

      // The container is the root itself cast to ConstraintLayout, so container and rootView refer
      // to the same object. This step sets no id and cannot break out, and a non-ConstraintLayout
      // root throws ClassCastException here.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = 2131361938;
      AppCompatTextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = 2131363171;
      AppCompatEditText nicknameInput = ViewBindings.findChildViewById(rootView, id);
      if (nicknameInput == null) {
        break missingId;
      }

      // The second root cast repeats the container's cast, so the rootView and container fields
      // hold one and the same view.
      return new ActivityAvatarSetBinding((ConstraintLayout) rootView, option, titleText, avatar,
          progressIndicator, navigation, container, hintText, nicknameInput);
    }
    // Only a break reaches here, so id names the first missing child in lookup order, converted to
    // its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
