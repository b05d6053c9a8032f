/*
 * Binds a photo save layout whose root is a ShapeConstraintLayout to four child views: a save
 * button, a preview image, a caption and a close image. inflate creates the tree and passes it to
 * bind, which finds each child by id in order and throws a NullPointerException naming the first
 * one absent.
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

import com.privimex.beloved.ui.widget.shape.ShapeConstraintLayout;
import com.privimex.beloved.ui.widget.shape.ShapeTextView;

public final class LayoutPhotoSaveBinding implements ViewBinding {
  @NonNull
  public final ShapeConstraintLayout rootView;

  @NonNull
  public final ShapeTextView saveButton;

  @NonNull
  public final AppCompatImageView previewImage;

  @NonNull
  public final AppCompatTextView captionText;

  @NonNull
  public final AppCompatImageView closeImage;

  public LayoutPhotoSaveBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull ShapeTextView saveButton, @NonNull AppCompatImageView previewImage,
      @NonNull AppCompatTextView captionText, @NonNull AppCompatImageView closeImage) {
    this.rootView = rootView;
    this.saveButton = saveButton;
    this.previewImage = previewImage;
    this.captionText = captionText;
    this.closeImage = closeImage;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPhotoSaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached even when attaching, so the returned view is the layout root and not
    // parent; it is added to parent just after when requested.
    View root = inflater.inflate(2131558782, parent, false);
    // A null parent with attachToParent true fails on this addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPhotoSaveBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is reassigned before every lookup, so a break carries the failing id out to the error
    // path.
    missingId: {
      id = 2131362242;
      ShapeTextView saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = 2131362243;
      AppCompatImageView previewImage = ViewBindings.findChildViewById(rootView, id);
      if (previewImage == null) {
        break missingId;
      }

      id = 2131362244;
      AppCompatTextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      id = 2131362245;
      AppCompatImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      // The root must be a ShapeConstraintLayout for this cast to succeed.
      return new LayoutPhotoSaveBinding((ShapeConstraintLayout) rootView, saveButton, previewImage,
          captionText, closeImage);
    }
    // getResourceName turns the failing id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
