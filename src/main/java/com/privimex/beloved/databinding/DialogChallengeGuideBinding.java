/*
 * Binds the dialog_challenge_guide layout, which must hold a PAGView with ID pagView and a text
 * view with ID tv_close under a ConstraintLayout root. inflate always ends in bind, so a layout
 * missing either view fails at once rather than at first use.
 */
package com.privimex.beloved.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privimex.beloved.R;
import org.libpag.PAGView;

/**
 * Holds the views of dialog_challenge_guide; every field is non-null once built through bind.
 */
public final class DialogChallengeGuideBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final PAGView pagView;

  @NonNull
  public final AppCompatTextView tvClose;

  public DialogChallengeGuideBinding(@NonNull ConstraintLayout rootView, @NonNull PAGView pagView, @NonNull AppCompatTextView tvClose) {
    this.rootView = rootView;
    this.pagView = pagView;
    this.tvClose = tvClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChallengeGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChallengeGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_challenge_guide, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this addView call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChallengeGuideBinding bind(@NonNull View rootView) {
    int id;
    // If pagView is missing, the block exits with id still set to pagView and tv_close is never
    // looked up. With both views present, the binding is built.
    missingId: {
      id = R.id.pagView;
      PAGView pagView = ViewBindings.findChildViewById(rootView, id);
      if (pagView == null) {
        break missingId;
      }

      id = R.id.tv_close;
      AppCompatTextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      return new DialogChallengeGuideBinding((ConstraintLayout) rootView, pagView, tvClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
