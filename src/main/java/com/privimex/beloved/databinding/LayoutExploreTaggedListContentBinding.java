/*
 * Wraps a view tree with a ConstraintLayout root holding a RecyclerView, a SmartRefreshLayout
 * pull-to-refresh container and a null_layout view. Only bind is offered, so callers supply an
 * existing view. bind returns a binding when all three ids are found and otherwise throws naming
 * the first missing one.
 */
package com.privimex.beloved.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privimex.beloved.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class LayoutExploreTaggedListContentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout nullLayout;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final SmartRefreshLayout srl;

  /**
   * The parameter order is recycler, srl, nullLayout, matching the lookup order in bind rather
   * than the order in which the fields are declared.
   */
  public LayoutExploreTaggedListContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recycler, @NonNull SmartRefreshLayout srl,
      @NonNull ConstraintLayout nullLayout) {
    this.rootView = rootView;
    this.recycler = recycler;
    this.srl = srl;
    this.nullLayout = nullLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Checks recycler, then srl, then null_layout. A null breaks out of the labeled block with id
   * still set to that child, so for example a layout lacking srl and null_layout reports only srl.
   */
  @NonNull
  public static LayoutExploreTaggedListContentBinding bind(@NonNull View rootView) {
    // id holds the child being looked up, so a missing one can be reported below.
    int id;
    missingId: {
      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.srl;
      SmartRefreshLayout srl = ViewBindings.findChildViewById(rootView, id);
      if (srl == null) {
        break missingId;
      }

      id = R.id.null_layout;
      ConstraintLayout nullLayout = ViewBindings.findChildViewById(rootView, id);
      if (nullLayout == null) {
        break missingId;
      }

      // The root cast happens only after every lookup succeeds, so missing-id errors take
      // precedence over a ClassCastException from a root of another type.
      return new LayoutExploreTaggedListContentBinding((ConstraintLayout) rootView, recycler, srl,
          nullLayout);
    }
    // getResourceName turns the failing id into its resource name, which is appended to the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
