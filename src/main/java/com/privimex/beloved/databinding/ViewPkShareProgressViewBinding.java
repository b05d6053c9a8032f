/*
 * Gives typed access to the views of view_pk_share_progress_view: a ConstraintLayout root holding
 * a PKShareProgressBackgroundView, a Guideline, a ShapeableImageView and two AppCompatTextViews.
 * inflate creates the layout and hands its root to bind. bind resolves the five children by id and
 * builds the binding, or throws naming the first id it could not find. The ids for the background
 * and the two texts carry a share_ prefix, unlike the field names they fill.
 */
package com.privimex.beloved.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.privimex.beloved.R;
import com.privimex.beloved.ui.view.PKShareProgressBackgroundView;

public final class ViewPkShareProgressViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final PKShareProgressBackgroundView progressBackground;

  /**
   * The Guideline is kept as a field like the other views, and bind requires it to be present even
   * though a Guideline only positions other views inside the ConstraintLayout.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ShapeableImageView image;

  @NonNull
  public final AppCompatTextView firstText;

  @NonNull
  public final AppCompatTextView secondText;

  public ViewPkShareProgressViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull PKShareProgressBackgroundView progressBackground, @NonNull Guideline guideline,
      @NonNull ShapeableImageView image, @NonNull AppCompatTextView firstText,
      @NonNull AppCompatTextView secondText) {
    this.rootView = rootView;
    this.progressBackground = progressBackground;
    this.guideline = guideline;
    this.image = image;
    this.firstText = firstText;
    this.secondText = secondText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Resolves share_progress_background, guideline, image, share_text_1 and share_text_2 in that
   * order. If image and share_text_2 are both absent, id holds R.id.image when the block is left,
   * so only image is reported. Every break follows an assignment to id, which is why id needs no
   * initial value.
   */
  @NonNull
  public static ViewPkShareProgressViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.share_progress_background;
      PKShareProgressBackgroundView progressBackground = ViewBindings.findChildViewById(rootView, id);
      if (progressBackground == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.image;
      ShapeableImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.share_text_1;
      AppCompatTextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.share_text_2;
      AppCompatTextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      // The ConstraintLayout cast is reached only after all five lookups succeed; a root of
      // another type throws ClassCastException here.
      return new ViewPkShareProgressViewBinding((ConstraintLayout) rootView, progressBackground,
          guideline, image, firstText, secondText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewPkShareProgressViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so that bind receives the layout root instead of parent;
    // it is added to parent by hand only when requested, and parent must then be non-null.
    View root = inflater.inflate(R.layout.view_pk_share_progress_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
