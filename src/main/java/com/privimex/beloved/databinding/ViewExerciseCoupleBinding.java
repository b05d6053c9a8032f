/*
 * Binds a layout with a ConstraintLayout root that holds a title text and two
 * BorderShapeableImageView images, one on the left and one on the right. The root itself is
 * exposed both as rootView and as container, since bind passes the same cast object into both
 * constructor slots. inflate creates the hierarchy and hands it to bind, which either returns a
 * full binding or throws NullPointerException naming the missing child.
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

import com.privimex.beloved.ui.view.BorderShapeableImageView;

public final class ViewExerciseCoupleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final BorderShapeableImageView leftImage;

  @NonNull
  public final BorderShapeableImageView rightImage;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * The constructor takes titleText before container, unlike the field order; bind passes the root
   * view as both rootView and container.
   */
  public ViewExerciseCoupleBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView titleText, @NonNull ConstraintLayout container,
      @NonNull BorderShapeableImageView leftImage, @NonNull BorderShapeableImageView rightImage) {
    this.rootView = rootView;
    this.container = container;
    this.leftImage = leftImage;
    this.rightImage = rightImage;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewExerciseCoupleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached; attachToParent true needs a non-null parent for the addView
    // call.
    View root = inflater.inflate(2131558916, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewExerciseCoupleBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by resource name.
    int id;
    missingId: {
      id = 2131362472;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast comes after the title lookup, so a missing title is reported by name before a
      // root of the wrong type can raise ClassCastException.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = 2131362489;
      BorderShapeableImageView leftImage = ViewBindings.findChildViewById(rootView, id);
      if (leftImage == null) {
        break missingId;
      }

      id = 2131362495;
      BorderShapeableImageView rightImage = ViewBindings.findChildViewById(rootView, id);
      if (rightImage == null) {
        break missingId;
      }

      // container is passed twice, which makes rootView and container the same object.
      return new ViewExerciseCoupleBinding(container, titleText, container, leftImage,
          rightImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
