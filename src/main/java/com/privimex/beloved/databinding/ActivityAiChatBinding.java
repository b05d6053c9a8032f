/*
 * Binds the AI chat layout and exposes its views as final fields: a progress indicator, a text
 * input inside an input bar, a chat navigation layout, a message list inside a SmartRefreshLayout,
 * a send button and a divider. Inflation always passes through bind, which checks the eight
 * children one after another in a fixed order. It builds the binding only when all are present.
 * The first missing child ends the checks and produces an exception naming it, so later children
 * are not searched.
 */
package com.privimex.beloved.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.privimex.beloved.R;
import com.privimex.beloved.ui.widget.ai.AIChatNavigationLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityAiChatBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CircularProgressIndicator progressIndicator;

  @NonNull
  public final EditText input;

  @NonNull
  public final LinearLayout inputBar;

  @NonNull
  public final AIChatNavigationLayout navigation;

  @NonNull
  public final RecyclerView messageList;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final AppCompatImageView sendButton;

  @NonNull
  public final View divider;

  public ActivityAiChatBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircularProgressIndicator progressIndicator, @NonNull EditText input,
      @NonNull LinearLayout inputBar, @NonNull AIChatNavigationLayout navigation,
      @NonNull RecyclerView messageList, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull AppCompatImageView sendButton, @NonNull View divider) {
    this.rootView = rootView;
    this.progressIndicator = progressIndicator;
    this.input = input;
    this.inputBar = inputBar;
    this.navigation = navigation;
    this.messageList = messageList;
    this.refreshLayout = refreshLayout;
    this.sendButton = sendButton;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAiChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent without attaching gives the root its layout params. The later addView
    // attaches it only when requested, and needs a non-null parent then.
    View root = inflater.inflate(R.layout.activity_ai_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAiChatBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      // The id is recorded before each lookup so that a break carries the failing view's id out of
      // the block. For example, if the message list is absent, its id is reported and the three
      // later lookups never run.
      id = 2131361894;
      CircularProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = 2131362042;
      EditText input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = 2131362045;
      LinearLayout inputBar = ViewBindings.findChildViewById(rootView, id);
      if (inputBar == null) {
        break missingId;
      }

      id = 2131362047;
      AIChatNavigationLayout navigation = ViewBindings.findChildViewById(rootView, id);
      if (navigation == null) {
        break missingId;
      }

      id = 2131362049;
      RecyclerView messageList = ViewBindings.findChildViewById(rootView, id);
      if (messageList == null) {
        break missingId;
      }

      id = 2131362050;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = 2131362051;
      AppCompatImageView sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      // Declared as a plain View, this lookup succeeds for any view type with that id; only its
      // absence stops the binding.
      id = 2131364072;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // Every child is resolved at this point. The cast requires the layout root to be a
      // ConstraintLayout, otherwise ClassCastException is thrown.
      return new ActivityAiChatBinding((ConstraintLayout) rootView, progressIndicator, input,
          inputBar, navigation, messageList, refreshLayout, sendButton, divider);
    }
    // Reached only after a break, so id is the first absent view. Its resource name,
    // package:type/entry, replaces the raw number in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
