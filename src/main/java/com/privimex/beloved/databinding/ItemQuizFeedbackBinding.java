/*
 * Gives typed access to a ConstraintLayout root and its ContentFeelAboutLayout, feedback. bind
 * finds feedback under the root and builds the binding, or throws a NullPointerException naming
 * the missing id. inflate inflates a layout resource, optionally adds it to parent, then calls
 * bind.
 */
package com.privimex.beloved.databinding;

public final class ItemQuizFeedbackBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @androidx.annotation.NonNull
  public final com.privimex.beloved.ui.widget.content.ContentFeelAboutLayout feedback;

  public ItemQuizFeedbackBinding(
      @androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
      @androidx.annotation.NonNull com.privimex.beloved.ui.widget.content.ContentFeelAboutLayout feedback) {
    this.rootView = rootView;
    this.feedback = feedback;
  }

  @Override
  @androidx.annotation.NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static ItemQuizFeedbackBinding inflate(
      @androidx.annotation.NonNull android.view.LayoutInflater inflater,
      @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the new root, which bind casts to ConstraintLayout;
    // attaching happens just below instead.
    android.view.View root = inflater.inflate(2131558710, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ItemQuizFeedbackBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
    int id;
    missingId: {
      id = 2131362970;
      // The generic lookup's result is cast to ContentFeelAboutLayout on assignment; a different
      // view class under this id throws ClassCastException.
      com.privimex.beloved.ui.widget.content.ContentFeelAboutLayout feedback = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (feedback == null) {
        break missingId;
      }

      return new ItemQuizFeedbackBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, feedback);
    }
    // Reached only through the break; getResourceName makes the message readable instead of a bare
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
