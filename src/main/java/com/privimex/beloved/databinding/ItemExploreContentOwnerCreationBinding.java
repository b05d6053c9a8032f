/*
 * Binds the item_explore_content_owner_creation layout, which needs no child lookups. bind casts
 * the root to ConstraintLayout and stores it as both rootView and content. inflate builds the
 * tree, attaches it when asked, and calls bind.
 */
package com.privimex.beloved.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.privimex.beloved.R;

public final class ItemExploreContentOwnerCreationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout content;

  public ItemExploreContentOwnerCreationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout content) {
    this.rootView = rootView;
    this.content = content;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExploreContentOwnerCreationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_explore_content_owner_creation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExploreContentOwnerCreationBinding bind(@NonNull View rootView) {
    // Without this check, the null would pass through the casts, since casting null succeeds, and
    // be stored in both fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // content is the root itself, so content and rootView refer to the same object.
    ConstraintLayout content = (ConstraintLayout) rootView;

    return new ItemExploreContentOwnerCreationBinding((ConstraintLayout) rootView, content);
  }
}
