/*
 * Binds the layout_simple_loading resource, a FrameLayout root holding one
 * CircularProgressIndicator. The one-argument inflate delegates to the three-argument form, which
 * inflates, optionally attaches, and calls bind. bind finds the indicator by id and casts the
 * root, or throws a NullPointerException naming the id when the indicator is missing.
 */
package com.privimex.beloved.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.privimex.beloved.R;

public final class LayoutSimpleLoadingBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final CircularProgressIndicator progressIndicator;

  public LayoutSimpleLoadingBinding(@NonNull FrameLayout rootView,
      @NonNull CircularProgressIndicator progressIndicator) {
    this.rootView = rootView;
    this.progressIndicator = progressIndicator;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSimpleLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false never reaches addView, so this overload needs no
    // container. The root gets no layout params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSimpleLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater derive layout params while false keeps the root detached.
    // attachToParent true requires parent to be non-null.
    View root = inflater.inflate(R.layout.layout_simple_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSimpleLoadingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The indicator is the only required child, so its absence is the one route to the exception
      // below.
      id = R.id.progressIndicator;
      CircularProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after the indicator lookup succeeds. A root of
      // another type fails with ClassCastException here.
      return new LayoutSimpleLoadingBinding((FrameLayout) rootView, progressIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
