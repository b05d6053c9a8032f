/*
 * Wraps an inflated layout whose root is a RelativeLayout and holds references to its avatar
 * image, a ConstraintLayout container and three text views for name, time and message. Callers get
 * an instance either through inflate, which builds the hierarchy from a layout resource and passes
 * it to bind, or through bind on a view that is already inflated. bind resolves every child once,
 * so later access goes through the final fields with no further lookups, and only the constructor
 * sets those fields.
 */
package com.privimex.beloved.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

public final class ViewConversationAnswerReceiveRobotBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ShapeableImageView avatar;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatTextView nameText;

  @NonNull
  public final AppCompatTextView timeText;

  @NonNull
  public final AppCompatTextView messageText;

  public ViewConversationAnswerReceiveRobotBinding(@NonNull RelativeLayout rootView,
      @NonNull ShapeableImageView avatar, @NonNull ConstraintLayout container,
      @NonNull AppCompatTextView nameText, @NonNull AppCompatTextView timeText,
      @NonNull AppCompatTextView messageText) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.container = container;
    this.nameText = nameText;
    this.timeText = timeText;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewConversationAnswerReceiveRobotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated unattached and added by hand afterward, so the parent still
    // supplies layout params while this method decides on attachment; when attachToParent is true,
    // parent must not be null because addView is called on it.
    View root = inflater.inflate(2131558913, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind throws NullPointerException if any required child is absent, so inflate fails the same
    // way for a layout that lacks one.
    return bind(root);
  }

  @NonNull
  public static ViewConversationAnswerReceiveRobotBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by resource name.
    int id;
    missingId: {
      id = 2131363985;
      ShapeableImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = 2131363986;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = 2131363987;
      AppCompatTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = 2131363989;
      AppCompatTextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = 2131363993;
      AppCompatTextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the cast needs the root to be a
      // RelativeLayout, and any other root type raises ClassCastException here rather than the
      // missing-view message.
      return new ViewConversationAnswerReceiveRobotBinding((RelativeLayout) rootView, avatar,
          container, nameText, timeText, messageText);
    }
    // id still holds the identifier of the lookup that returned null, because each step assigns it
    // before searching; getResourceName turns it into the package:type/name form used in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
