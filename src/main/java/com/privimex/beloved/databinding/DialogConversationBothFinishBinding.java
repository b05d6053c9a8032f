/*
 * Binds dialog_conversation_both_finish, giving typed fields for a header ConstraintLayout, a
 * LottieAnimationView, an image close button and a text confirm button. Control runs from inflate
 * to bind to the constructor. bind either supplies all four views or throws, so holders never see
 * a partly filled binding.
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

import com.airbnb.lottie.LottieAnimationView;
import com.privimex.beloved.R;

/**
 * Holds the views of dialog_conversation_both_finish; every field is non-null once built through bind.
 */
public final class DialogConversationBothFinishBinding implements ViewBinding {
  /**
   * The same object getRoot returns. It is the view bind received, so through the inflate
   * overloads it is the freshly inflated layout root.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final AppCompatImageView closeButton;

  @NonNull
  public final AppCompatTextView confirmButton;

  public DialogConversationBothFinishBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout header, @NonNull LottieAnimationView lottieView, @NonNull AppCompatImageView closeButton, @NonNull AppCompatTextView confirmButton) {
    this.rootView = rootView;
    this.header = header;
    this.lottieView = lottieView;
    this.closeButton = closeButton;
    this.confirmButton = confirmButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConversationBothFinishBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root comes back detached and without
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConversationBothFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_conversation_both_finish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConversationBothFinishBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run header, lottieView, closeButton, confirmButton. When several are missing, the
      // message names the earliest in this order.
      id = R.id.header;
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.lottieView;
      LottieAnimationView lottieView = ViewBindings.findChildViewById(rootView, id);
      if (lottieView == null) {
        break missingId;
      }

      id = R.id.closeButton;
      AppCompatImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.confirmButton;
      AppCompatTextView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      return new DialogConversationBothFinishBinding((ConstraintLayout) rootView, header, lottieView, closeButton, confirmButton);
    }
    // Reaching here means a break fired, so id is one for which findChildViewById returned null.
    // The message ends with its full resource name in package:type/entry form, for example one
    // ending in id/closeButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
