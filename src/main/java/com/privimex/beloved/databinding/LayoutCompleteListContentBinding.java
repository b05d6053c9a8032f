/*
 * Binds a view that is already inflated, whose FrameLayout root holds a RecyclerView and a
 * SmartRefreshLayout. Only bind is offered, so the caller must supply the view tree. bind looks up
 * the list first and the refresh layout second, and throws on the first one that is absent.
 */
package com.privimex.beloved.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privimex.beloved.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class LayoutCompleteListContentBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  public LayoutCompleteListContentBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCompleteListContentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The cast assumes the root is a FrameLayout. Any other root type fails with
      // ClassCastException, and only after both children have been found.
      return new LayoutCompleteListContentBinding((FrameLayout) rootView, recyclerView,
          refreshLayout);
    }
    // Either failed lookup leads here, and id shows which one it was. For example, recycler_view
    // is reported when the list is absent, even if the refresh layout is missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
