/*
 * Inflates the item_expert_information layout and fills a new binding directly, without a bind
 * step. The root becomes rootView, and the view found under R.id.recycler_view becomes
 * recyclerView.
 */
package com.privimex.beloved.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.privimex.beloved.R;

public final class ItemExpertInformationBinding implements ViewBinding {
  @NonNull
  public ConstraintLayout rootView;

  @NonNull
  public RecyclerView recyclerView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExpertInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_expert_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The fields are non-final, so they are assigned after this no-argument constructor runs.
    ItemExpertInformationBinding binding = new ItemExpertInformationBinding();
    // The cast throws ClassCastException if the layout's top view is not a ConstraintLayout.
    binding.rootView = (ConstraintLayout) root;
    binding.recyclerView = ViewBindings.findChildViewById(root, R.id.recycler_view);
    return binding;
  }
}
