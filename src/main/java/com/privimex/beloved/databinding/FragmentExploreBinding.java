/*
 * Binds the fragment_explore layout to a ViewBinding whose containerLayout is the root itself and
 * whose eleven other view fields come from ID lookups among the root's descendants. inflate
 * creates the tree detached, optionally adds it to the parent, and delegates to bind. bind runs
 * the lookups in a fixed order and throws with the resource name of the first one that fails, so
 * any binding it returns has every field set.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privimex.beloved.R;
import com.privimex.beloved.ui.widget.shape.ShapeConstraintLayout;

public final class FragmentExploreBinding implements ViewBinding {
  /**
   * When the binding comes from bind, this is the same object as containerLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A second name for rootView; no lookup is done for it.
   */
  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ShapeConstraintLayout shapeLayout;

  @NonNull
  public final AppCompatTextView emptyText;

  @NonNull
  public final ConstraintLayout searchLayout;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final ConstraintLayout tagLayout;

  @NonNull
  public final ConstraintLayout typeLayout;

  public FragmentExploreBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerLayout, @NonNull NestedScrollView scrollView,
      @NonNull AppCompatTextView titleText, @NonNull ConstraintLayout headerLayout,
      @NonNull ConstraintLayout footerLayout, @NonNull RecyclerView recyclerView,
      @NonNull ShapeConstraintLayout shapeLayout, @NonNull AppCompatTextView emptyText,
      @NonNull ConstraintLayout searchLayout, @NonNull AppCompatImageView iconImage,
      @NonNull ConstraintLayout tagLayout, @NonNull ConstraintLayout typeLayout) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.scrollView = scrollView;
    this.titleText = titleText;
    this.headerLayout = headerLayout;
    this.footerLayout = footerLayout;
    this.recyclerView = recyclerView;
    this.shapeLayout = shapeLayout;
    this.emptyText = emptyText;
    this.searchLayout = searchLayout;
    this.iconImage = iconImage;
    this.tagLayout = tagLayout;
    this.typeLayout = typeLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExploreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the layout's own root comes back, with parent used only for
    // layout parameters; bind then casts that root.
    View root = inflater.inflate(R.layout.fragment_explore, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExploreBinding bind(@NonNull View rootView) {
    // Each lookup first stores its ID in id, so a break out of missingId leaves id naming the view
    // that was missing.
    int id;
    missingId: {
      // The root view itself serves as the container layout.
      ConstraintLayout containerLayout = (ConstraintLayout) rootView;

      // The cast just above throws ClassCastException before any lookup if the root is not a
      // ConstraintLayout, so that failure never reaches the missing-ID message.
      id = R.id.explore_scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.explore_title_text;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.explore_footer_layout;
      ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.explore_shape_layout;
      ShapeConstraintLayout shapeLayout = ViewBindings.findChildViewById(rootView, id);
      if (shapeLayout == null) {
        break missingId;
      }

      id = R.id.empty_text;
      AppCompatTextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.search_layout;
      ConstraintLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.icon_image;
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.tag_layout;
      ConstraintLayout tagLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagLayout == null) {
        break missingId;
      }

      id = R.id.type_layout;
      ConstraintLayout typeLayout = ViewBindings.findChildViewById(rootView, id);
      if (typeLayout == null) {
        break missingId;
      }

      // rootView is cast again here and passed alongside containerLayout, so both constructor
      // arguments are the same view.
      return new FragmentExploreBinding((ConstraintLayout) rootView, containerLayout, scrollView,
          titleText, headerLayout, footerLayout, recyclerView, shapeLayout, emptyText, searchLayout,
          iconImage, tagLayout, typeLayout);
    }
    // id still holds the lookup that failed, e.g. "com.privimex.beloved:id/tag_layout".
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if search_layout were missing, the lookups stop after empty_text and the
    // message names search_layout; icon_image, tag_layout and type_layout are never attempted.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
