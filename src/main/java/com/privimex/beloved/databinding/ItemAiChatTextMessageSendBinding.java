/*
 * Binds the sent-message chat item built from item_ai_chat_text_message_send. Under its root
 * ConstraintLayout it holds a message text, a ChatDateDividerView, a ShapeableImageView avatar,
 * two Guideline helpers and a spacer. inflate creates the tree and passes the root to bind. bind
 * resolves the six children in a fixed order and returns a binding only when all are found;
 * otherwise it throws, naming the first missing id.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.privimex.beloved.R;
import com.privimex.beloved.ui.view.ChatDateDividerView;

public final class ItemAiChatTextMessageSendBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView messageText;

  @NonNull
  public final ChatDateDividerView dateDivider;

  /**
   * avatar is declared as a Material ShapeableImageView, and the lookup's result type follows this
   * declaration. A plain image view under that id would fail with ClassCastException when
   * assigned.
   */
  @NonNull
  public final ShapeableImageView avatar;

  @NonNull
  public final Guideline leftGuide;

  @NonNull
  public final Guideline rightGuide;

  @NonNull
  public final View spacer;

  public ItemAiChatTextMessageSendBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView messageText, @NonNull ChatDateDividerView dateDivider,
      @NonNull ShapeableImageView avatar, @NonNull Guideline leftGuide,
      @NonNull Guideline rightGuide, @NonNull View spacer) {
    this.rootView = rootView;
    this.messageText = messageText;
    this.dateDivider = dateDivider;
    this.avatar = avatar;
    this.leftGuide = leftGuide;
    this.rightGuide = rightGuide;
    this.spacer = spacer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAiChatTextMessageSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflating with false, so parent may be null only when
    // attachToParent is false.
    View root = inflater.inflate(R.layout.item_ai_chat_text_message_send, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiChatTextMessageSendBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each id is stored in id before its lookup, so a break always leaves behind the id that just
    // failed. If dateDivider is absent, the message names the divider even when later views such
    // as the avatar are also missing.
    missingId: {
      id = 2131362927;
      AppCompatTextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = 2131362928;
      ChatDateDividerView dateDivider = ViewBindings.findChildViewById(rootView, id);
      if (dateDivider == null) {
        break missingId;
      }

      id = 2131362929;
      ShapeableImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = 2131362930;
      Guideline leftGuide = ViewBindings.findChildViewById(rootView, id);
      if (leftGuide == null) {
        break missingId;
      }

      id = 2131362932;
      Guideline rightGuide = ViewBindings.findChildViewById(rootView, id);
      if (rightGuide == null) {
        break missingId;
      }

      id = 2131362933;
      View spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      // The root cast comes last, so a wrong root type surfaces only once every child has been
      // found.
      return new ItemAiChatTextMessageSendBinding((ConstraintLayout) rootView, messageText,
          dateDivider, avatar, leftGuide, rightGuide, spacer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
