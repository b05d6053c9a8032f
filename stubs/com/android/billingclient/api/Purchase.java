// Stand-in for Google Play Billing's Purchase (com.android.billingclient.api): the app store's billing service is not rebuilt,
// and the served billing library cannot reach a store here, so a plain local store stands in (see BillingClient).
package com.android.billingclient.api;

public class Purchase {

    public @interface PurchaseState {
        int UNSPECIFIED_STATE = 0;
        int PURCHASED = 1;
        int PENDING = 2;
    }

    /** The replacement of a pending purchase; the local store has none. */
    public static final class PendingPurchaseUpdate {
        private final String purchaseToken;

        PendingPurchaseUpdate(String purchaseToken) {
            this.purchaseToken = purchaseToken;
        }

        public String getPurchaseToken() {
            return purchaseToken;
        }
    }

    private final String orderId;
    private final String purchaseToken;
    private final String productType;
    private final String productId;
    private final AccountIdentifiers accountIdentifiers;
    private volatile boolean acknowledged;

    /** A paid purchase of the local store (the only kind it makes). */
    Purchase(String orderId, String purchaseToken, String productType, String productId,
             AccountIdentifiers accountIdentifiers) {
        this.orderId = orderId;
        this.purchaseToken = purchaseToken;
        this.productType = productType;
        this.productId = productId;
        this.accountIdentifiers = accountIdentifiers;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    public java.util.List<String> getProducts() {
        return java.util.Collections.singletonList(productId);
    }

    public int getPurchaseState() {
        return PurchaseState.PURCHASED;
    }

    String getProductType() {
        return productType;
    }

    public boolean isAcknowledged() {
        return acknowledged;
    }

    void setAcknowledged() {
        acknowledged = true;
    }

    public AccountIdentifiers getAccountIdentifiers() {
        return accountIdentifiers;
    }

    public PendingPurchaseUpdate getPendingPurchaseUpdate() {
        return null;
    }
}
