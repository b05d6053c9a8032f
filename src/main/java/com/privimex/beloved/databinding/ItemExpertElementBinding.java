/*
 * Binds the item_expert_element layout to an avatar image and two text views. inflate builds the
 * tree, attaches it to the parent only when asked, and calls bind. bind looks the three views up
 * by resource id in order and constructs the binding only if all are found; otherwise it throws a
 * NullPointerException naming the first missing id.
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

public final class ItemExpertElementBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView avatar;

  @NonNull
  public final AppCompatTextView nameText;

  @NonNull
  public final AppCompatTextView descriptionText;

  /**
   * Stores its arguments unchecked; instances from bind always hold found views.
   */
  public ItemExpertElementBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView avatar, @NonNull AppCompatTextView nameText,
      @NonNull AppCompatTextView descriptionText) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.nameText = nameText;
    this.descriptionText = descriptionText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExpertElementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false lets the parent set layout params while leaving attachment to
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_expert_element, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExpertElementBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Lookup order is avatar, name, description. So if the name and description views are both
    // absent, the name's id is the one reported.
    missingId: {
      id = 2131362934;
      ShapeableImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = 2131362935;
      AppCompatTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = 2131362936;
      AppCompatTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      return new ItemExpertElementBinding((ConstraintLayout) rootView, avatar, nameText,
          descriptionText);
    }
    // The resource name gives the full package:type/entry form of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
