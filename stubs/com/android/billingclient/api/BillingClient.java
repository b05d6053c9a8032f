// Stand-in for Google Play Billing's BillingClient (com.android.billingclient.api): the app store's billing
// service is not rebuilt, and the served billing library cannot reach a store here, so this plain local store
// stands in. It connects at once and sells whatever products are queried (each at 9.99 USD; a subscription
// bills per P1Y / P1M / P1W when its id names a year / month / week, else monthly). Every purchase flow is
// answered unpaid (USER_CANCELED, no purchase), unless a test has called setNextPurchasePaidForTest(productId):
// then the next flow for that product answers a PURCHASED purchase with the token that the call returned, which
// stays owned until consumed.
// Callbacks run on the main thread.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

/**
 * Keeps owned purchases in a static list shared by every client: a purchase flow adds one only for
 * a product marked by setNextPurchasePaidForTest, consume removes it, and each listener answer is
 * posted to the main looper. Unlike Google Play Billing, nothing here reaches a store.
 */
public class BillingClient {

    public @interface BillingResponseCode {
        int SERVICE_DISCONNECTED = -1;
        int OK = 0;
        int USER_CANCELED = 1;
        int DEVELOPER_ERROR = 5;
        int ITEM_NOT_OWNED = 8;
    }

    public @interface ProductType {
        String INAPP = "inapp";
        String SUBS = "subs";
    }

    private static final long PRICE_MICROS = 9_990_000L;
    private static final Map<String, String> PAID_NEXT = new HashMap<>();
    /** The purchases the local store holds as owned. */
    private static final List<Purchase> OWNED = new ArrayList<>();

    private final PurchasesUpdatedListener listener;
    private volatile boolean ready;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    /**
     * Test hook: the next purchase flow for productId is paid; returns the purchase token it will carry. Nothing
     * else makes a paid purchase.
     */
    public static String setNextPurchasePaidForTest(String productId) {
        synchronized (OWNED) {
            return PAID_NEXT.computeIfAbsent(productId, id -> "local-token-" + UUID.randomUUID());
        }
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * The argument is ignored and nothing is required of the caller, where the library's
         * builder refuses to build without pending purchases enabled.
         */
        public Builder enablePendingPurchases(PendingPurchasesParams params) {
            return this;
        }

        public Builder enableAutoServiceReconnection() {
            return this;
        }

        /**
         * Builds even with a null listener, where the library's builder throws when no purchases
         * listener is set.
         */
        public BillingClient build() {
            return new BillingClient(listener);
        }
    }

    public void startConnection(BillingClientStateListener stateListener) {
        ready = true;
        post(() -> stateListener.onBillingSetupFinished(result(BillingResponseCode.OK, "")));
    }

    public void endConnection() {
        ready = false;
    }

    public boolean isReady() {
        return ready;
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener detailsListener) {
        List<ProductDetails> list = new ArrayList<>();
        for (QueryProductDetailsParams.Product product : params.getProductList()) {
            list.add(details(product.getProductId(), product.getProductType()));
        }
        QueryProductDetailsResult queried = new QueryProductDetailsResult(Collections.unmodifiableList(list));
        post(() -> detailsListener.onProductDetailsResponse(result(BillingResponseCode.OK, ""), queried));
    }

    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener purchasesListener) {
        List<Purchase> purchases = new ArrayList<>();
        synchronized (OWNED) {
            for (Purchase owned : OWNED) {
                if (owned.getProductType().equals(params.getProductType())) {
                    purchases.add(owned);
                }
            }
        }
        post(() -> purchasesListener.onQueryPurchasesResponse(result(BillingResponseCode.OK, ""), purchases));
    }

    /**
     * The activity is ignored and no purchase screen is shown; the answer comes only through the
     * listener.
     */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!ready) {
            return result(BillingResponseCode.SERVICE_DISCONNECTED, "not connected");
        }
        if (params.getProductDetailsParamsList().isEmpty()
                || params.getProductDetailsParamsList().get(0).getProductDetails() == null) {
            return result(BillingResponseCode.DEVELOPER_ERROR, "no product");
        }
        ProductDetails product = params.getProductDetailsParamsList().get(0).getProductDetails();
        Purchase paid = null;
        synchronized (OWNED) {
            String token = PAID_NEXT.remove(product.getProductId());
            if (token != null) {
                paid = new Purchase("GPA.local-" + UUID.randomUUID(), token,
                        product.getProductType(), product.getProductId(),
                        new AccountIdentifiers(params.getObfuscatedAccountId()));
                if (params.getSubscriptionUpdateParams() != null) {
                    remove(params.getSubscriptionUpdateParams().getOldPurchaseToken());
                }
                OWNED.add(paid);
            }
        }
        if (paid == null) {
            post(() -> listener.onPurchasesUpdated(result(BillingResponseCode.USER_CANCELED, "unpaid"), null));
        } else {
            List<Purchase> purchases = Collections.singletonList(paid);
            post(() -> listener.onPurchasesUpdated(result(BillingResponseCode.OK, ""), purchases));
        }
        return result(BillingResponseCode.OK, "");
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener ackListener) {
        Purchase purchase = find(params.getPurchaseToken());
        if (purchase != null) {
            purchase.setAcknowledged();
        }
        BillingResult acknowledged = result(purchase == null ? BillingResponseCode.ITEM_NOT_OWNED : BillingResponseCode.OK, "");
        post(() -> ackListener.onAcknowledgePurchaseResponse(acknowledged));
    }

    public void consumeAsync(ConsumeParams params, ConsumeResponseListener consumeListener) {
        boolean removed;
        synchronized (OWNED) {
            removed = remove(params.getPurchaseToken());
        }
        BillingResult consumed = result(removed ? BillingResponseCode.OK : BillingResponseCode.ITEM_NOT_OWNED, "");
        post(() -> consumeListener.onConsumeResponse(consumed, params.getPurchaseToken()));
    }

    private static Purchase find(String token) {
        synchronized (OWNED) {
            for (Purchase owned : OWNED) {
                if (owned.getPurchaseToken().equals(token)) {
                    return owned;
                }
            }
        }
        return null;
    }

    private static boolean remove(String token) {
        return OWNED.removeIf(owned -> owned.getPurchaseToken().equals(token));
    }

    private static ProductDetails details(String productId, String productType) {
        String price = String.format(Locale.US, "$%.2f", PRICE_MICROS / 1_000_000.0);
        if (ProductType.INAPP.equals(productType)) {
            ProductDetails.PricingPhase once = new ProductDetails.PricingPhase(price, PRICE_MICROS, "USD", null);
            return new ProductDetails(productId, productType, Collections.singletonList(
                    new ProductDetails.OneTimePurchaseOfferDetails(once, "offer-" + productId)), null);
        }
        String id = productId.toLowerCase(Locale.US);
        String period = id.contains("year") ? "P1Y" : id.contains("week") ? "P1W" : "P1M";
        ProductDetails.PricingPhases phases = new ProductDetails.PricingPhases(Collections.singletonList(
                new ProductDetails.PricingPhase(price, PRICE_MICROS, "USD", period)));
        return new ProductDetails(productId, productType, null, Collections.singletonList(
                new ProductDetails.SubscriptionOfferDetails("offer-" + productId, phases)));
    }

    private static BillingResult result(int code, String message) {
        return BillingResult.newBuilder().setResponseCode(code).setDebugMessage(message).build();
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
