/*
 * Binds a FrameLayout root holding three ViewStubs, kept as emptyStub, errorStub and loadingStub.
 * inflate creates the layout and hands its root to bind. bind requires all three stubs to be found
 * by id and throws a NullPointerException naming the first absent one.
 */
package com.privimex.beloved.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewLoadingBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * These fields keep the ViewStub objects themselves. A ViewStub removes itself from the
   * hierarchy when inflated, so after that these references no longer point at what is displayed.
   */
  @NonNull
  public final ViewStub emptyStub;

  @NonNull
  public final ViewStub errorStub;

  @NonNull
  public final ViewStub loadingStub;

  public ViewLoadingBinding(@NonNull FrameLayout rootView, @NonNull ViewStub emptyStub,
      @NonNull ViewStub errorStub, @NonNull ViewStub loadingStub) {
    this.rootView = rootView;
    this.emptyStub = emptyStub;
    this.errorStub = errorStub;
    this.loadingStub = loadingStub;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131558926, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLoadingBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be named in the exception.
    int id;
    missingId: {
      // A stub is found only while it is still under the root; one that has already been inflated
      // and replaced is no longer there to match.
      id = 2131364048;
      ViewStub emptyStub = ViewBindings.findChildViewById(rootView, id);
      if (emptyStub == null) {
        break missingId;
      }

      id = 2131364049;
      ViewStub errorStub = ViewBindings.findChildViewById(rootView, id);
      if (errorStub == null) {
        break missingId;
      }

      id = 2131364050;
      ViewStub loadingStub = ViewBindings.findChildViewById(rootView, id);
      if (loadingStub == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new ViewLoadingBinding((FrameLayout) rootView, emptyStub, errorStub, loadingStub);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
