/*
 * Binds a layout whose root is a NestedScrollView to typed references for a loading indicator,
 * bottom and footer layouts, a refresh layout and list, a CommonOptionLayout, a filter image and
 * text, and an empty layout, image and text. The inflate overloads build the view tree and pass it
 * to bind. bind resolves eleven children by ID in a fixed order and returns a binding only when
 * all of them exist. getRoot is narrowed to NestedScrollView, so callers get the scroll view type
 * without casting.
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

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.privimex.beloved.ui.widget.common.CommonOptionLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentContentDiscussBinding implements ViewBinding {
  /**
   * Unlike the other fields, not found by ID: bind fills it with the root it was given, cast to
   * NestedScrollView.
   */
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final CircularProgressIndicator loadingIndicator;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final CommonOptionLayout optionLayout;

  @NonNull
  public final AppCompatImageView filterImage;

  @NonNull
  public final AppCompatTextView filterText;

  @NonNull
  public final AppCompatImageView emptyImage;

  @NonNull
  public final ConstraintLayout emptyLayout;

  @NonNull
  public final AppCompatTextView emptyText;

  @NonNull
  public final ConstraintLayout footerLayout;

  public FragmentContentDiscussBinding(@NonNull NestedScrollView rootView,
      @NonNull CircularProgressIndicator loadingIndicator, @NonNull ConstraintLayout bottomLayout,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull CommonOptionLayout optionLayout, @NonNull AppCompatImageView filterImage,
      @NonNull AppCompatTextView filterText, @NonNull AppCompatImageView emptyImage,
      @NonNull ConstraintLayout emptyLayout, @NonNull AppCompatTextView emptyText,
      @NonNull ConstraintLayout footerLayout) {
    this.rootView = rootView;
    this.loadingIndicator = loadingIndicator;
    this.bottomLayout = bottomLayout;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.optionLayout = optionLayout;
    this.filterImage = filterImage;
    this.filterText = filterText;
    this.emptyImage = emptyImage;
    this.emptyLayout = emptyLayout;
    this.emptyText = emptyText;
    this.footerLayout = footerLayout;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContentDiscussBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: a null parent and false, so no layout parameters come from a container
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContentDiscussBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the inflated root rather than parent, which bind
    // needs. Attachment follows only on request and then needs a non-null parent.
    View root = inflater.inflate(2131558579, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContentDiscussBinding bind(@NonNull View rootView) {
    int id;
    // On a failed lookup the break skips the return, and id still holds the ID searched last,
    // which the code after the block reports.
    missingId: {
      id = 2131361894;
      // The generic lookup result is cast on assignment, so a child with this ID but a different
      // class fails with ClassCastException rather than the missing-view error.
      CircularProgressIndicator loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      // For example, if the bottom layout is absent, the loading indicator lookup succeeds, then
      // id becomes the bottom layout's ID, the null check breaks, and the exception names that
      // ID's resource.
      id = 2131361982;
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = 2131362049;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = 2131362050;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = 2131362052;
      CommonOptionLayout optionLayout = ViewBindings.findChildViewById(rootView, id);
      if (optionLayout == null) {
        break missingId;
      }

      id = 2131362053;
      AppCompatImageView filterImage = ViewBindings.findChildViewById(rootView, id);
      if (filterImage == null) {
        break missingId;
      }

      id = 2131362054;
      AppCompatTextView filterText = ViewBindings.findChildViewById(rootView, id);
      if (filterText == null) {
        break missingId;
      }

      id = 2131362121;
      AppCompatImageView emptyImage = ViewBindings.findChildViewById(rootView, id);
      if (emptyImage == null) {
        break missingId;
      }

      id = 2131362122;
      ConstraintLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = 2131362123;
      AppCompatTextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = 2131363932;
      ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      // The cast happens only after all eleven lookups succeed; a root that is not a
      // NestedScrollView throws ClassCastException here.
      return new FragmentContentDiscussBinding((NestedScrollView) rootView, loadingIndicator,
          bottomLayout, recyclerView, refreshLayout, optionLayout, filterImage, filterText,
          emptyImage, emptyLayout, emptyText, footerLayout);
    }
    // getResourceName converts the numeric ID into its package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
