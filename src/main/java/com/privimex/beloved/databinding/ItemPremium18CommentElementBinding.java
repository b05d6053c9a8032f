/*
 * Holds typed references to a ConstraintLayout root and its AppCompatImageView, icon. inflate
 * turns a layout resource into a view tree and calls bind. bind finds icon under the root and
 * wraps both views, or throws a NullPointerException with the id's resource name when icon is
 * absent.
 */
package com.privimex.beloved.databinding;

public final class ItemPremium18CommentElementBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @androidx.annotation.NonNull
  public final androidx.appcompat.widget.AppCompatImageView icon;

  public ItemPremium18CommentElementBinding(
      @androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
      @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatImageView icon) {
    this.rootView = rootView;
    this.icon = icon;
  }

  @Override
  @androidx.annotation.NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static ItemPremium18CommentElementBinding inflate(
      @androidx.annotation.NonNull android.view.LayoutInflater inflater,
      @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
    // The parent is given for layout params only; attaching happens below so the returned view is
    // the inflated root.
    android.view.View root = inflater.inflate(2131558700, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ItemPremium18CommentElementBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
    int id;
    missingId: {
      // Set before the lookup so the error path can resolve this id to its name if the view is
      // missing.
      id = 2131363334;
      androidx.appcompat.widget.AppCompatImageView icon = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      return new ItemPremium18CommentElementBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, icon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
