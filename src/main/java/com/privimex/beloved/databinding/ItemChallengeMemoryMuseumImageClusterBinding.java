/*
 * Wraps the item_challenge_memory_museum_image_cluster layout as a binding over a root
 * ConstraintLayout and one required ChallengeMemoryMuseumImageClusterView. inflate creates the
 * tree and hands it to bind, which finds that single child or throws.
 */
package com.privimex.beloved.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privimex.beloved.R;
import com.privimex.beloved.ui.view.ChallengeMemoryMuseumImageClusterView;

public final class ItemChallengeMemoryMuseumImageClusterBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ChallengeMemoryMuseumImageClusterView clusterView;

  public ItemChallengeMemoryMuseumImageClusterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ChallengeMemoryMuseumImageClusterView clusterView) {
    this.rootView = rootView;
    this.clusterView = clusterView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChallengeMemoryMuseumImageClusterBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout parameters during inflation; the view is attached only
    // below, and only when requested.
    View root = inflater.inflate(R.layout.item_challenge_memory_museum_image_cluster, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChallengeMemoryMuseumImageClusterBinding bind(@NonNull View rootView) {
    // With a single child there is no labeled block. A failed lookup throws right here, with the
    // resource name of clusterView in the message.
    int id = R.id.clusterView;
    ChallengeMemoryMuseumImageClusterView clusterView = ViewBindings.findChildViewById(rootView, id);
    if (clusterView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // rootView must be a ConstraintLayout; any other root type makes this cast throw
    // ClassCastException.
    return new ItemChallengeMemoryMuseumImageClusterBinding((ConstraintLayout) rootView,
        clusterView);
  }
}
