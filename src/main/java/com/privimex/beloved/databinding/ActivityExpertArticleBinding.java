/*
 * Binds the expert-article layout, pairing a NavigationView with a WebView under a
 * ConstraintLayout root. inflate builds the tree and hands it to bind, which finds both children
 * in order and either returns a complete binding or throws with the name of the first id it could
 * not find.
 */
package com.privimex.beloved.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privimex.beloved.R;
import com.privimex.beloved.ui.view.NavigationView;

public final class ActivityExpertArticleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final NavigationView navigation;

  @NonNull
  public final WebView webView;

  public ActivityExpertArticleBinding(@NonNull ConstraintLayout rootView,
      @NonNull NavigationView navigation, @NonNull WebView webView) {
    this.rootView = rootView;
    this.navigation = navigation;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExpertArticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExpertArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; adding to it happens below when attachToParent is
    // true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_expert_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExpertArticleBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // Searched first, so if both views are absent the error names expertArticleNavigation rather
      // than webView.
      id = R.id.expertArticleNavigation;
      NavigationView navigation = ViewBindings.findChildViewById(rootView, id);
      if (navigation == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout.
      return new ActivityExpertArticleBinding((ConstraintLayout) rootView, navigation, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
