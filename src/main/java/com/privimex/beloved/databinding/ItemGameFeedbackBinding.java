/*
 * Binds one game feedback item: a ConstraintLayout root holding a single ContentFeelAboutLayout.
 * inflate creates the view tree from a fixed layout resource and hands it to bind. bind looks up
 * that one child by ID and throws a NullPointerException naming the resource when it is absent.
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

import com.privimex.beloved.ui.widget.content.ContentFeelAboutLayout;

public final class ItemGameFeedbackBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ContentFeelAboutLayout feelAbout;

  public ItemGameFeedbackBinding(@NonNull ConstraintLayout rootView,
      @NonNull ContentFeelAboutLayout feelAbout) {
    this.rootView = rootView;
    this.feelAbout = feelAbout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The root is added to parent only when attachToParent is true, and then parent must be
   * non-null.
   */
  @NonNull
  public static ItemGameFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131558678, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGameFeedbackBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to report its resource name.
    int id;
    missingId: {
      id = 2131362970;
      ContentFeelAboutLayout feelAbout = ViewBindings.findChildViewById(rootView, id);
      if (feelAbout == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; the cast throws ClassCastException otherwise, even
      // though the child was found.
      return new ItemGameFeedbackBinding((ConstraintLayout) rootView, feelAbout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
