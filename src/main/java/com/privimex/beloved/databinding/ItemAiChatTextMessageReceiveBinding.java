/*
 * Binds the received-message chat item built from item_ai_chat_text_message_receive. It holds
 * header and message texts, a ChatDateDividerView, two shaped containers, a ShapeTextView, left
 * and right Guideline views, a spacer and a timestamp, all under a root ConstraintLayout. inflate
 * creates the tree and passes the root to bind. bind looks the ten children up one after another
 * by id and stops at the first absent one. It builds the binding only when all ten resolve, so a
 * returned instance never holds a null field.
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

import com.privimex.beloved.R;
import com.privimex.beloved.ui.view.ChatDateDividerView;
import com.privimex.beloved.ui.widget.shape.ShapeConstraintLayout;
import com.privimex.beloved.ui.widget.shape.ShapeTextView;

public final class ItemAiChatTextMessageReceiveBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView headerText;

  @NonNull
  public final ChatDateDividerView dateDivider;

  @NonNull
  public final ShapeConstraintLayout bubble;

  @NonNull
  public final AppCompatTextView messageText;

  /**
   * leftGuide and rightGuide are layout helpers, yet they are resolved by the same id lookup as
   * visible children. The layout must still contain them, or bind throws.
   */
  @NonNull
  public final Guideline leftGuide;

  @NonNull
  public final ShapeConstraintLayout footerLayout;

  @NonNull
  public final ShapeTextView content;

  @NonNull
  public final Guideline rightGuide;

  /**
   * spacer is typed as plain View, so a view of any class under that id satisfies the lookup.
   */
  @NonNull
  public final View spacer;

  @NonNull
  public final AppCompatTextView timestamp;

  public ItemAiChatTextMessageReceiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView headerText, @NonNull ChatDateDividerView dateDivider,
      @NonNull ShapeConstraintLayout bubble, @NonNull AppCompatTextView messageText,
      @NonNull Guideline leftGuide, @NonNull ShapeConstraintLayout footerLayout,
      @NonNull ShapeTextView content, @NonNull Guideline rightGuide, @NonNull View spacer,
      @NonNull AppCompatTextView timestamp) {
    this.rootView = rootView;
    this.headerText = headerText;
    this.dateDivider = dateDivider;
    this.bubble = bubble;
    this.messageText = messageText;
    this.leftGuide = leftGuide;
    this.footerLayout = footerLayout;
    this.content = content;
    this.rightGuide = rightGuide;
    this.spacer = spacer;
    this.timestamp = timestamp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAiChatTextMessageReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; attaching happens through parent.addView, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_ai_chat_text_message_receive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiChatTextMessageReceiveBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookup order decides which id is reported when several views are absent. For example, if
    // both bubble and timestamp are missing, the loop breaks at bubble, and the exception names
    // the bubble's id.
    missingId: {
      id = 2131362912;
      // findChildViewById returns the type of the variable it is assigned to. A view of another
      // class under this id therefore fails with ClassCastException at the assignment instead of
      // reaching the missing-view path.
      AppCompatTextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = 2131362913;
      ChatDateDividerView dateDivider = ViewBindings.findChildViewById(rootView, id);
      if (dateDivider == null) {
        break missingId;
      }

      id = 2131362914;
      ShapeConstraintLayout bubble = ViewBindings.findChildViewById(rootView, id);
      if (bubble == null) {
        break missingId;
      }

      id = 2131362915;
      AppCompatTextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = 2131362917;
      Guideline leftGuide = ViewBindings.findChildViewById(rootView, id);
      if (leftGuide == null) {
        break missingId;
      }

      id = 2131362918;
      ShapeConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = 2131362919;
      ShapeTextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = 2131362920;
      Guideline rightGuide = ViewBindings.findChildViewById(rootView, id);
      if (rightGuide == null) {
        break missingId;
      }

      id = 2131362922;
      View spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = 2131362926;
      AppCompatTextView timestamp = ViewBindings.findChildViewById(rootView, id);
      if (timestamp == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all ten lookups have succeeded.
      return new ItemAiChatTextMessageReceiveBinding((ConstraintLayout) rootView, headerText,
          dateDivider, bubble, messageText, leftGuide, footerLayout, content, rightGuide, spacer,
          timestamp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
