/*
 * Gives typed access to the views of the today conversation card: a ConstraintLayout root and
 * eight children. inflate builds the tree from R.layout.view_today_conversation_card and always
 * hands it to bind. bind fetches each child by ID in a fixed order and stops at the first one that
 * is absent, throwing an exception that names it. Only when every lookup succeeds does it call the
 * constructor, which stores the views as final fields.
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

/**
 * Binding de {@code res/layout/view_today_conversation_card.xml}.
 */
public final class ViewTodayConversationCardBinding implements ViewBinding {
  /**
   * The layout's top view; bind casts rootView to this type and getRoot returns it.
   */
  @NonNull
  public final ConstraintLayout root;

  /**
   * Found under R.id.today_card_icon, an ID shared with the other today card bindings.
   */
  @NonNull
  public final AppCompatImageView icon;

  /**
   * Looked up second, right after the icon, under R.id.conversation_avatar; it is also the
   * constructor's third argument.
   */
  @NonNull
  public final ShapeableImageView avatar;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Declared as plain View, so any view type under R.id.conversation_divider is accepted.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatImageView badge;

  @NonNull
  public final ShapeableImageView thumbnail;

  @NonNull
  public final AppCompatTextView subtitle;

  @NonNull
  public final AppCompatTextView caption;

  /**
   * The parameter order follows the lookup order in bind, with avatar before title, so callers
   * must pass arguments by that position.
   */
  public ViewTodayConversationCardBinding(@NonNull ConstraintLayout root,
      @NonNull AppCompatImageView icon, @NonNull ShapeableImageView avatar,
      @NonNull AppCompatTextView title, @NonNull View divider,
      @NonNull AppCompatImageView badge, @NonNull ShapeableImageView thumbnail,
      @NonNull AppCompatTextView subtitle, @NonNull AppCompatTextView caption) {
    this.root = root;
    this.icon = icon;
    this.avatar = avatar;
    this.title = title;
    this.divider = divider;
    this.badge = badge;
    this.thumbnail = thumbnail;
    this.subtitle = subtitle;
    this.caption = caption;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ViewTodayConversationCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching gives the root the parent's layout params;
    // addView then attaches it only on request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_today_conversation_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTodayConversationCardBinding bind(@NonNull View rootView) {
    // Keeps the ID of the current lookup so a break leaves it pointing at the missing view.
    int id;
    // The block exits normally only through the return; each null check breaks out to the
    // exception below.
    missingId: {
      id = R.id.today_card_icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // Example: a layout with the icon but no avatar breaks here, and the error names
      // conversation_avatar even if later views are missing too.
      id = R.id.conversation_avatar;
      ShapeableImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.conversation_title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.conversation_divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.conversation_badge;
      AppCompatImageView badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = R.id.conversation_thumbnail;
      ShapeableImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = R.id.conversation_subtitle;
      AppCompatTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.conversation_caption;
      AppCompatTextView caption = ViewBindings.findChildViewById(rootView, id);
      if (caption == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the layout's top view is not a ConstraintLayout.
      return new ViewTodayConversationCardBinding((ConstraintLayout) rootView, icon, avatar,
          title, divider, badge, thumbnail, subtitle, caption);
    }
    // Names the missing view, such as "com.privimex.beloved:id/conversation_avatar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
