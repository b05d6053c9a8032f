/*
 * Gives typed access to view_profile_special_day: a ConstraintLayout root with an ImageView icon,
 * an AppCompatImageView badge and four AppCompatTextViews for title, date, name and message.
 * inflate creates the layout and passes its root to bind. bind resolves the six children by id in
 * a fixed order and returns the binding, or throws naming the first missing id. The contentLayout
 * field holds the root itself, so it and rootView are the same object.
 */
package com.privimex.beloved.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privimex.beloved.R;

public final class ViewProfileSpecialDayBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * icon is typed as the framework ImageView rather than AppCompatImageView, so bind accepts any
   * ImageView subclass carrying the special_day_icon id.
   */
  @NonNull
  public final ImageView icon;

  @NonNull
  public final AppCompatImageView badge;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView dateText;

  @NonNull
  public final AppCompatTextView nameText;

  @NonNull
  public final AppCompatTextView messageText;

  public ViewProfileSpecialDayBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull ImageView icon,
      @NonNull AppCompatImageView badge, @NonNull AppCompatTextView titleText,
      @NonNull AppCompatTextView dateText, @NonNull AppCompatTextView nameText,
      @NonNull AppCompatTextView messageText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.icon = icon;
    this.badge = badge;
    this.titleText = titleText;
    this.dateText = dateText;
    this.nameText = nameText;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProfileSpecialDayBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // The cast is the first step, before id has a value. A root that is not a ConstraintLayout
      // throws ClassCastException before any child is looked up, and no break can happen here, so
      // id is still assigned before every break.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      // Lookups run as special_day_icon, special_day_badge, special_day_title_text, date_text,
      // name_text, message_text; if the badge and date_text are both absent, only
      // special_day_badge is reported.
      id = R.id.special_day_icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.special_day_badge;
      AppCompatImageView badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = R.id.special_day_title_text;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.date_text;
      AppCompatTextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.name_text;
      AppCompatTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.message_text;
      AppCompatTextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      return new ViewProfileSpecialDayBinding((ConstraintLayout) rootView, contentLayout, icon,
          badge, titleText, dateText, nameText, messageText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewProfileSpecialDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent false makes inflate return the layout root; it is added to parent afterwards
    // only on request, and parent must then be non-null.
    View root = inflater.inflate(R.layout.view_profile_special_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
