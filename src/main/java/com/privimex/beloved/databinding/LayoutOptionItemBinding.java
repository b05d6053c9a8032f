/*
 * Holds typed references to the views of one option-item layout whose top view is a
 * RelativeLayout. inflate builds the view tree from its layout resource and hands it to bind,
 * which looks up each of the nine required children by id. bind either returns a filled binding or
 * throws, naming the first id it could not find. The fields are final, so a binding keeps pointing
 * at the views it was created with.
 */
package com.privimex.beloved.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutOptionItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView optionIcon;

  @NonNull
  public final ImageView optionImage;

  @NonNull
  public final LinearLayout optionRow;

  @NonNull
  public final LinearLayout optionContainer;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView badgeText;

  /**
   * Stores the given views as they are, with no checks; callers that go through bind get
   * references already confirmed non-null.
   */
  public LayoutOptionItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView optionIcon,
      @NonNull ImageView optionImage, @NonNull LinearLayout optionRow,
      @NonNull LinearLayout optionContainer, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull TextView valueText, @NonNull TextView labelText,
      @NonNull TextView badgeText) {
    this.rootView = rootView;
    this.optionIcon = optionIcon;
    this.optionImage = optionImage;
    this.optionRow = optionRow;
    this.optionContainer = optionContainer;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.valueText = valueText;
    this.labelText = labelText;
    this.badgeText = badgeText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOptionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater size the root's layout params for that parent
    // without adding it, so the value returned is the layout root itself rather than parent.
    View root = inflater.inflate(2131558781, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOptionItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step stores its id before searching, so a break leaves id holding the id that failed;
    // lookups run in field order, so only the first missing view is reported even when several are
    // absent.
    missingId: {
      id = 2131363017;
      ImageView optionIcon = ViewBindings.findChildViewById(rootView, id);
      if (optionIcon == null) {
        break missingId;
      }

      id = 2131363020;
      ImageView optionImage = ViewBindings.findChildViewById(rootView, id);
      if (optionImage == null) {
        break missingId;
      }

      id = 2131363052;
      LinearLayout optionRow = ViewBindings.findChildViewById(rootView, id);
      if (optionRow == null) {
        break missingId;
      }

      id = 2131363053;
      LinearLayout optionContainer = ViewBindings.findChildViewById(rootView, id);
      if (optionContainer == null) {
        break missingId;
      }

      id = 2131363906;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131363910;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131363915;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = 2131363922;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = 2131363927;
      TextView badgeText = ViewBindings.findChildViewById(rootView, id);
      if (badgeText == null) {
        break missingId;
      }

      // The cast assumes the bound view is a RelativeLayout; any other root type fails here with a
      // ClassCastException instead of the missing-view error.
      return new LayoutOptionItemBinding((RelativeLayout) rootView, optionIcon, optionImage,
          optionRow, optionContainer, titleText, subtitleText, valueText, labelText, badgeText);
    }
    // Reached only through a break; the numeric id is turned into its resource name so the message
    // shows an entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
