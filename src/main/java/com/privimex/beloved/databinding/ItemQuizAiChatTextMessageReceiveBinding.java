/*
 * Binds a ConstraintLayout root holding an AppCompatTextView, text. inflate inflates a layout
 * resource and forwards the root to bind. bind finds text and returns the binding, or throws a
 * NullPointerException carrying the resource name of the missing id.
 */
package com.privimex.beloved.databinding;

public final class ItemQuizAiChatTextMessageReceiveBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @androidx.annotation.NonNull
  public final androidx.appcompat.widget.AppCompatTextView text;

  public ItemQuizAiChatTextMessageReceiveBinding(
      @androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
      @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatTextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @androidx.annotation.NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static ItemQuizAiChatTextMessageReceiveBinding inflate(
      @androidx.annotation.NonNull android.view.LayoutInflater inflater,
      @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
    // False keeps the return value the inflated root; passing parent still gives the inflater
    // layout params to match it.
    android.view.View root = inflater.inflate(2131558708, parent, false);
    // When attachToParent is true the caller must supply a non-null parent, since addView is
    // called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ItemQuizAiChatTextMessageReceiveBinding bind(
      @androidx.annotation.NonNull android.view.View rootView) {
    int id;
    missingId: {
      // Set before the search so the throw below can report this id if text is missing.
      id = 2131362912;
      androidx.appcompat.widget.AppCompatTextView text = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new ItemQuizAiChatTextMessageReceiveBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
