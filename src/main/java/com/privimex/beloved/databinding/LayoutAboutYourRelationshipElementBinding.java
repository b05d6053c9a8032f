/*
 * Wraps an element whose root is a ShadowFrameLayout holding an image view and a text view, and
 * exposes all three as typed fields. inflate builds the tree and passes it to bind, which looks up
 * the image view first, then the text view, and throws at the first one not found.
 */
package com.privimex.beloved.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privimex.beloved.ui.view.ShadowFrameLayout;

public final class LayoutAboutYourRelationshipElementBinding implements ViewBinding {
  @NonNull
  public final ShadowFrameLayout rootView;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final AppCompatTextView textView;

  public LayoutAboutYourRelationshipElementBinding(@NonNull ShadowFrameLayout rootView,
      @NonNull AppCompatImageView imageView, @NonNull AppCompatTextView textView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ShadowFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAboutYourRelationshipElementBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is given only for layout params. The root is attached separately by addView, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(2131558746, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAboutYourRelationshipElementBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = 2131363619;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // id is overwritten before each lookup, so if the image view was found but the text view is
      // missing, the message names this second id.
      id = 2131363620;
      AppCompatTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new LayoutAboutYourRelationshipElementBinding((ShadowFrameLayout) rootView, imageView,
          textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
