/*
 * Binds the layout_expert_article layout: the root, kept as cl, plus three children found by id, a
 * title, an image and a divider. inflate builds the tree and passes it to bind. bind returns the
 * binding, or throws naming the first id it cannot find.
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

public final class LayoutExpertArticleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The root itself, so cl and rootView refer to one object.
   */
  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatImageView img;

  @NonNull
  public final AppCompatTextView title;

  public LayoutExpertArticleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cl, @NonNull AppCompatTextView title,
      @NonNull AppCompatImageView img, @NonNull View divider) {
    this.rootView = rootView;
    this.cl = cl;
    this.title = title;
    this.img = img;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The view is added to parent only when attachToParent is true, so parent must be non-null in
   * that case.
   */
  @NonNull
  public static LayoutExpertArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_expert_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutExpertArticleBinding bind(@NonNull View rootView) {
    // id holds the child being looked up, so a missing one can be reported below.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException before any id is checked.
      ConstraintLayout cl = (ConstraintLayout) rootView;

      // The title field is filled from the article_title id, not from a title id.
      id = R.id.article_title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.img;
      AppCompatImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.divider;
      // Typed as a plain View, so a view of any class carrying this id satisfies the lookup.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // cl is passed twice, once as rootView and once as the cl field.
      return new LayoutExpertArticleBinding(cl, cl, title, img, divider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
