/*
 * Binds the explore-type screen's inflated layout to typed, final view fields, so each child is
 * looked up by resource id once. Either inflate overload builds the view tree and hands it to
 * bind. bind resolves the ten children in a fixed order and passes them, with the root, to the
 * constructor. If a child is missing, bind throws a NullPointerException naming the first one it
 * could not find. bind also casts the root to CoordinatorLayout, so the layout's top element must
 * be of that type.
 */
package com.privimex.beloved.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.tabs.TabLayout;
import com.privimex.beloved.R;
import com.privimex.beloved.ui.widget.shape.ShapeConstraintLayout;

/**
 * Instances are immutable holders: every field is set once in the constructor and points into the
 * same view tree under rootView.
 */
public final class ActivityExploreTypeBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final AppCompatTextView titleView;

  @NonNull
  public final ShapeableImageView coverImage;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ShapeConstraintLayout shapeLayout;

  @NonNull
  public final View separator;

  /**
   * Performs no checks of its own; the non-null contract of each argument rests on the caller,
   * normally bind.
   */
  public ActivityExploreTypeBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull ConstraintLayout contentLayout,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull AppCompatTextView titleView,
      @NonNull ShapeableImageView coverImage, @NonNull ViewPager2 pager, @NonNull Toolbar toolbar,
      @NonNull TabLayout tabLayout, @NonNull ShapeConstraintLayout shapeLayout,
      @NonNull View separator) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.contentLayout = contentLayout;
    this.collapsingToolbar = collapsingToolbar;
    this.titleView = titleView;
    this.coverImage = coverImage;
    this.pager = pager;
    this.toolbar = toolbar;
    this.tabLayout = tabLayout;
    this.shapeLayout = shapeLayout;
    this.separator = separator;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExploreTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExploreTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while leaving attachment off lets the inflater build layout params for the
    // root, and keeps the inflated root, not the parent, as the value handed to bind. With
    // attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_explore_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExploreTypeBinding bind(@NonNull View rootView) {
    // A failed lookup leaves its id set for the error below.
    int id;
    // Each lookup runs in turn, and the first null breaks out of this block past the constructor.
    // For example, if appBar and contentLayout are found but collapsingToolbar is not, id still
    // holds the collapsing toolbar's id when control reaches the error below. Only that first
    // missing view is reported, even if later ones are also absent.
    missingId: {
      id = 2131361922;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = 2131362073;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = 2131362573;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = 2131362574;
      AppCompatTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = 2131362575;
      ShapeableImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = 2131362578;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = 2131362592;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = 2131362604;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = 2131362608;
      ShapeConstraintLayout shapeLayout = ViewBindings.findChildViewById(rootView, id);
      if (shapeLayout == null) {
        break missingId;
      }

      id = 2131363789;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      // Reached only after all ten children were found. The cast throws ClassCastException if the
      // root is not a CoordinatorLayout.
      return new ActivityExploreTypeBinding((CoordinatorLayout) rootView, appBar, contentLayout,
          collapsingToolbar, titleView, coverImage, pager, toolbar, tabLayout, shapeLayout,
          separator);
    }
    // getResourceName turns the failed id into its full resource name for the message. If the id
    // is unknown to these resources, it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
