/*
 * Binds a list content layout, giving typed access to a RecyclerView, a SmartRefreshLayout and an
 * inner ConstraintLayout under the root ConstraintLayout. The only entry point shown is bind. It
 * looks up the three children by ID in a fixed order and throws on the first one absent, naming
 * its resource.
 */
package com.privimex.beloved.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class LayoutExploreTypeListContentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Found by its own ID under the root, so this is a different view from rootView.
   */
  @NonNull
  public final ConstraintLayout clContentLayout;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SmartRefreshLayout sflRefreshLayout;

  /**
   * Parameters come in lookup order, not field order; bind relies on this order when it passes
   * them by position.
   */
  public LayoutExploreTypeListContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvList, @NonNull SmartRefreshLayout sflRefreshLayout,
      @NonNull ConstraintLayout clContentLayout) {
    this.rootView = rootView;
    this.clContentLayout = clContentLayout;
    this.rvList = rvList;
    this.sflRefreshLayout = sflRefreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutExploreTypeListContentBinding bind(@NonNull android.view.View rootView) {
    // Tracks the ID of the current lookup, so the error path can name the view that failed.
    int id;
    missingId: {
      id = 2131362589;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = 2131362590;
      SmartRefreshLayout sflRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (sflRefreshLayout == null) {
        break missingId;
      }

      id = 2131362609;
      ConstraintLayout clContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (clContentLayout == null) {
        break missingId;
      }

      // The root is cast here only after all three children are found; a non-ConstraintLayout root
      // then throws ClassCastException.
      return new LayoutExploreTypeListContentBinding((ConstraintLayout) rootView, rvList,
          sflRefreshLayout, clContentLayout);
    }
    // Converts the failing ID to its resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
