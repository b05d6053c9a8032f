/*
 * Gives typed access to the fragment_quiz_play layout: a content container, a circular loading
 * indicator, a navigation view, a progress view and a ViewPager2. inflate creates the tree without
 * attaching it, adds it to the parent only on request, and then calls bind. bind fetches the five
 * children in a fixed order. It fails with an exception that names the first missing id, and
 * otherwise builds the binding around the root cast to ConstraintLayout.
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
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.privimex.beloved.R;
import com.privimex.beloved.ui.view.GamePlayProgressView;
import com.privimex.beloved.ui.view.NavigationView;

public final class FragmentQuizPlayBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final CircularProgressIndicator loadingProgressBar;

  @NonNull
  public final NavigationView navigationView;

  @NonNull
  public final GamePlayProgressView progressView;

  @NonNull
  public final ViewPager2 viewPagerView;

  /**
   * All six arguments are stored as given, with nothing checked here; bind is what guarantees that
   * each one is non-null.
   */
  public FragmentQuizPlayBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout content,
      @NonNull CircularProgressIndicator loadingProgressBar,
      @NonNull NavigationView navigationView,
      @NonNull GamePlayProgressView progressView,
      @NonNull ViewPager2 viewPagerView) {
    this.rootView = rootView;
    this.content = content;
    this.loadingProgressBar = loadingProgressBar;
    this.navigationView = navigationView;
    this.progressView = progressView;
    this.viewPagerView = viewPagerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuizPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params; attachToRoot
    // stays false so that attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_quiz_play, parent, false);
    if (attachToParent) {
      // When attachToParent is true, a null parent causes a NullPointerException here despite the
      // nullable annotation.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuizPlayBinding bind(@NonNull View rootView) {
    int id;
    // The first null lookup jumps past the constructor call to the exception. Because id is set
    // before each lookup, it names the view that was missing.
    missingId: {
      id = R.id.content;
      // findChildViewById searches only below the given root, so the root's own id could not be
      // matched here.
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.loadingProgressBar;
      CircularProgressIndicator loadingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgressBar == null) {
        break missingId;
      }

      id = R.id.navigationView;
      NavigationView navigationView = ViewBindings.findChildViewById(rootView, id);
      if (navigationView == null) {
        break missingId;
      }

      id = R.id.progressView;
      GamePlayProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.viewPagerView;
      ViewPager2 viewPagerView = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerView == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; a root that is not a ConstraintLayout still
      // fails here with ClassCastException.
      return new FragmentQuizPlayBinding((ConstraintLayout) rootView, content, loadingProgressBar,
          navigationView, progressView, viewPagerView);
    }
    // Yields a message like "Missing required view with ID:
    // com.privimex.beloved:id/viewPagerView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
