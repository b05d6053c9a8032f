/*
 * Binds a chat row with name text, body text, an avatar, two guidelines and a divider under a
 * ConstraintLayout root. inflate creates the tree and passes it to bind, which looks up the six
 * children by id in order. bind throws at the first absent child and otherwise builds the binding
 * through the constructor. Nothing in the class changes the fields later, and it holds no state
 * beyond these references.
 */
package com.privimex.beloved.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

public final class ItemContentDiscussTextMessageReceiveBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView nameText;

  @NonNull
  public final AppCompatTextView bodyText;

  @NonNull
  public final ShapeableImageView avatar;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final View divider;

  public ItemContentDiscussTextMessageReceiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView nameText, @NonNull AppCompatTextView bodyText,
      @NonNull ShapeableImageView avatar, @NonNull Guideline startGuideline,
      @NonNull Guideline endGuideline, @NonNull View divider) {
    this.rootView = rootView;
    this.nameText = nameText;
    this.bodyText = bodyText;
    this.avatar = avatar;
    this.startGuideline = startGuideline;
    this.endGuideline = endGuideline;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContentDiscussTextMessageReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters during inflation; the root joins parent only through
    // the addView call below, when attachToParent is true.
    View root = inflater.inflate(2131558654, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContentDiscussTextMessageReceiveBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run top to bottom and stop at the first null, so the order here fixes which id a
      // failure reports.
      id = 2131362912;
      AppCompatTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = 2131362913;
      AppCompatTextView bodyText = ViewBindings.findChildViewById(rootView, id);
      if (bodyText == null) {
        break missingId;
      }

      id = 2131362916;
      ShapeableImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = 2131362917;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = 2131362920;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = 2131362922;
      // Declared as View, so the divider may be of any view class; its presence is checked but its
      // type is not.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The ConstraintLayout cast is the last check: with every child present, a root of another
      // class still fails here with ClassCastException.
      return new ItemContentDiscussTextMessageReceiveBinding((ConstraintLayout) rootView, nameText,
          bodyText, avatar, startGuideline, endGuideline, divider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
