/*
 * Binds a ConstraintLayout root that contains a PremiumProductPriceLayout, priceLayout. inflate
 * inflates a layout resource and hands the root to bind. bind returns a binding with both views
 * when priceLayout is found and otherwise throws a NullPointerException naming the missing id.
 */
package com.privimex.beloved.databinding;

public final class ItemPremiumProductPriceBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @androidx.annotation.NonNull
  public final com.privimex.beloved.ui.widget.premium.PremiumProductPriceLayout priceLayout;

  public ItemPremiumProductPriceBinding(
      @androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
      @androidx.annotation.NonNull com.privimex.beloved.ui.widget.premium.PremiumProductPriceLayout priceLayout) {
    this.rootView = rootView;
    this.priceLayout = priceLayout;
  }

  @Override
  @androidx.annotation.NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static ItemPremiumProductPriceBinding inflate(
      @androidx.annotation.NonNull android.view.LayoutInflater inflater,
      @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
    // parent lets the inflater build fitting layout params; it is not attached here so the result
    // stays the inflated root.
    android.view.View root = inflater.inflate(2131558704, parent, false);
    // A true attachToParent with a null parent fails on addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ItemPremiumProductPriceBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
    int id;
    missingId: {
      id = 2131363404;
      com.privimex.beloved.ui.widget.premium.PremiumProductPriceLayout priceLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (priceLayout == null) {
        break missingId;
      }

      // The root is cast unchecked, so a root of another type throws ClassCastException.
      return new ItemPremiumProductPriceBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, priceLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
