/*
 * Binds the favourites layout to a holder with a ConstraintLayout root, a FrameLayout content area
 * and a NavigationView. inflate builds the tree, and bind looks up both children in turn, throwing
 * a NullPointerException that names the first one missing.
 */
package com.privimex.beloved.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.navigation.ui.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privimex.beloved.ui.view.NavigationView;

public final class ActivityFavortiesBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final NavigationView navigationView;

  public ActivityFavortiesBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout content, @NonNull NavigationView navigationView) {
    this.rootView = rootView;
    this.content = content;
    this.navigationView = navigationView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFavortiesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFavortiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Spells out the app's own R for the layout, because the R imported in this file belongs to
    // the navigation UI library.
    View root = inflater.inflate(com.privimex.beloved.R.layout.activity_favorties, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFavortiesBinding bind(@NonNull View rootView) {
    // A failed lookup leaves its id set for the error below.
    int id;
    missingId: {
      // This id comes from the navigation UI library's R class, not the app's. The layout must put
      // that library id on the FrameLayout for this lookup to succeed.
      id = R.id.content;
      FrameLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = 2131363148;
      NavigationView navigationView = ViewBindings.findChildViewById(rootView, id);
      if (navigationView == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException unless the layout's top element is a
      // ConstraintLayout.
      return new ActivityFavortiesBinding((ConstraintLayout) rootView, content, navigationView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
