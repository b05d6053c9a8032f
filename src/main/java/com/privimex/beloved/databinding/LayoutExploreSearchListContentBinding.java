/*
 * Wraps a view tree whose root is a FrameLayout holding a RecyclerView under the recycler id.
 * There is no inflate method, so callers must pass an already built view to bind.
 */
package com.privimex.beloved.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privimex.beloved.R;

public final class LayoutExploreSearchListContentBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Named list but filled from the recycler id.
   */
  @NonNull
  public final RecyclerView list;

  public LayoutExploreSearchListContentBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView list) {
    this.rootView = rootView;
    this.list = list;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With one required child, no labeled block is needed: a missing recycler id throws at once with
   * its resource name. The FrameLayout cast runs only after the lookup succeeds.
   */
  @NonNull
  public static LayoutExploreSearchListContentBinding bind(@NonNull View rootView) {
    int id = R.id.recycler;
    RecyclerView list = ViewBindings.findChildViewById(rootView, id);
    if (list == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new LayoutExploreSearchListContentBinding((FrameLayout) rootView, list);
  }
}
