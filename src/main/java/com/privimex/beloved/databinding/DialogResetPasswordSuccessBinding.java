/*
 * Holds typed references to the views of the dialog_reset_password_success layout: a title, a
 * success icon, a message and an action text. inflate builds the view tree and passes it to bind.
 * bind looks up the four children in order and throws a NullPointerException with the resource
 * name of the first one that is missing.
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

public final class DialogResetPasswordSuccessBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatImageView successIcon;

  @NonNull
  public final AppCompatTextView messageText;

  @NonNull
  public final AppCompatTextView actionText;

  /**
   * The references are stored as given without checks, so only instances made by bind are sure to
   * hold found views.
   */
  public DialogResetPasswordSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView titleText, @NonNull AppCompatImageView successIcon,
      @NonNull AppCompatTextView messageText, @NonNull AppCompatTextView actionText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.successIcon = successIcon;
    this.messageText = messageText;
    this.actionText = actionText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogResetPasswordSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent can still supply layout parameters; the attach
    // below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_reset_password_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogResetPasswordSuccessBinding bind(@NonNull View rootView) {
    // id is overwritten before each lookup and read only after a failed one, where it identifies
    // the missing view.
    int id;
    missingId: {
      id = R.id.reset_password_success_title;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.success_icon;
      // The icon's type is inferred from the variable, so a view with this ID that is not an
      // AppCompatImageView fails with ClassCastException rather than the missing-view error.
      AppCompatImageView successIcon = ViewBindings.findChildViewById(rootView, id);
      if (successIcon == null) {
        break missingId;
      }

      id = R.id.reset_password_success_message;
      AppCompatTextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.reset_password_success_action;
      AppCompatTextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      // The cast requires the layout's root view to be a ConstraintLayout.
      return new DialogResetPasswordSuccessBinding((ConstraintLayout) rootView, titleText,
          successIcon, messageText, actionText);
    }
    // Example: if success_icon is absent, the title lookup succeeds, the second check breaks, and
    // the message names success_icon; the message and action views are not searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
