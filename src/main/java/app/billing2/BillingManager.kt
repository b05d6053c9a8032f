/*
 * Drives Google Play Billing for the app: one BillingClient connects on demand, queries products
 * and purchases, launches purchase flows, and checks each completed purchase with the server
 * before acknowledging or consuming it. Callers start with init, which connects and re-checks
 * purchased but unacknowledged purchases. startPurchase creates a server order, then
 * queryProductDetails and purchase open the Play flow. Play reports outcomes to
 * onPurchasesUpdated, which hands each purchase to verifyPurchase, and results reach the
 * registered listeners on the main thread through MainHandler. The productId, orderUuid,
 * subscriptionPlan and isSubscribing fields are set by the latest purchase call and read by every
 * later verification.
 */
package app.billing2

import android.app.Activity
import android.content.Context
import androidx.annotation.MainThread
import androidx.collection.arrayMapOf
import app.api.PaymentService
import app.config2.ServerEnvironment
import app.extensions.isUuid
import app.rx.IgnoreErrorCompletableObserver
import app.rx.IgnoreErrorSingleObserver
import app.security.PlayGuard
import app.state.PurchasesRepository
import app.track.EventTracker
import app.util.MainHandler
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingFlowParams.ProductDetailsParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryProductDetailsResult
import com.android.billingclient.api.QueryPurchasesParams
import com.privimex.beloved.bean.request.GoogleBillingVerifyRequest
import com.privimex.beloved.bean.request.PaymentOrderRequest
import com.privimex.beloved.bean.request.PremiumRestoreData
import com.privimex.beloved.bean.request.PremiumRestoreRequest
import com.privimex.beloved.bean.response.EmptyResponse
import com.privimex.beloved.bean.response.PaymentOrderResponse
import com.privimex.beloved.bean.response.SubscriptionPlan
import scheduler.handler.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableEmitter
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleEmitter
import callback.RestoreCallback
import purchase.OrderUuidCallback
import purchase.PurchaseRequest

object BillingManager {

    /**
     * Assigned once by init; connect and isBillingReady check for that before touching it.
     */
    private lateinit var billingClient: BillingClient
    /**
     * True while a startConnection attempt is pending; doFinally clears it whether the attempt
     * completes or fails.
     */
    private var isConnecting: Boolean = false
    /**
     * Set at the start of init, so repeated init calls do nothing; isBillingReady also reads it so
     * the client is never read before init.
     */
    var isInitialized: Boolean = false
        private set

    /**
     * Copied from the latest purchase call and sent with each server verification; before any
     * purchase it is null and is sent as an empty string.
     */
    private var productId: String? = null

    private var orderUuid: String? = null

    private var obfuscatedAccountId: String? = null

    /**
     * Non-null marks the latest purchase as an upgrade: the flow replaces the plan's purchaseToken
     * and verification sends isUpgrade true.
     */
    private var subscriptionPlan: SubscriptionPlan? = null

    /**
     * Chooses what happens after a successful verification: true consumes the purchase, false
     * acknowledges it.
     */
    private var isSubscribing: Boolean = false

    /**
     * Insertion-ordered set: listeners are notified in the order they were added, and adding the
     * same listener twice keeps one entry.
     */
    private val listeners = LinkedHashSet<BillingCallback>()

    /**
     * Play calls this with the outcome of every purchase flow; it forwards to onPurchasesUpdated.
     */
    private val purchasesUpdatedListener =
        PurchasesUpdatedListener { billingResult, purchases ->
            onPurchasesUpdated(billingResult, purchases)
        }

    fun init(context: Context) {

        if (isInitialized) {
            return
        }
        isInitialized = true

        val billingClient =
            BillingClient
                .newBuilder(context)
                .setListener(purchasesUpdatedListener)
                .enablePendingPurchases(
                    PendingPurchasesParams
                        .newBuilder()
                        .enableOneTimeProducts()
                        .build()
                )
                .enableAutoServiceReconnection()
                .build()

        this.billingClient = billingClient

        // Once connected, both in-app and subscription purchases are re-checked, so purchased but
        // unacknowledged ones from earlier sessions get verified; a failed connection does nothing
        // further.
        connect {
            refreshPurchases(it)
        }

    }

    private fun refreshPurchases(result: Result<Unit>) {

        if (result.isSuccess) {
            // check = true becomes isUpdated in verifyPurchase, so these startup checks skip
            // purchases whose account id is not a uuid.
            refreshPurchaseStatus(inApp = true, check = true)
            refreshPurchaseStatus(inApp = false, check = true)
        }

    }

    /**
     * A call made while an attempt is pending returns at once, and its callback is never invoked.
     * Otherwise the callback runs on the main thread with success or the connection error.
     */
    private fun connect(callback: ((Result<Unit>) -> Unit)?) {

        if (!this::billingClient.isInitialized) {
            return
        }

        if (isConnecting) {
            return
        }

        isConnecting = true
        Completable
            .create {
                startConnection(it)
            }
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally {
                // doFinally runs after the observer's onComplete or onError, so a connect call
                // made from inside the callback still sees isConnecting true and returns.
                resetConnecting()
            }
            .subscribe(object : IgnoreErrorCompletableObserver() {
                override fun onComplete() {
                    super.onComplete()
                    callback?.invoke(Result.success(Unit))
                }

                override fun onError(exception: Throwable) {
                    super.onError(exception)
                    callback?.invoke(Result.failure(exception))
                }
            })
    }

    /**
     * Turns Play's setup result into the Completable: OK completes, any other code becomes
     * BillingError.fromResult, and a service disconnect becomes error -50.
     */
    private fun startConnection(emitter: CompletableEmitter) {
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(
                result: BillingResult
            ) {
                if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                    emitter.onComplete()
                } else {
                    emitter.onError(BillingError.fromResult(result))
                }
            }

            override fun onBillingServiceDisconnected() {
                emitter.onError(BillingError.create(-50, "DISCONNECTED"))
            }
        })
    }

    private fun resetConnecting() {
        isConnecting = false
    }

    /**
     * Acknowledges only purchases that are PURCHASED and not yet acknowledged. The request's
     * result is ignored, and runCatching swallows any exception, including reading billingClient
     * before init.
     */
    fun acknowledgePurchase(purchase: Purchase) {

        runCatching {
            if (Purchase.PurchaseState.PURCHASED != purchase.purchaseState) {
                return@runCatching
            }

            if (purchase.isAcknowledged) {
                return@runCatching
            }

            val params =
                AcknowledgePurchaseParams.newBuilder()
                    .setPurchaseToken(purchase.purchaseToken)
                    .build()
            billingClient.acknowledgePurchase(params) {
                // the acknowledge result is not used
            }
        }

    }

    /**
     * Consumes only PURCHASED purchases that are not yet acknowledged; like acknowledgePurchase,
     * it ignores the outcome and swallows exceptions. Consuming lets the same one-time product be
     * bought again.
     */
    fun consumePurchase(purchase: Purchase) {

        runCatching {
            if (Purchase.PurchaseState.PURCHASED != purchase.purchaseState) {
                return@runCatching
            }

            if (purchase.isAcknowledged) {
                return@runCatching
            }

            val params =
                ConsumeParams.newBuilder()
                    .setPurchaseToken(purchase.purchaseToken)
                    .build()
            billingClient.consumeAsync(params) { result, purchaseToken ->
                // the consume result is read but not acted upon
                result.responseCode
            }
        }

    }

    /**
     * Opens the Play purchase screen on the main thread. A success result in callback only means
     * that launchBillingFlow returned OK and the screen opened; the purchase outcome comes later
     * through onPurchasesUpdated and the listeners.
     */
    @MainThread
    fun purchase(
        productId: String?,
        isSubscribing: Boolean,
        activity: Activity,
        productDetails: ProductDetails,
        orderUuid: String,
        offerToken: String?,
        callback: ((Result<Unit>) -> Unit)?,
        subscriptionPlan: SubscriptionPlan? = null
    ) {

        // These fields stay set after this call and are read by every later verifyPurchase,
        // including verifications of other purchases found by refreshPurchaseStatus.
        BillingManager.productId = productId
        BillingManager.isSubscribing = isSubscribing
        BillingManager.orderUuid = orderUuid
        BillingManager.obfuscatedAccountId = offerToken
        BillingManager.subscriptionPlan = subscriptionPlan

        // Starts a background re-check of existing purchases; it does not delay the launch below.
        refreshPurchaseStatus(inApp = isSubscribing, check = false)

        val buildProductParams =
            ProductDetailsParams
                .newBuilder()
                .setProductDetails(productDetails)

        // Only subscription offers carry an offer token; a null or empty token leaves it unset, as
        // for one-time products.
        if (!offerToken.isNullOrEmpty()) {
            buildProductParams.setOfferToken(offerToken)
        }

        val productParams = listOf(buildProductParams.build())

        val flowParamsBuilder =
            BillingFlowParams
                .newBuilder()
                .setProductDetailsParamsList(productParams)
                .setObfuscatedProfileId(ServerEnvironment.environmentName)

        if (subscriptionPlan == null) {
            flowParamsBuilder.setObfuscatedAccountId(orderUuid)
        } else {
            flowParamsBuilder.setObfuscatedAccountId(subscriptionPlan.orderUuid ?: "")
        }

        // An upgrade replaces the plan's old purchase token using the CHARGE_FULL_PRICE
        // replacement mode.
        if (subscriptionPlan != null) {
            flowParamsBuilder.setSubscriptionUpdateParams(
                BillingFlowParams
                    .SubscriptionUpdateParams
                    .newBuilder()
                    .setOldPurchaseToken(subscriptionPlan.purchaseToken ?: "")
                    .setSubscriptionReplacementMode(
                        BillingFlowParams
                            .SubscriptionUpdateParams
                            .ReplacementMode
                            .CHARGE_FULL_PRICE
                    )
                    .build()
            )
        }

        val flowParams =
            flowParamsBuilder
                .build()

        fun launchBillingFlow() {

            val result = billingClient.launchBillingFlow(activity, flowParams)

            if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                callback?.invoke(Result.success(Unit))

                // Tracking runs inside runCatching after the callback, so a tracking failure
                // cannot change the reported result.
                runCatching {
                    val properties =
                        arrayMapOf(
                            "product_id" to (productId ?: "")
                        )
                    EventTracker.trackEventWithParams(
                        "sub_show_google_pay",
                        properties,
                    )
                }
            } else {
                callback?.invoke(Result.failure(BillingError.fromResult(result)))
            }
        }

        // When the client is not ready, it connects first. A failed connection reports its error
        // to callback; a connect call that returns because another attempt is pending never calls
        // back.
        if (billingClient.isReady) {
            launchBillingFlow()
        } else {
            connect {
                it.runWhenConnected(::launchBillingFlow, callback)
            }
        }

    }

    /**
     * Same shape as runAfterConnectQuery and runAfterConnectRefresh: on success it runs action,
     * whose own result reaches callback; on failure the connection error goes straight to
     * callback.
     */
    private fun <T> Result<Unit>.runWhenConnected(
        action: () -> Unit,
        callback: ((Result<T>) -> Unit)?
    ) {
        if (isSuccess) {
            action()
        }
        exceptionOrNull()?.let {
            callback?.invoke(Result.failure(it))
        }
    }

    private fun onPurchasesUpdated(
        result: BillingResult,
        purchases: List<Purchase>?
    ) {
        when (result.responseCode) {
            BillingClient.BillingResponseCode.OK -> {

                // An OK response with a null or empty list is reported as failure -52.
                if (purchases.isNullOrEmpty()) {
                    postFailure(
                        BillingError.create(
                            -52,
                            "EMPTY PURCHASE"
                        )
                    )
                    return
                }

                // For each purchase, listeners first get onPurchased and then verification runs;
                // because both notifications are posted to the main handler, onPurchased arrives
                // before the verification's onRestored or failure.
                purchases.forEach {
                    postPurchased(it)
                    verifyPurchase(it, isUpdated = false)
                }

            }

            BillingClient.BillingResponseCode.USER_CANCELED -> {
                notifyCancelledMain()
            }

            else -> {
                postFailure(BillingError.fromResult(result))
            }
        }

    }

    /**
     * Turns the product-details callback into the Single: OK with an empty list fails with -51,
     * and any other code fails via fromResult.
     */
    private fun BillingResult.onProductDetailsResponse(
        emitter: SingleEmitter<List<ProductDetails>>,
        result: QueryProductDetailsResult
    ) {
        if (responseCode == BillingClient.BillingResponseCode.OK) {
            val list = result.productDetailsList
            if (list.isEmpty()) {
                emitter.onError(
                    BillingError.create(
                        -51,
                        "EMPTY PRODUCT"
                    )
                )
            } else {
                emitter.onSuccess(list)
            }
        } else {
            emitter.onError(BillingError.fromResult(this))
        }
    }

    /**
     * Every id is queried with the same product type, INAPP when isInApp is true and SUBS
     * otherwise. For example, two ids with isInApp false become two SUBS products in one request.
     * The callback runs on the main thread.
     */
    fun queryProductDetails(
        productIdList: List<String>,
        isInApp: Boolean,
        callback: ((Result<List<ProductDetails>>) -> Unit)?
    ) {

        val productList =
            productIdList.map {
                QueryProductDetailsParams.Product
                    .newBuilder()
                    .setProductId(it)
                    .setProductType(if (isInApp) BillingClient.ProductType.INAPP else BillingClient.ProductType.SUBS)
                    .build()
            }

        val params =
            QueryProductDetailsParams
                .newBuilder()
                .setProductList(productList)
                .build()

        fun queryAsync() {

            Single
                .create<List<ProductDetails>> {
                    billingClient.queryProductDetailsAsync(params) { result, productDetails ->
                        result.onProductDetailsResponse(it, productDetails)
                    }
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : IgnoreErrorSingleObserver<List<ProductDetails>>() {
                    override fun onSuccess(response: List<ProductDetails>) {
                        super.onSuccess(response)
                        callback?.invoke(Result.success(response))
                    }

                    override fun onError(exception: Throwable) {
                        super.onError(exception)
                        callback?.invoke(Result.failure(exception))
                    }
                })
        }

        // As in purchase, a client that is not ready connects first, and connection errors go to
        // callback.
        if (billingClient.isReady) {
            queryAsync()
        } else {
            connect {
                it.runAfterConnectQuery(::queryAsync, callback)
            }
        }

    }

    private fun <T> Result<Unit>.runAfterConnectQuery(
        action: () -> Unit,
        callback: ((Result<T>) -> Unit)?
    ) {
        if (isSuccess) {
            action()
        }
        exceptionOrNull()?.let {
            callback?.invoke(Result.failure(it))
        }
    }

    /**
     * Returns every purchase Play holds for the type, whatever its state; the callers do the
     * filtering.
     */
    private fun queryPurchases(
        inApp: Boolean,
        callback: ((Result<List<Purchase>>) -> Unit)?
    ) {

        val params =
            QueryPurchasesParams
                .newBuilder()
                .setProductType(if (inApp) BillingClient.ProductType.INAPP else BillingClient.ProductType.SUBS)
                .build()

        fun queryAsync() {

            Single
                .create<List<Purchase>> {
                    billingClient.queryPurchasesAsync(params) { result, purchases ->
                        result.onPurchasesResponse(it, purchases)
                    }
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : IgnoreErrorSingleObserver<List<Purchase>>() {
                    override fun onSuccess(response: List<Purchase>) {
                        super.onSuccess(response)
                        callback?.invoke(Result.success(response))
                    }

                    override fun onError(exception: Throwable) {
                        super.onError(exception)
                        callback?.invoke(Result.failure(exception))
                    }
                })
        }

        if (billingClient.isReady) {
            queryAsync()
        } else {
            connect {
                it.runAfterConnectRefresh(::queryAsync, callback)
            }
        }
    }

    /**
     * Only OK passes the list on; any other code fails via fromResult.
     */
    private fun BillingResult.onPurchasesResponse(
        emitter: SingleEmitter<List<Purchase>>,
        purchases: List<Purchase>
    ) {
        if (responseCode == BillingClient.BillingResponseCode.OK) {
            emitter.onSuccess(purchases)
        } else {
            emitter.onError(BillingError.fromResult(this))
        }
    }

    private fun <T> Result<Unit>.runAfterConnectRefresh(
        action: () -> Unit,
        callback: ((Result<T>) -> Unit)?
    ) {
        if (isSuccess) {
            action()
        }
        exceptionOrNull()?.let {
            callback?.invoke(Result.failure(it))
        }
    }

    /**
     * isInitialized is checked first, so the lateinit client is never read before init.
     */
    fun isBillingReady(): Boolean = isInitialized && billingClient.isReady

    /**
     * Creates the server order for the request's product, then opens the Play purchase with the
     * order's uuid. The request hears of the order and of the launch; the purchase itself reaches
     * the listeners.
     */
    @MainThread
    fun startPurchase(activity: Activity, request: PurchaseRequest) {
        val productId = request.productId
        // A null or empty product id returns before onShowLoading, so the request gets no callback
        // at all.
        if (productId.isNullOrEmpty()) {
            return
        }
        request.onShowLoading()
        PaymentService.createOrder(
            PaymentOrderRequest.newGooglePaymentOrderRequestInstance(request.cancelId, request.extra)
        ).subscribe(object : IgnoreErrorSingleObserver<PaymentOrderResponse>() {
            override fun onSuccess(response: PaymentOrderResponse) {
                super.onSuccess(response)
                request.onOrderResponse(response)
                // The order response is passed on before the product details load;
                // request.isOneTime selects INAPP over SUBS.
                queryProductDetails(listOf(productId), request.isOneTime) { result ->
                    val productDetails = result.getOrNull()?.firstOrNull()
                    if (productDetails == null) {
                        request.onHideLoading()
                        request.onResult(
                            Result.failure(result.exceptionOrNull() ?: BillingError.create(-55, "PRODUCT NOT FOUND"))
                        )
                        return@queryProductDetails
                    }
                    // request.isOneTime is passed as isSubscribing, so after verification a
                    // one-time purchase is consumed and a subscription is acknowledged; a null
                    // orderUUID is sent as an empty string.
                    purchase(
                        productId,
                        request.isOneTime,
                        activity,
                        productDetails,
                        response.orderUUID ?: "",
                        productDetails.subscriptionOfferDetails?.firstOrNull()?.offerToken,
                        { launched ->
                            request.onHideLoading()
                            request.onResult(launched)
                        },
                        request.plan
                    )
                }
            }

            override fun onError(exception: Throwable) {
                super.onError(exception)
                // Both failure paths hide the loading indicator before reporting.
                request.onHideLoading()
                request.onResult(Result.failure(exception))
            }
        })
    }

    /**
     * Sends the account's Play subscriptions to the server to restore them; false when there is
     * none or the server refuses.
     */
    fun restore(callback: RestoreCallback) {
        // A failed query counts as no purchases, so it ends in onResult(false) without contacting
        // the server.
        queryPurchases(inApp = false) { result ->
            val transactions = result.getOrNull().orEmpty().map {
                PremiumRestoreData(it.purchaseToken, it.accountIdentifiers?.obfuscatedAccountId)
            }
            if (transactions.isEmpty()) {
                callback.onResult(false)
                return@queryPurchases
            }
            PaymentService.restorePremium(PremiumRestoreRequest(transactions))
                .subscribe(object : IgnoreErrorSingleObserver<EmptyResponse>() {
                    override fun onSuccess(response: EmptyResponse) {
                        super.onSuccess(response)
                        callback.onResult(true)
                    }

                    override fun onError(exception: Throwable) {
                        super.onError(exception)
                        callback.onResult(false)
                    }
                })
        }
    }

    /**
     * The product id of the account's current Play subscription, for the store's subscription
     * page.
     */
    fun requestOrderUuid(callback: OrderUuidCallback) {
        // The callback gets null when the query fails, an empty string when there is no
        // subscription, and otherwise the first product of the first purchase.
        queryPurchases(inApp = false) { result ->
            callback.onResult(result.getOrNull()?.let { it.firstOrNull()?.products?.firstOrNull() ?: "" })
        }
    }

    fun addListener(callback: BillingCallback) {
        runCatching {
            listeners.add(callback)
        }
    }

    /**
     * Queries purchases of the type and verifies each PURCHASED, unacknowledged one, passing check
     * to verifyPurchase as isUpdated. A failed query is dropped silently.
     */
    fun refreshPurchaseStatus(inApp: Boolean, check: Boolean) {
        queryPurchases(inApp) {
            it.acknowledgeUnverified(check)
        }
    }

    private fun Result<List<Purchase>>.acknowledgeUnverified(check: Boolean) {

        if (isSuccess) {
            getOrNull()?.forEach {
                if (Purchase.PurchaseState.PURCHASED != it.purchaseState) {
                    return@forEach
                }

                if (it.isAcknowledged) {
                    return@forEach
                }

                verifyPurchase(it, check)
            }
        }

    }

    fun removeListener(callback: BillingCallback) {
        runCatching {
            listeners.remove(callback)
        }
    }

    /**
     * Sends the purchase to the server. On success listeners get onRestored and the purchase is
     * consumed or acknowledged according to isSubscribing; on failure they get the mapped error.
     * When PlayGuard.isTampered() is true it returns with no notification.
     */
    private fun verifyPurchase(purchase: Purchase, isUpdated: Boolean) {

        if (PlayGuard.isTampered()) {
            return
        }

        val purchaseState = purchase.purchaseState
        // Any other state, such as PENDING, reports -53 with the state number in the message.
        if (Purchase.PurchaseState.PURCHASED != purchaseState) {
            postFailure(
                BillingError.create(
                    -53,
                    "NOT PURCHASED STATE[$purchaseState]"
                )
            )
            return
        }

        val purchaseToken = purchase.purchaseToken
        val purchaseObfuscatedAccountId = purchase.accountIdentifiers?.obfuscatedAccountId ?: ""

        // Only with isUpdated = true, purchases whose account id fails isUuid are skipped
        // silently. No listener hears about them.
        if (isUpdated && isUuid(purchaseObfuscatedAccountId).not()) {
            return
        }

        // productId, orderUuid and isUpgrade come from the latest purchase call rather than from
        // this purchase; originExternalAccountId is the account id that Play returned with it.
        PaymentService
            .verifyGoogleBilling(
                GoogleBillingVerifyRequest(
                    purchaseToken = purchaseToken,
                    productId = productId ?: "",
                    externalAccountId = orderUuid ?: "",
                    originExternalAccountId = purchaseObfuscatedAccountId,
                    isUpgrade = subscriptionPlan != null
                )
            )
            .subscribe(object : IgnoreErrorSingleObserver<EmptyResponse>() {
                override fun onSuccess(response: EmptyResponse) {
                    super.onSuccess(response)

                    // Listeners hear onRestored before the acknowledge or consume request is sent.
                    postPurchaseUpdated(purchase)
                    if (isSubscribing) {
                        consumePurchase(purchase)
                    } else {
                        acknowledgePurchase(purchase)
                    }

                }

                override fun onError(exception: Throwable) {
                    super.onError(exception)
                    postFailure(exception.toBillingError)
                }
            })
    }

    /**
     * Each notify method calls the listeners in insertion order; callers reach these methods
     * through the post methods, which run them on the main thread via MainHandler.
     */
    private fun notifyPurchased(purchase: Purchase) {
        for (callback in listeners) {
            callback.onPurchased(PurchasesRepository.toPurchaseInfo(purchase))
        }
    }

    private fun notifyCancelled() {
        for (callback in listeners) {
            callback.onCancel()
        }
    }

    private fun notifyFailure(error: BillingError) {
        for (callback in listeners) {
            callback.onError(error)
        }
    }

    /**
     * Verified purchases reach listeners as onRestored, converted by
     * PurchasesRepository.toPurchaseInfo.
     */
    private fun notifyPurchaseUpdated(purchase: Purchase) {
        for (callback in listeners) {
            callback.onRestored(PurchasesRepository.toPurchaseInfo(purchase))
        }
    }

    private fun postPurchased(purchase: Purchase) {
        MainHandler.mainHandler.post {
            notifyPurchased(purchase)
        }
    }

    private fun postFailure(error: BillingError) {
        MainHandler.mainHandler.post {
            notifyFailure(error)
        }
    }

    private fun postPurchaseUpdated(purchase: Purchase) {
        MainHandler.mainHandler.post {
            notifyPurchaseUpdated(purchase)
        }
    }

    /**
     * Verification errors go through fromVerifyException rather than fromResult, because they come
     * from the server call and not from a BillingResult.
     */
    private val Throwable.toBillingError: BillingError
        get() = BillingError.fromVerifyException(this)

    private fun notifyCancelledMain() {
        MainHandler.mainHandler.post {
            notifyCancelled()
        }
    }

}
