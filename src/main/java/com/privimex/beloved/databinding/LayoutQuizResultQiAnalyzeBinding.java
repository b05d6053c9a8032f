/*
 * Binds the layout_quiz_result_qi_analyze resource, a ConstraintLayout root hosting one
 * ComposeView. inflate creates the tree, adds it to a parent only when asked, and calls bind. bind
 * finds the ComposeView by id and casts the root; when the child is absent, it throws a
 * NullPointerException naming the resource instead.
 */
package com.privimex.beloved.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privimex.beloved.R;

public final class LayoutQuizResultQiAnalyzeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ComposeView analyzeCompose;

  public LayoutQuizResultQiAnalyzeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView analyzeCompose) {
    this.rootView = rootView;
    this.analyzeCompose = analyzeCompose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutQuizResultQiAnalyzeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent yields layout params for the root while false defers attachment. With
    // attachToParent true, parent must be non-null for the addView.
    View root = inflater.inflate(R.layout.layout_quiz_result_qi_analyze, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutQuizResultQiAnalyzeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the single required lookup; findChildViewById returns null when no view below the
      // root has this id.
      id = R.id.analyzeCompose;
      ComposeView analyzeCompose = ViewBindings.findChildViewById(rootView, id);
      if (analyzeCompose == null) {
        break missingId;
      }

      // The cast runs only after the child was found. A root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new LayoutQuizResultQiAnalyzeBinding((ConstraintLayout) rootView, analyzeCompose);
    }
    // The numeric id is turned into its resource name so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
