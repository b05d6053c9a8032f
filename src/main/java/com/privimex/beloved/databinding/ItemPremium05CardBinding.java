/*
 * Binds a ConstraintLayout root holding a RecyclerView, list, and an AppCompatTextView, title.
 * inflate creates the tree from a layout resource and delegates to bind. bind checks for list
 * first and title second, then returns a binding with all three views or throws a
 * NullPointerException that names the first id it failed to find.
 */
package com.privimex.beloved.databinding;

public final class ItemPremium05CardBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @androidx.annotation.NonNull
  public final androidx.recyclerview.widget.RecyclerView list;

  @androidx.annotation.NonNull
  public final androidx.appcompat.widget.AppCompatTextView title;

  public ItemPremium05CardBinding(@androidx.annotation.NonNull
                                  androidx.constraintlayout.widget.ConstraintLayout rootView,
                                  @androidx.annotation.NonNull
                                  androidx.recyclerview.widget.RecyclerView list,
                                  @androidx.annotation.NonNull
                                  androidx.appcompat.widget.AppCompatTextView title) {
    this.rootView = rootView;
    this.list = list;
    this.title = title;
  }

  @Override
  @androidx.annotation.NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static ItemPremium05CardBinding inflate(@androidx.annotation.NonNull
                                                 android.view.LayoutInflater inflater,
                                                 @androidx.annotation.Nullable
                                                 android.view.ViewGroup parent,
                                                 boolean attachToParent) {
    // Inflating with attach false returns the new root itself; the parent only supplies layout
    // params here.
    android.view.View root = inflater.inflate(2131558699, parent, false);
    // Attaching by hand requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ItemPremium05CardBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
    int id;
    // Failed lookups break out of this block to a shared error path, and the last id written
    // before the break is the one reported.
    missingId: {
      id = 2131362959;
      androidx.recyclerview.widget.RecyclerView list = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // id is overwritten only after list was found, so if title is missing the message names
      // title's id, not list's.
      id = 2131363429;
      androidx.appcompat.widget.AppCompatTextView title = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemPremium05CardBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, list, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
