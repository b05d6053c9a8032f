/*
 * Binds one game start review card, whose root is a ShapeConstraintLayout holding an image, a
 * title and a subtitle. inflate builds it from a fixed layout resource and passes the root to
 * bind. bind resolves the three children by ID in that order and constructs the binding once all
 * are found. The first missing child ends bind with a NullPointerException naming its resource.
 */
package com.privimex.beloved.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.privimex.beloved.ui.widget.shape.ShapeConstraintLayout;

public final class ItemGameStartReviewCardBinding implements ViewBinding {
  @NonNull
  public final ShapeConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView image;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView subtitle;

  public ItemGameStartReviewCardBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull ShapeableImageView image, @NonNull AppCompatTextView title,
      @NonNull AppCompatTextView subtitle) {
    this.rootView = rootView;
    this.image = image;
    this.title = title;
    this.subtitle = subtitle;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * When attachToParent is true the root is added to parent after inflation, so parent must be
   * non-null in that case.
   */
  @NonNull
  public static ItemGameStartReviewCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131558682, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGameStartReviewCardBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to report its resource name.
    int id;
    // A missing subtitle exits with id at 2131363627 after image and title were already found;
    // those earlier results are dropped.
    missingId: {
      id = 2131363625;
      ShapeableImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = 2131363626;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = 2131363627;
      AppCompatTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      // The root must be a ShapeConstraintLayout for this cast to succeed, and that is checked
      // only after all three lookups pass.
      return new ItemGameStartReviewCardBinding((ShapeConstraintLayout) rootView, image, title,
          subtitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
