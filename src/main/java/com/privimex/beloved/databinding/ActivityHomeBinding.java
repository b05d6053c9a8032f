/*
 * Holds typed references to the LinearLayout root of activity_home, its FrameLayout frame and its
 * HomeTabViewGroup tabs, made by inflate or by bind on an existing view. bind checks frame before
 * home_tabs and throws a NullPointerException naming the first of the two it cannot find.
 */
package com.privimex.beloved.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privimex.beloved.R;
import com.privimex.beloved.feature.home.view.HomeTabViewGroup;

public final class ActivityHomeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final HomeTabViewGroup homeTabs;

  public ActivityHomeBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout frame,
      @NonNull HomeTabViewGroup homeTabs) {
    this.rootView = rootView;
    this.frame = frame;
    this.homeTabs = homeTabs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without being attached, so bind receives the new LinearLayout itself
    // rather than the parent. With attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.frame;
      FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = R.id.home_tabs;
      HomeTabViewGroup homeTabs = ViewBindings.findChildViewById(rootView, id);
      if (homeTabs == null) {
        break missingId;
      }

      // This cast throws a ClassCastException unless the root is a LinearLayout, and it runs only
      // after both children were found.
      return new ActivityHomeBinding((LinearLayout) rootView, frame, homeTabs);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
