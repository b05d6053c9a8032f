/*
 * Inflates and binds the layout for one game answer card, giving typed references to its sixteen
 * views. inflate builds the view tree and hands its root to bind. bind looks up each child by id
 * in a fixed order and either builds the holder or throws, naming the first id it could not find.
 * The root ConstraintLayout is exposed twice, as root and as background, so both fields point to
 * the same object, and all fields are final.
 */
package com.privimex.beloved.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.privimex.beloved.R;
import com.privimex.beloved.ui.view.BorderShapeableImageView;

import eightbitlab.com.blurview.BlurView;

public final class ViewGameAnswerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout answerTopLayout;

  @NonNull
  public final ConstraintLayout answerTopLayoutSecond;

  /**
   * Same object as root, because bind casts the root view itself rather than looking up a child.
   */
  @NonNull
  public final ConstraintLayout background;

  @NonNull
  public final BlurView backgroundBlur;

  @NonNull
  public final ConstraintLayout coreLayout;

  @NonNull
  public final AppCompatTextView description;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final ConstraintLayout tooltipTopLayout;

  @NonNull
  public final ConstraintLayout tooltipTopLayoutSecond;

  @NonNull
  public final AppCompatTextView tvDescription;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatImageView tvTitleIndicator;

  @NonNull
  public final BorderShapeableImageView tvTitleIndicatorPhoto;

  @NonNull
  public final ShapeableImageView tvTitleIndicatorShapeableIcon;

  @NonNull
  public final BlurView tvTitleIndicatorVeil;

  /**
   * Takes the views in the order bind passes them; many parameters share a type, so swapping two
   * arguments still compiles but binds the wrong view to a field.
   */
  public ViewGameAnswerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout answerTopLayout, @NonNull ConstraintLayout answerTopLayoutSecond,
      @NonNull ConstraintLayout background, @NonNull BlurView backgroundBlur,
      @NonNull ConstraintLayout coreLayout, @NonNull AppCompatTextView description,
      @NonNull AppCompatTextView title, @NonNull ConstraintLayout tooltipTopLayout,
      @NonNull ConstraintLayout tooltipTopLayoutSecond,
      @NonNull AppCompatTextView tvDescription, @NonNull AppCompatTextView tvTitle,
      @NonNull AppCompatImageView tvTitleIndicator,
      @NonNull BorderShapeableImageView tvTitleIndicatorPhoto,
      @NonNull ShapeableImageView tvTitleIndicatorShapeableIcon,
      @NonNull BlurView tvTitleIndicatorVeil) {
    this.root = rootView;
    this.answerTopLayout = answerTopLayout;
    this.answerTopLayoutSecond = answerTopLayoutSecond;
    this.background = background;
    this.backgroundBlur = backgroundBlur;
    this.coreLayout = coreLayout;
    this.description = description;
    this.title = title;
    this.tooltipTopLayout = tooltipTopLayout;
    this.tooltipTopLayoutSecond = tooltipTopLayoutSecond;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
    this.tvTitleIndicator = tvTitleIndicator;
    this.tvTitleIndicatorPhoto = tvTitleIndicatorPhoto;
    this.tvTitleIndicatorShapeableIcon = tvTitleIndicatorShapeableIcon;
    this.tvTitleIndicatorVeil = tvTitleIndicatorVeil;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ViewGameAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attachToRoot lets parent supply layout params for the new root while
    // inflate still returns that root; with true it would return parent, and bind would cast the
    // wrong view.
    View root = inflater.inflate(R.layout.view_game_answer, parent, false);
    // Attaching happens only after inflation, so the same root view reaches bind whether or not it
    // is attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGameAnswerBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block to report its resource name.
    int id;
    // id is overwritten before every lookup, so after a break it holds the id that failed: if
    // backgroundBlur is absent, the two top-layout lookups have already passed and id is
    // R.id.backgroundBlur.
    missingId: {
      id = R.id.answerTopLayout;
      // findChildViewById searches beneath rootView, and its result is cast to the declared type,
      // so a view with this id but another class fails with ClassCastException before the null
      // check.
      ConstraintLayout answerTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (answerTopLayout == null) {
        break missingId;
      }

      id = R.id.answerTopLayout_second;
      ConstraintLayout answerTopLayoutSecond = ViewBindings.findChildViewById(rootView, id);
      if (answerTopLayoutSecond == null) {
        break missingId;
      }

      // No lookup here: the root serves as background, and the cast throws ClassCastException if
      // the layout's root is not a ConstraintLayout.
      ConstraintLayout background = (ConstraintLayout) rootView;

      id = R.id.backgroundBlur;
      BlurView backgroundBlur = ViewBindings.findChildViewById(rootView, id);
      if (backgroundBlur == null) {
        break missingId;
      }

      id = R.id.coreLayout;
      ConstraintLayout coreLayout = ViewBindings.findChildViewById(rootView, id);
      if (coreLayout == null) {
        break missingId;
      }

      id = R.id.description;
      AppCompatTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tooltipTopLayout;
      ConstraintLayout tooltipTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (tooltipTopLayout == null) {
        break missingId;
      }

      id = R.id.tooltipTopLayout_second;
      ConstraintLayout tooltipTopLayoutSecond = ViewBindings.findChildViewById(rootView, id);
      if (tooltipTopLayoutSecond == null) {
        break missingId;
      }

      id = R.id.tv_description;
      AppCompatTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_titleIndicator;
      AppCompatImageView tvTitleIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleIndicator == null) {
        break missingId;
      }

      id = R.id.tv_titleIndicatorPhoto;
      BorderShapeableImageView tvTitleIndicatorPhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleIndicatorPhoto == null) {
        break missingId;
      }

      id = R.id.tv_titleIndicatorShapeableIcon;
      ShapeableImageView tvTitleIndicatorShapeableIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleIndicatorShapeableIcon == null) {
        break missingId;
      }

      id = R.id.tv_titleIndicatorVeil;
      BlurView tvTitleIndicatorVeil = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleIndicatorVeil == null) {
        break missingId;
      }

      // rootView is cast again for the root field; it is the same instance already stored as
      // background.
      return new ViewGameAnswerBinding((ConstraintLayout) rootView, answerTopLayout,
          answerTopLayoutSecond, background, backgroundBlur, coreLayout, description, title,
          tooltipTopLayout, tooltipTopLayoutSecond, tvDescription, tvTitle, tvTitleIndicator,
          tvTitleIndicatorPhoto, tvTitleIndicatorShapeableIcon, tvTitleIndicatorVeil);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message shows
    // which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Binding stops here, and no partly filled holder is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
