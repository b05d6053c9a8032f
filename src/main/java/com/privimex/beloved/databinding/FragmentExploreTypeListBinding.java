/*
 * Wraps the fragment_explore_type_list layout, whose root is a LoadingView, in a ViewBinding
 * without any descendant lookups. inflate creates the view detached, adds it to the parent when
 * asked, and passes it to bind, which rejects null and casts the root.
 */
package com.privimex.beloved.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.privimex.beloved.R;
import com.privimex.beloved.ui.view.LoadingView;

public final class FragmentExploreTypeListBinding implements ViewBinding {
  @NonNull
  public final LoadingView rootView;

  @NonNull
  public final LoadingView loadingView;

  /**
   * Stores both references unchecked; bind supplies the same LoadingView for each of them.
   */
  public FragmentExploreTypeListBinding(@NonNull LoadingView rootView,
      @NonNull LoadingView loadingView) {
    this.rootView = rootView;
    this.loadingView = loadingView;
  }

  @Override
  @NonNull
  public LoadingView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExploreTypeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_explore_type_list, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExploreTypeListBinding bind(@NonNull View rootView) {
    // A null cast would pass silently, so this check keeps a null root from yielding a binding
    // with both fields null. A root that is not a LoadingView throws ClassCastException just
    // below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    LoadingView loadingView = (LoadingView) rootView;

    return new FragmentExploreTypeListBinding((LoadingView) rootView, loadingView);
  }
}
