/*
 * Gives typed access to a layout whose ConstraintLayout root holds one AppCompatTextView, title.
 * inflate builds the view tree and passes its root to bind. bind finds the title and either
 * returns a binding holding both views or throws a NullPointerException naming the missing id.
 */
package com.privimex.beloved.databinding;

public final class ItemPremium04TitleBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @androidx.annotation.NonNull
  public final androidx.appcompat.widget.AppCompatTextView title;

  public ItemPremium04TitleBinding(@androidx.annotation.NonNull
                                   androidx.constraintlayout.widget.ConstraintLayout rootView,
                                   @androidx.annotation.NonNull
                                   androidx.appcompat.widget.AppCompatTextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @androidx.annotation.NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static ItemPremium04TitleBinding inflate(@androidx.annotation.NonNull
                                                  android.view.LayoutInflater inflater,
                                                  @androidx.annotation.Nullable
                                                  android.view.ViewGroup parent,
                                                  boolean attachToParent) {
    // attach stays false so the inflated root, not the parent, is returned, while the parent still
    // lets the inflater fit layout params to it.
    android.view.View root = inflater.inflate(2131558698, parent, false);
    // If attachToParent is true, parent must not be null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ItemPremium04TitleBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves id naming the missing view for the error below.
    missingId: {
      id = 2131363429;
      androidx.appcompat.widget.AppCompatTextView title = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemPremium04TitleBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
