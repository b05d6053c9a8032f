/*
 * Holds typed references to the views of the AI chat navigation layout so that callers skip
 * repeated id lookups. inflate builds the view tree from the layout resource and passes its root
 * to bind. bind finds each required child by id, stops at the first one that is absent, and hands
 * all of them to the constructor. The root ConstraintLayout is stored twice, as rootView and as
 * contentLayout, so both fields point to one object.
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

import com.privimex.beloved.R;
import com.privimex.beloved.ui.view.ai.AIChatNavigationForegroundView;

public final class LayoutAiChatNavigationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView leftIcon;

  @NonNull
  public final AppCompatTextView leftText;

  @NonNull
  public final AppCompatImageView rightIcon;

  @NonNull
  public final AppCompatTextView rightText;

  /**
   * This is the same object as rootView, because bind casts the root instead of searching for it,
   * so a change made through either field affects one view.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AIChatNavigationForegroundView foregroundView;

  public LayoutAiChatNavigationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView leftIcon, @NonNull AppCompatTextView leftText,
      @NonNull AppCompatImageView rightIcon, @NonNull AppCompatTextView rightText,
      @NonNull ConstraintLayout contentLayout,
      @NonNull AIChatNavigationForegroundView foregroundView) {
    this.rootView = rootView;
    this.leftIcon = leftIcon;
    this.leftText = leftText;
    this.rightIcon = rightIcon;
    this.rightText = rightText;
    this.contentLayout = contentLayout;
    this.foregroundView = foregroundView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAiChatNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params suited to that container, and false
    // stops it from attaching the view here. The view is attached by hand below, so bind always
    // receives the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.layout_ai_chat_navigation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAiChatNavigationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path while id still
    // holds the id being searched. For example, if both icons are absent, only ai_chat_left_icon
    // is reported and the remaining lookups never run.
    missingId: {
      id = R.id.ai_chat_left_icon;
      AppCompatImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      id = R.id.ai_chat_left_text;
      AppCompatTextView leftText = ViewBindings.findChildViewById(rootView, id);
      if (leftText == null) {
        break missingId;
      }

      id = R.id.ai_chat_right_icon;
      AppCompatImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      id = R.id.ai_chat_right_text;
      AppCompatTextView rightText = ViewBindings.findChildViewById(rootView, id);
      if (rightText == null) {
        break missingId;
      }

      // findChildViewById searches only below the root, so the root is cast rather than looked up.
      // A root of any other type throws ClassCastException here.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.foreground_view;
      AIChatNavigationForegroundView foregroundView = ViewBindings.findChildViewById(rootView, id);
      if (foregroundView == null) {
        break missingId;
      }

      return new LayoutAiChatNavigationBinding((ConstraintLayout) rootView, leftIcon, leftText,
          rightIcon, rightText, contentLayout, foregroundView);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
