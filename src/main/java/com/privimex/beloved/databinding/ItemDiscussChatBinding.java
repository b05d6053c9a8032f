/*
 * Binds the views of the item_discuss_chat layout to typed fields. inflate builds the view tree,
 * adds it to the parent only on request, and passes the root to bind. bind looks up eight child
 * views by resource id in a fixed order and hands them to the constructor, with the root cast to
 * ConstraintLayout. A null from any lookup stops the search and throws a NullPointerException
 * carrying that view's resource name.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.privimex.beloved.R;
import com.privimex.beloved.ui.widget.shape.ShapeView;

public final class ItemDiscussChatBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView nameText;

  @NonNull
  public final AppCompatTextView contentText;

  @NonNull
  public final AppCompatTextView timeText;

  @NonNull
  public final ShapeableImageView avatar;

  @NonNull
  public final ShapeView bubble;

  @NonNull
  public final ShapeableImageView image;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatTextView badgeText;

  /**
   * Assigns the views without checks; only bind guarantees each one was found.
   */
  public ItemDiscussChatBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView nameText, @NonNull AppCompatTextView contentText,
      @NonNull AppCompatTextView timeText, @NonNull ShapeableImageView avatar,
      @NonNull ShapeView bubble, @NonNull ShapeableImageView image, @NonNull View divider,
      @NonNull AppCompatTextView badgeText) {
    this.rootView = rootView;
    this.nameText = nameText;
    this.contentText = contentText;
    this.timeText = timeText;
    this.avatar = avatar;
    this.bubble = bubble;
    this.image = image;
    this.divider = divider;
    this.badgeText = badgeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDiscussChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but attaching is left to the addView below. That call
    // runs only when attachToParent is true, and it then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_discuss_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDiscussChatBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Breaking out of this labeled block skips the return, so the code after it runs only when
    // some lookup failed.
    missingId: {
      id = 2131363978;
      AppCompatTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = 2131363980;
      AppCompatTextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = 2131363981;
      AppCompatTextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = 2131364053;
      ShapeableImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = 2131364054;
      ShapeView bubble = ViewBindings.findChildViewById(rootView, id);
      if (bubble == null) {
        break missingId;
      }

      id = 2131364070;
      ShapeableImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = 2131364141;
      // This plain View is passed as the divider field.
      View placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      id = 2131364184;
      // The view found here is stored as badgeText, the constructor's last parameter.
      AppCompatTextView readCountText = ViewBindings.findChildViewById(rootView, id);
      if (readCountText == null) {
        break missingId;
      }

      // Fields follow the constructor's parameter order. The root cast throws ClassCastException
      // for a root that is not a ConstraintLayout.
      return new ItemDiscussChatBinding((ConstraintLayout) rootView, nameText, contentText,
          timeText, avatar, bubble, image, placeholder, readCountText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if both bubble and image are absent, the lookup for bubble fails first, and its
    // name is the one reported.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
