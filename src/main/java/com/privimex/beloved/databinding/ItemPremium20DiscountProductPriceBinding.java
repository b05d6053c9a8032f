/*
 * Binds a ConstraintLayout root holding one Premium20DiscountProductPriceLayout, priceLayout.
 * inflate creates the view tree from a layout resource and passes its root to bind. bind finds
 * priceLayout and wraps both views, or throws a NullPointerException naming the missing id.
 */
package com.privimex.beloved.databinding;

public final class ItemPremium20DiscountProductPriceBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @androidx.annotation.NonNull
  public final com.privimex.beloved.ui.widget.premium.Premium20DiscountProductPriceLayout priceLayout;

  public ItemPremium20DiscountProductPriceBinding(
      @androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
      @androidx.annotation.NonNull com.privimex.beloved.ui.widget.premium.Premium20DiscountProductPriceLayout priceLayout) {
    this.rootView = rootView;
    this.priceLayout = priceLayout;
  }

  @Override
  @androidx.annotation.NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static ItemPremium20DiscountProductPriceBinding inflate(
      @androidx.annotation.NonNull android.view.LayoutInflater inflater,
      @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
    android.view.View root = inflater.inflate(2131558702, parent, false);
    // Adding the root by hand needs parent to be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ItemPremium20DiscountProductPriceBinding bind(
      @androidx.annotation.NonNull android.view.View rootView) {
    int id;
    missingId: {
      id = 2131363404;
      // findChildViewById is generic, so the found view is cast to the declared type here; a view
      // of another class under this id throws ClassCastException.
      com.privimex.beloved.ui.widget.premium.Premium20DiscountProductPriceLayout priceLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (priceLayout == null) {
        break missingId;
      }

      return new ItemPremium20DiscountProductPriceBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, priceLayout);
    }
    // Only reached after a break; getResourceName turns the numeric id into a readable name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
