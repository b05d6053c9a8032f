// Stand-in for Google Play Billing's AccountIdentifiers (com.android.billingclient.api): the app store's billing service is not rebuilt,
// and the served billing library cannot reach a store here, so a plain local store stands in (see BillingClient).
package com.android.billingclient.api;

public final class AccountIdentifiers {
    private final String obfuscatedAccountId;

    AccountIdentifiers(String obfuscatedAccountId) {
        this.obfuscatedAccountId = obfuscatedAccountId;
    }

    public String getObfuscatedAccountId() {
        return obfuscatedAccountId;
    }
}
