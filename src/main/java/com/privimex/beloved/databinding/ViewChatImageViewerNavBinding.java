/*
 * Binds the view_chat_image_viewer_nav layout: inflate creates it and passes the root to bind,
 * which finds the one required NavigationView child and wraps it together with the root. The
 * container field is not looked up; bind fills it with the root itself, so container and rootView
 * refer to the same object.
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
import com.privimex.beloved.ui.view.NavigationView;

public final class ViewChatImageViewerNavBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final NavigationView navigationView;

  /**
   * Same view as rootView, so changes made through either field affect one ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout container;

  public ViewChatImageViewerNavBinding(@NonNull ConstraintLayout rootView,
      @NonNull NavigationView navigationView, @NonNull ConstraintLayout container) {
    this.rootView = rootView;
    this.navigationView = navigationView;
    this.container = container;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChatImageViewerNavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly, so a true attachToParent needs a non-null parent for the
    // addView call below.
    View root = inflater.inflate(R.layout.view_chat_image_viewer_nav, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewChatImageViewerNavBinding bind(@NonNull View rootView) {
    // A failed lookup leaves its id in 'id' and breaks out to report it.
    int id;
    missingId: {
      id = R.id.navigationView;
      NavigationView navigationView = ViewBindings.findChildViewById(rootView, id);
      if (navigationView == null) {
        break missingId;
      }

      // No lookup for container: the root is cast and reused, so only navigationView can lead to
      // the missing-view exception.
      ConstraintLayout container = (ConstraintLayout) rootView;

      return new ViewChatImageViewerNavBinding((ConstraintLayout) rootView, navigationView,
          container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
