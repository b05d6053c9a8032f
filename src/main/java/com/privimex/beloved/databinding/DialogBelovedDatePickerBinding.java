/*
 * Inflates dialog_beloved_date_picker and keeps its BelovedCalendarView and the btnCancel and
 * btnConfirm text views beside the root ConstraintLayout. inflate hands the view to bind, which
 * fetches the three by id and throws a NullPointerException with the resource name of the first it
 * misses.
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

import com.privimex.beloved.R;
import com.privimex.beloved.ui.widget.calendar.BelovedCalendarView;

/**
 * Holds the views of dialog_beloved_date_picker; every field is non-null once built through bind.
 */
public final class DialogBelovedDatePickerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BelovedCalendarView calendarView;

  @NonNull
  public final AppCompatTextView btnCancel;

  @NonNull
  public final AppCompatTextView btnConfirm;

  /**
   * Takes the three views as given and checks nothing; bind is what confirms they come from the
   * layout.
   */
  public DialogBelovedDatePickerBinding(@NonNull ConstraintLayout rootView, @NonNull BelovedCalendarView calendarView, @NonNull AppCompatTextView btnCancel, @NonNull AppCompatTextView btnConfirm) {
    this.rootView = rootView;
    this.calendarView = calendarView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBelovedDatePickerBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back with no parent and no parent-derived layout params, for the caller to
    // place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBelovedDatePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the addView below so that bind receives the inflated root rather than
    // parent.
    View root = inflater.inflate(R.layout.dialog_beloved_date_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBelovedDatePickerBinding bind(@NonNull View rootView) {
    int id;
    // The first null lookup breaks out with id still set to its id, skipping the rest.
    missingId: {
      id = R.id.calendarView;
      BelovedCalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      AppCompatTextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      AppCompatTextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      // Needs the layout root to be a ConstraintLayout for the cast.
      return new DialogBelovedDatePickerBinding((ConstraintLayout) rootView, calendarView, btnCancel, btnConfirm);
    }
    // getResourceName gives the package-qualified name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
