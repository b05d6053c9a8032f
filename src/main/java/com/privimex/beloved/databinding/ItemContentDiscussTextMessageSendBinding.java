/*
 * Keeps typed references to the views of the item_content_discuss_text_message_send layout so
 * callers reach them without further lookups. inflate builds the view tree from that layout and
 * passes its root to bind. bind looks up seven required children by id and then either constructs
 * the binding or throws, naming the first id it could not find. The constructor only stores what
 * it is given, so bind is the step that guarantees each reference is present. getRoot hands back
 * the layout's top ConstraintLayout.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.privimex.beloved.R;

public final class ItemContentDiscussTextMessageSendBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final AppCompatTextView contentText;

  @NonNull
  public final AppCompatTextView timeText;

  @NonNull
  public final ShapeableImageView avatarImage;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final View backgroundView;

  /**
   * Stores the views as given without checking them for null; going through bind is what ensures
   * every argument was actually found in the tree.
   */
  public ItemContentDiscussTextMessageSendBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView image, @NonNull AppCompatTextView contentText,
      @NonNull AppCompatTextView timeText, @NonNull ShapeableImageView avatarImage,
      @NonNull Guideline startGuideline, @NonNull Guideline endGuideline,
      @NonNull View backgroundView) {
    this.rootView = rootView;
    this.image = image;
    this.contentText = contentText;
    this.timeText = timeText;
    this.avatarImage = avatarImage;
    this.startGuideline = startGuideline;
    this.endGuideline = endGuideline;
    this.backgroundView = backgroundView;
  }

  /**
   * Narrows the interface's View return type to ConstraintLayout, so callers can use the root as
   * that type without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContentDiscussTextMessageSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params for the root
    // from the parent, while attaching is left to the explicit step below.
    View root = inflater.inflate(R.layout.item_content_discuss_text_message_send, parent, false);
    // parent is dereferenced only on this branch, so a true flag needs a non-null parent and a
    // false flag works with null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContentDiscussTextMessageSendBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching, so a break out of this block leaves id
    // holding the one view that was absent, and the lookups after it are skipped. For example, if
    // discuss_image is found but discuss_content_text is not, the message names
    // discuss_content_text.
    missingId: {
      id = R.id.discuss_image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.discuss_content_text;
      AppCompatTextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.discuss_time_text;
      AppCompatTextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.discuss_avatar_image;
      ShapeableImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.discuss_start_guideline;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = R.id.discuss_end_guideline;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.id.discuss_background_view;
      View backgroundView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ItemContentDiscussTextMessageSendBinding((ConstraintLayout) rootView, image,
          contentText, timeText, avatarImage, startGuideline, endGuideline, backgroundView);
    }
    // getResourceName turns the numeric id into its readable resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
