/*
 * Inflates activity_chat and holds ten views found in it by id, from navigationView to
 * emojiButton, together with the root ConstraintLayout. bind checks them in declaration order and
 * stops at the first absent one, throwing a NullPointerException that names it; inflate goes
 * through bind, so it fails the same way.
 */
package com.privimex.beloved.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privimex.beloved.R;
import com.privimex.beloved.ui.view.NavigationView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Holds the views of activity_chat; every field is non-null once built through bind.
 */
public final class ActivityChatBinding implements ViewBinding {
  /**
   * The layout's root, returned by getRoot; when built through bind, the other fields all sit
   * somewhere beneath it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final NavigationView navigationView;

  @NonNull
  public final ConstraintLayout notificationInfo;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatImageView imageButton;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView messageList;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final AppCompatImageView attachButton;

  @NonNull
  public final AppCompatEditText chatEditText;

  @NonNull
  public final AppCompatImageView emojiButton;

  /**
   * Takes the views in field order and assigns them unchecked; only bind verifies them against the
   * layout.
   */
  public ActivityChatBinding(@NonNull ConstraintLayout rootView, @NonNull NavigationView navigationView, @NonNull ConstraintLayout notificationInfo, @NonNull AppCompatTextView subtitleText, @NonNull AppCompatImageView imageButton, @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView messageList, @NonNull ConstraintLayout bottomLayout, @NonNull AppCompatImageView attachButton, @NonNull AppCompatEditText chatEditText, @NonNull AppCompatImageView emojiButton) {
    this.rootView = rootView;
    this.navigationView = navigationView;
    this.notificationInfo = notificationInfo;
    this.subtitleText = subtitleText;
    this.imageButton = imageButton;
    this.refreshLayout = refreshLayout;
    this.messageList = messageList;
    this.bottomLayout = bottomLayout;
    this.attachButton = attachButton;
    this.chatEditText = chatEditText;
    this.emojiButton = emojiButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached binding; the caller adds getRoot to a window or parent itself, for example
    // with setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater: the root comes back detached with params
    // from parent, and addView below attaches it only when requested.
    View root = inflater.inflate(R.layout.activity_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup first writes its id into id, so after a break id names the view that was
    // missing and later lookups are skipped.
    missingId: {
      id = R.id.navigationView;
      // findChildViewById walks the children of rootView and their descendants, so rootView's own
      // id is not matched; it returns null when nothing carries the id.
      NavigationView navigationView = ViewBindings.findChildViewById(rootView, id);
      if (navigationView == null) {
        break missingId;
      }

      id = R.id.notificationInfo;
      ConstraintLayout notificationInfo = ViewBindings.findChildViewById(rootView, id);
      if (notificationInfo == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.imageButton;
      AppCompatImageView imageButton = ViewBindings.findChildViewById(rootView, id);
      if (imageButton == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      // The result is cast to SmartRefreshLayout at assignment, so a different view type under
      // this id throws ClassCastException here instead of reaching the message below.
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.messageList;
      RecyclerView messageList = ViewBindings.findChildViewById(rootView, id);
      if (messageList == null) {
        break missingId;
      }

      id = R.id.bottomLayout;
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.attachButton;
      AppCompatImageView attachButton = ViewBindings.findChildViewById(rootView, id);
      if (attachButton == null) {
        break missingId;
      }

      id = R.id.chatEditText;
      AppCompatEditText chatEditText = ViewBindings.findChildViewById(rootView, id);
      if (chatEditText == null) {
        break missingId;
      }

      id = R.id.emojiButton;
      AppCompatImageView emojiButton = ViewBindings.findChildViewById(rootView, id);
      if (emojiButton == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameters; several share a type, so a swap
      // would still compile.
      return new ActivityChatBinding((ConstraintLayout) rootView, navigationView, notificationInfo, subtitleText, imageButton, refreshLayout, messageList, bottomLayout, attachButton, chatEditText, emojiButton);
    }
    // getResourceName yields the package-qualified package:type/entry form of the id for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
