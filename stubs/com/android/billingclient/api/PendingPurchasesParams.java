// Stand-in for Google Play Billing's PendingPurchasesParams (com.android.billingclient.api): the app store's billing service is not rebuilt,
// and the served billing library cannot reach a store here, so a plain local store stands in (see BillingClient).
package com.android.billingclient.api;

public final class PendingPurchasesParams {
    private final boolean oneTimeProducts;

    private PendingPurchasesParams(boolean oneTimeProducts) {
        this.oneTimeProducts = oneTimeProducts;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private boolean oneTimeProducts;

        public Builder enableOneTimeProducts() {
            oneTimeProducts = true;
            return this;
        }

        public PendingPurchasesParams build() {
            return new PendingPurchasesParams(oneTimeProducts);
        }
    }
}
