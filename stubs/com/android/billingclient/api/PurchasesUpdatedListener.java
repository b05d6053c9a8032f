// Stand-in for Google Play Billing's PurchasesUpdatedListener (com.android.billingclient.api): the app store's billing service is not rebuilt,
// and the served billing library cannot reach a store here, so a plain local store stands in (see BillingClient).
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases);
}
