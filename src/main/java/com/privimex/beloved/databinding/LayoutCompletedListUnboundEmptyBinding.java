/*
 * Binds a view that is already inflated, whose ConstraintLayout root contains a
 * CommonOptionLayout, an icon image and a message text. Only bind exists, so the caller provides
 * the view. bind resolves the three children in order and throws, naming the first one that is
 * absent.
 */
package com.privimex.beloved.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privimex.beloved.R;
import com.privimex.beloved.ui.widget.common.CommonOptionLayout;

public final class LayoutCompletedListUnboundEmptyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CommonOptionLayout optionLayout;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final AppCompatTextView messageText;

  public LayoutCompletedListUnboundEmptyBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonOptionLayout optionLayout, @NonNull AppCompatImageView iconImage,
      @NonNull AppCompatTextView messageText) {
    this.rootView = rootView;
    this.optionLayout = optionLayout;
    this.iconImage = iconImage;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCompletedListUnboundEmptyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The lookup order decides which id is reported when several are missing: option_layout is
      // checked first, then icon_image, then message_text.
      id = R.id.option_layout;
      CommonOptionLayout optionLayout = ViewBindings.findChildViewById(rootView, id);
      if (optionLayout == null) {
        break missingId;
      }

      id = R.id.icon_image;
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.message_text;
      AppCompatTextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout. The cast happens after the lookups, so a missing
      // child is reported before a wrong root type could be.
      return new LayoutCompletedListUnboundEmptyBinding((ConstraintLayout) rootView, optionLayout,
          iconImage, messageText);
    }
    // id holds the id of the lookup that returned null, and that id is turned into its resource
    // name here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
