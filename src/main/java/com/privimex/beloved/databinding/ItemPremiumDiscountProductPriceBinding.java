/*
 * Gives typed access to a ConstraintLayout root and one PremiumDiscountProductPriceLayout,
 * priceLayout. bind looks up priceLayout under the root and builds the binding, throwing a
 * NullPointerException with the id's resource name when the view is not found. inflate inflates a
 * layout resource without attaching and then calls bind.
 */
package com.privimex.beloved.databinding;

public final class ItemPremiumDiscountProductPriceBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @androidx.annotation.NonNull
  public final com.privimex.beloved.ui.widget.premium.PremiumDiscountProductPriceLayout priceLayout;

  public ItemPremiumDiscountProductPriceBinding(
      @androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
      @androidx.annotation.NonNull com.privimex.beloved.ui.widget.premium.PremiumDiscountProductPriceLayout priceLayout) {
    this.rootView = rootView;
    this.priceLayout = priceLayout;
  }

  @Override
  @androidx.annotation.NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static ItemPremiumDiscountProductPriceBinding inflate(
      @androidx.annotation.NonNull android.view.LayoutInflater inflater,
      @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
    // With attach false the inflater returns the new root rather than the parent, so bind can cast
    // it to ConstraintLayout.
    android.view.View root = inflater.inflate(2131558703, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ItemPremiumDiscountProductPriceBinding bind(
      @androidx.annotation.NonNull android.view.View rootView) {
    int id;
    // The labeled block routes the single failed lookup to the shared throw after it, with id
    // still holding the searched id.
    missingId: {
      id = 2131363404;
      com.privimex.beloved.ui.widget.premium.PremiumDiscountProductPriceLayout priceLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (priceLayout == null) {
        break missingId;
      }

      return new ItemPremiumDiscountProductPriceBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, priceLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
