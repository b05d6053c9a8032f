/*
 * Binds item_login_bg, a ConstraintLayout root with one plain View child, bgView. inflate and bind
 * follow one path that ends either in a binding or in an exception.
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

/**
 * Holds the views of item_login_bg; every field is non-null once built through bind.
 */
public final class ItemLoginBgBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any view class carrying ID bgView satisfies bind.
   */
  @NonNull
  public final View bgView;

  public ItemLoginBgBinding(@NonNull ConstraintLayout rootView, @NonNull View bgView) {
    this.rootView = rootView;
    this.bgView = bgView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLoginBgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLoginBgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_login_bg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLoginBgBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bgView;
      // The assignment is to View, so no cast can fail here. Only the ID's absence under the root
      // breaks out.
      View bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      return new ItemLoginBgBinding((ConstraintLayout) rootView, bgView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException carries the missing ID's resource name, for example one ending in
    // id/bgView.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
