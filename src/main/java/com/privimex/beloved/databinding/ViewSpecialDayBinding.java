/*
 * Wraps the views of one special-day layout so callers reach them as typed fields instead of
 * repeated lookups. inflate builds the view tree from R.layout.view_special_day and hands it to
 * bind. bind finds the four child views by ID, checks each one, and passes them with the root to
 * the constructor. Every field is final and set once, so a binding keeps pointing at the views it
 * was built with.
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

/**
 * Binding de {@code res/layout/view_special_day.xml}.
 */
public final class ViewSpecialDayBinding implements ViewBinding {
  /**
   * The same object bind received as rootView, cast to ConstraintLayout; getRoot returns it.
   */
  @NonNull
  public final ConstraintLayout root;

  /**
   * Found in bind under R.id.special_day_icon.
   */
  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Found under R.id.special_day_photo and typed as a plain ImageView, not the AppCompat variant
   * used for the icon.
   */
  @NonNull
  public final ImageView photo;

  @NonNull
  public final AppCompatTextView subtitle;

  public ViewSpecialDayBinding(@NonNull ConstraintLayout root,
      @NonNull AppCompatImageView icon, @NonNull AppCompatTextView title,
      @NonNull ImageView photo, @NonNull AppCompatTextView subtitle) {
    this.root = root;
    this.icon = icon;
    this.title = title;
    this.photo = photo;
    this.subtitle = subtitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ViewSpecialDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from parent without
    // attaching the view; attaching is left to addView and happens only when asked, so parent must
    // be non-null in that case.
    View root = inflater.inflate(R.layout.view_special_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSpecialDayBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it names the first view that was
    // not found.
    int id;
    // Any break skips the constructor call and falls through to the error path below; only the
    // return inside leaves normally.
    missingId: {
      id = R.id.special_day_icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.special_day_title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.special_day_photo;
      ImageView photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      id = R.id.special_day_subtitle;
      AppCompatTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's top view is not a ConstraintLayout.
      return new ViewSpecialDayBinding((ConstraintLayout) rootView, icon, title, photo, subtitle);
    }
    // Example: with icon and title found but photo absent, the break leaves id at
    // R.id.special_day_photo and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
