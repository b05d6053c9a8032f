/*
 * Inflates and binds a layout containing a ContentResultNextStepsLayout under a root
 * ConstraintLayout. inflate inflates unattached, adds the view to parent when asked, and passes it
 * to bind. bind finds the single child by ID and throws, naming the ID, if it is absent.
 */
package com.privimex.beloved.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privimex.beloved.ui.widget.content.ContentResultNextStepsLayout;

public final class LayoutGameResultNextStepsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ContentResultNextStepsLayout nextStepsLayout;

  public LayoutGameResultNextStepsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ContentResultNextStepsLayout nextStepsLayout) {
    this.rootView = rootView;
    this.nextStepsLayout = nextStepsLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGameResultNextStepsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated view is returned unattached, so attachToParent alone decides whether parent
    // receives it.
    android.view.View root = inflater.inflate(2131558778, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGameResultNextStepsBinding bind(@NonNull android.view.View rootView) {
    // A single lookup, so the error path always reports this child's ID.
    int id;
    missingId: {
      id = 2131362158;
      // findChildViewById returns the found view as the declared ContentResultNextStepsLayout
      // type; a view of another type at this ID would fail with ClassCastException.
      ContentResultNextStepsLayout nextStepsLayout = ViewBindings.findChildViewById(rootView, id);
      if (nextStepsLayout == null) {
        break missingId;
      }

      // The root cast assumes a ConstraintLayout; other root types throw here.
      return new LayoutGameResultNextStepsBinding((ConstraintLayout) rootView, nextStepsLayout);
    }
    // Resolves the child's ID to a resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
