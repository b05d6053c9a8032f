/*
 * Wraps a layout whose root is itself a TodayQuizCardLayout, so both fields end up holding the
 * same view object. inflate builds the tree and hands it to bind, which does no child lookup.
 */
package com.privimex.beloved.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.privimex.beloved.ui.widget.today.TodayQuizCardLayout;

public final class ItemTodayQuizLayoutBinding implements ViewBinding {
  @NonNull
  public final TodayQuizCardLayout rootView;

  @NonNull
  public final TodayQuizCardLayout cardLayout;

  public ItemTodayQuizLayoutBinding(@NonNull TodayQuizCardLayout rootView,
      @NonNull TodayQuizCardLayout cardLayout) {
    this.rootView = rootView;
    this.cardLayout = cardLayout;
  }

  @Override
  @NonNull
  public TodayQuizCardLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTodayQuizLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131558731, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTodayQuizLayoutBinding bind(@NonNull View rootView) {
    // Without this check, a null root would pass the casts below, since casting null succeeds, and
    // be stored in both fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a TodayQuizCardLayout; otherwise this cast throws ClassCastException.
    TodayQuizCardLayout cardLayout = (TodayQuizCardLayout) rootView;

    return new ItemTodayQuizLayoutBinding((TodayQuizCardLayout) rootView, cardLayout);
  }
}
