// Stand-in for Google Play Billing's BillingFlowParams (com.android.billingclient.api): the app store's billing service is not rebuilt,
// and the served billing library cannot reach a store here, so a plain local store stands in (see BillingClient).
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

public final class BillingFlowParams {
    private final List<ProductDetailsParams> productDetailsParamsList;
    private final String obfuscatedAccountId;
    private final String obfuscatedProfileId;
    private final SubscriptionUpdateParams subscriptionUpdateParams;

    private BillingFlowParams(Builder builder) {
        productDetailsParamsList = builder.productDetailsParamsList;
        obfuscatedAccountId = builder.obfuscatedAccountId;
        obfuscatedProfileId = builder.obfuscatedProfileId;
        subscriptionUpdateParams = builder.subscriptionUpdateParams;
    }

    List<ProductDetailsParams> getProductDetailsParamsList() {
        return productDetailsParamsList;
    }

    String getObfuscatedAccountId() {
        return obfuscatedAccountId;
    }

    SubscriptionUpdateParams getSubscriptionUpdateParams() {
        return subscriptionUpdateParams;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private List<ProductDetailsParams> productDetailsParamsList = new ArrayList<>();
        private String obfuscatedAccountId;
        private String obfuscatedProfileId;
        private SubscriptionUpdateParams subscriptionUpdateParams;

        public Builder setProductDetailsParamsList(List<ProductDetailsParams> list) {
            this.productDetailsParamsList = new ArrayList<>(list);
            return this;
        }

        public Builder setObfuscatedAccountId(String obfuscatedAccountId) {
            this.obfuscatedAccountId = obfuscatedAccountId;
            return this;
        }

        public Builder setObfuscatedProfileId(String obfuscatedProfileId) {
            this.obfuscatedProfileId = obfuscatedProfileId;
            return this;
        }

        public Builder setSubscriptionUpdateParams(SubscriptionUpdateParams params) {
            this.subscriptionUpdateParams = params;
            return this;
        }

        /**
         * This stub builds with no checks, unlike Play Billing, whose build() throws
         * IllegalArgumentException when no product details were given.
         */
        public BillingFlowParams build() {
            return new BillingFlowParams(this);
        }
    }

    public static final class ProductDetailsParams {
        private final ProductDetails productDetails;
        private final String offerToken;

        private ProductDetailsParams(ProductDetails productDetails, String offerToken) {
            this.productDetails = productDetails;
            this.offerToken = offerToken;
        }

        ProductDetails getProductDetails() {
            return productDetails;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder {
            private ProductDetails productDetails;
            private String offerToken;

            public Builder setProductDetails(ProductDetails productDetails) {
                this.productDetails = productDetails;
                return this;
            }

            public Builder setOfferToken(String offerToken) {
                this.offerToken = offerToken;
                return this;
            }

            /**
             * No check here, while Play Billing throws when ProductDetails was not set.
             */
            public ProductDetailsParams build() {
                return new ProductDetailsParams(productDetails, offerToken);
            }
        }
    }

    public static final class SubscriptionUpdateParams {
        /**
         * Only CHARGE_FULL_PRICE is defined in this stub; Play Billing's ReplacementMode has
         * further modes, such as WITH_TIME_PRORATION and DEFERRED.
         */
        public @interface ReplacementMode {
            int CHARGE_FULL_PRICE = 5;
        }

        private final String oldPurchaseToken;
        private final int replacementMode;

        private SubscriptionUpdateParams(String oldPurchaseToken, int replacementMode) {
            this.oldPurchaseToken = oldPurchaseToken;
            this.replacementMode = replacementMode;
        }

        String getOldPurchaseToken() {
            return oldPurchaseToken;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder {
            private String oldPurchaseToken;
            private int replacementMode;

            public Builder setOldPurchaseToken(String oldPurchaseToken) {
                this.oldPurchaseToken = oldPurchaseToken;
                return this;
            }

            public Builder setSubscriptionReplacementMode(int replacementMode) {
                this.replacementMode = replacementMode;
                return this;
            }

            /**
             * Builds even without an old purchase token, unlike Play Billing, which throws in that
             * case.
             */
            public SubscriptionUpdateParams build() {
                return new SubscriptionUpdateParams(oldPurchaseToken, replacementMode);
            }
        }
    }
}
