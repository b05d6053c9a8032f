/*
 * Gives typed access to the views of the view_pk_progress_view layout: a FrameLayout root holding
 * a PKProgressBackgroundView and two TextViews. inflate builds the layout and passes its root to
 * bind. bind resolves each child by id and either returns a binding holding all four views or
 * throws, naming the first id it could not find. bind can also be called on a root inflated
 * elsewhere, as long as that root contains the same ids.
 */
package com.privimex.beloved.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privimex.beloved.R;
import com.privimex.beloved.ui.view.PKProgressBackgroundView;

public final class ViewPkProgressViewBinding implements ViewBinding {

  @NonNull
  public final PKProgressBackgroundView progressBackground;

  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  public ViewPkProgressViewBinding(@NonNull FrameLayout rootView,
      @NonNull PKProgressBackgroundView progressBackground, @NonNull TextView firstText,
      @NonNull TextView secondText) {
    this.rootView = rootView;
    this.progressBackground = progressBackground;
    this.firstText = firstText;
    this.secondText = secondText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Looks up progress_background, text_1 and text_2 under rootView in that order, and the first
   * lookup that returns null ends the search; with both texts missing, the message names text_1
   * only. The FrameLayout cast runs only after all three lookups succeed, so a root of another
   * type fails with ClassCastException instead of the missing-view error.
   */
  @NonNull
  public static ViewPkProgressViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.progress_background;
      PKProgressBackgroundView progressBackground = ViewBindings.findChildViewById(rootView, id);
      if (progressBackground == null) {
        break missingId;
      }

      id = R.id.text_1;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.text_2;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      return new ViewPkProgressViewBinding((FrameLayout) rootView, progressBackground, firstText,
          secondText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewPkProgressViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to inflate still lets parent supply layout parameters, but it returns the
    // layout root rather than parent, which is the view bind needs; when attachToParent is true,
    // parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.view_pk_progress_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
