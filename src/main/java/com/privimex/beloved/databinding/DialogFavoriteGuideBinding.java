/*
 * Binds a dialog layout with a content container, a PAG animation view and two text views under a
 * ConstraintLayout root. inflate builds the tree from a fixed layout resource and hands it to
 * bind. bind fetches the four views in order and raises an exception naming the first one absent.
 * The fields are final, so a binding always refers to the single tree it was created from.
 */
package com.privimex.beloved.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.libpag.PAGView;

public final class DialogFavoriteGuideBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Typed as PAGView from org.libpag, so callers drive the animation through that library's API
   * rather than a standard view.
   */
  @NonNull
  public final PAGView animationView;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView messageText;

  public DialogFavoriteGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull PAGView animationView,
      @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView messageText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.animationView = animationView;
    this.titleText = titleText;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFavoriteGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the value passed to bind is always this layout's own root,
    // even when a parent is given.
    View root = inflater.inflate(2131558535, parent, false);
    // Asking for attachment with a null parent ends in addView on null, so a parent is required in
    // that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFavoriteGuideBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = 2131362062;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // Example: if contentLayout resolves but this view does not, id holds 2131363269 when the
      // block is left, and the thrown message names that resource.
      id = 2131363269;
      PAGView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = 2131363906;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131363912;
      AppCompatTextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      // Reached only when all four views were found. The root must also be a ConstraintLayout for
      // the cast to pass.
      return new DialogFavoriteGuideBinding((ConstraintLayout) rootView, contentLayout, animationView,
          titleText, messageText);
    }
    // The label and this local share a name, which is legal because Java keeps labels in a
    // separate namespace. The message carries the failed id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
