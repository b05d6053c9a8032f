/*
 * Wraps a view tree with a ConstraintLayout root holding a title, an image and a second text view,
 * found by id. Only bind is provided, so callers pass an existing view. bind returns the binding,
 * or throws naming the first id it cannot find.
 */
package com.privimex.beloved.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privimex.beloved.R;

public final class LayoutExploreSearchListEmptyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView img;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Filled from the title_ref id and held separately from title.
   */
  @NonNull
  public final AppCompatTextView titleRef;

  public LayoutExploreSearchListEmptyBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView title, @NonNull AppCompatImageView img,
      @NonNull AppCompatTextView titleRef) {
    this.rootView = rootView;
    this.title = title;
    this.img = img;
    this.titleRef = titleRef;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Lookups run in this order: empty_title, empty_img, title_ref. The first null breaks out of the
   * labeled block, so with both image and title_ref absent, only empty_img is reported.
   */
  @NonNull
  public static LayoutExploreSearchListEmptyBinding bind(@NonNull View rootView) {
    // id holds the child being looked up, so a missing one can be reported below.
    int id;
    missingId: {
      // The title field comes from empty_title and img from empty_img, not from ids matching the
      // field names.
      id = R.id.empty_title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.empty_img;
      AppCompatImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.title_ref;
      AppCompatTextView titleRef = ViewBindings.findChildViewById(rootView, id);
      if (titleRef == null) {
        break missingId;
      }

      // The root is cast only after all three lookups succeed, so a missing child is reported
      // before any ClassCastException from a root that is not a ConstraintLayout.
      return new LayoutExploreSearchListEmptyBinding((ConstraintLayout) rootView, title, img,
          titleRef);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
