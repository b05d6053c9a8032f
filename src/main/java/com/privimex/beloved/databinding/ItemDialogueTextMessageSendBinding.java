/*
 * Binds the views of the item_dialogue_text_message_send layout to typed fields. inflate builds
 * the view tree, adds it to the parent only on request, and passes the root to bind. bind looks up
 * eight child views by resource id in a fixed order and hands them to the constructor, with the
 * root cast to ConstraintLayout. bind constructs a binding only after every lookup succeeds; the
 * first failed lookup ends the search with an exception naming that id.
 */
package com.privimex.beloved.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.privimex.beloved.R;

public final class ItemDialogueTextMessageSendBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Space messageBarrier;

  @NonNull
  public final AppCompatTextView messageText;

  @NonNull
  public final AppCompatTextView timeText;

  @NonNull
  public final ShapeableImageView avatar;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final View divider;

  /**
   * Stores the views as given without checking them; bind is the path that ensures each one was
   * found.
   */
  public ItemDialogueTextMessageSendBinding(@NonNull ConstraintLayout rootView,
      @NonNull Space messageBarrier,
      @NonNull AppCompatTextView messageText, @NonNull AppCompatTextView timeText,
      @NonNull ShapeableImageView avatar, @NonNull Guideline startGuideline,
      @NonNull ConstraintLayout contentLayout, @NonNull Guideline endGuideline,
      @NonNull View divider) {
    this.rootView = rootView;
    this.messageBarrier = messageBarrier;
    this.messageText = messageText;
    this.timeText = timeText;
    this.avatar = avatar;
    this.startGuideline = startGuideline;
    this.contentLayout = contentLayout;
    this.endGuideline = endGuideline;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDialogueTextMessageSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater build layout params for the
    // parent's type without attaching. The addView below attaches only when asked, and it needs a
    // non-null parent then.
    View root = inflater.inflate(R.layout.item_dialogue_text_message_send, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogueTextMessageSendBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // A null lookup breaks out of this labeled block to the exception code after it. A complete
    // pass ends in the return, so control reaches that code only on a miss.
    missingId: {
      // Lookups run in this order, so when several views are missing, only the first one here is
      // reported.
      id = 2131362765;
      Space messageBarrier = ViewBindings.findChildViewById(rootView, id);
      if (messageBarrier == null) {
        break missingId;
      }

      id = 2131362927;
      AppCompatTextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = 2131362928;
      AppCompatTextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = 2131362929;
      ShapeableImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = 2131362930;
      // The constructor's parameter order, not the local names, decides the fields. This guideline
      // becomes startGuideline, the one found two steps later becomes endGuideline, and
      // placeholder becomes divider.
      Guideline avatarGuideline = ViewBindings.findChildViewById(rootView, id);
      if (avatarGuideline == null) {
        break missingId;
      }

      id = 2131362931;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = 2131362932;
      Guideline inputGuideline = ViewBindings.findChildViewById(rootView, id);
      if (inputGuideline == null) {
        break missingId;
      }

      id = 2131364141;
      View placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's top view is not a ConstraintLayout.
      return new ItemDialogueTextMessageSendBinding((ConstraintLayout) rootView, messageBarrier,
          messageText, timeText, avatar, avatarGuideline, contentLayout, inputGuideline,
          placeholder);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
