/*
 * Binds the AI analysis result layout to eleven typed fields. inflate builds the view tree from
 * its layout resource and hands the root to bind. bind finds each required child by id in a fixed
 * order and passes the views to the constructor. The first absent child stops bind with a
 * NullPointerException naming its id, so a returned binding has no null field. contentLayout is
 * the root itself rather than a looked-up child.
 */
package com.privimex.beloved.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privimex.beloved.R;
import com.privimex.beloved.ui.view.NavigationView;

public final class ActivityQuizAiAnalysisResultBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final AppCompatImageView actionIconImage;

  @NonNull
  public final AppCompatImageView closeIconImage;

  /**
   * Typed as plain View, so any view class under divider_view passes bind.
   */
  @NonNull
  public final View dividerView;

  /**
   * bind fills this from the quiz_indicator id, not an id named after the field; look for that id
   * when editing the layout.
   */
  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final NavigationView navigationView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Space spacer;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * Parameter order is bind's lookup order, not the field order above: contentLayout sits between
   * iconImage and spacer.
   */
  public ActivityQuizAiAnalysisResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull NavigationView navigationView, @NonNull RecyclerView recyclerView,
      @NonNull AppCompatTextView titleText, @NonNull ConstraintLayout headerLayout,
      @NonNull AppCompatImageView iconImage, @NonNull ConstraintLayout contentLayout,
      @NonNull Space spacer, @NonNull AppCompatImageView actionIconImage,
      @NonNull AppCompatImageView closeIconImage, @NonNull View dividerView) {
    this.rootView = rootView;
    this.navigationView = navigationView;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
    this.headerLayout = headerLayout;
    this.iconImage = iconImage;
    this.contentLayout = contentLayout;
    this.spacer = spacer;
    this.actionIconImage = actionIconImage;
    this.closeIconImage = closeIconImage;
    this.dividerView = dividerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQuizAiAnalysisResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuizAiAnalysisResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout params here. The optional attach is done below, so bind sees the
    // same root in both cases.
    View root = inflater.inflate(R.layout.activity_quiz_ai_analysis_result, parent, false);
    // true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuizAiAnalysisResultBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be named in the error.
    int id;
    // Any failed lookup breaks here to the error, with id set to that view. A missing spacer, for
    // example, leaves id at R.id.spacer and skips the three lookups after it.
    missingId: {
      id = R.id.result_navigation_view;
      NavigationView navigationView = ViewBindings.findChildViewById(rootView, id);
      if (navigationView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title_text;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.result_header_layout;
      ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.quiz_indicator;
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      // The root is used directly because findChildViewById looks only below it. A root that is
      // another ViewGroup type throws ClassCastException here.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.spacer;
      Space spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = R.id.action_icon_image;
      AppCompatImageView actionIconImage = ViewBindings.findChildViewById(rootView, id);
      if (actionIconImage == null) {
        break missingId;
      }

      id = R.id.close_icon_image;
      AppCompatImageView closeIconImage = ViewBindings.findChildViewById(rootView, id);
      if (closeIconImage == null) {
        break missingId;
      }

      id = R.id.divider_view;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      return new ActivityQuizAiAnalysisResultBinding((ConstraintLayout) rootView, navigationView,
          recyclerView, titleText, headerLayout, iconImage, contentLayout, spacer,
          actionIconImage, closeIconImage, dividerView);
    }
    // For a missing title_text, the message ends with that id's resource name in
    // package:id/title_text form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
