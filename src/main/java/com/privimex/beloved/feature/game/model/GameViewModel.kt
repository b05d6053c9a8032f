/*
 * Backs a game screen by loading game and feedback info, toggling the game's favorite status,
 * finishing a game and running a premium purchase. Each action runs in viewModelScope, calls a
 * repository and posts its outcome to a MutableLiveData that the screen reads through a getter.
 * The favorite and needShowFeedback flags, the screen source and the current order UUID persist
 * across calls and shape later results. getPremiumProductDetail must fill paymentProduct before
 * launchPurchase does anything. registerPurchaseListener adds the shared listener, and onCleared
 * removes that same instance.
 */
package com.privimex.beloved.feature.game.model

import android.app.Activity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import analytics.AnalyticsEvents
import app.billing.ContentTypeMapper
import app.billing2.BillingCallback
import app.billing2.BillingError
import app.track.PageTracker
import app.util.UiMessages
import com.privimex.beloved.R
import com.privimex.beloved.bean.feedback.ContentFeedbackInfo
import com.privimex.beloved.bean.request.GameFinishRequest
import com.privimex.beloved.bean.response.GameInfoResponse
import com.privimex.beloved.bean.response.PaymentProduct
import com.privimex.beloved.bean.response.getAdjustPrice
import com.privimex.beloved.bean.response.getDeductionType
import com.privimex.beloved.bean.response.getDefaultPaymentProduct
import com.privimex.beloved.bean.response.getDefaultProductList
import com.privimex.beloved.feature.base.BaseViewModel
import feature.favorites.FavoritesRepository
import com.privimex.beloved.feature.favorites.model.FavoriteRequest
import feature.game.repository.GameRepository
import app.billing2.BillingManager
import purchase.PurchaseInfo
import purchase.PurchaseRequest
import app.remote.AccountApi
import app.remote.ContentRemoteDataSource
import app.remote.SubscriptionApi
import di.module.ServiceModule
import kotlinx.coroutines.launch

/**
 * Defaults build every dependency through ServiceModule; repository and favoriteRepository both
 * receive the dataSource parameter, so they share whatever instance is passed or defaulted.
 */
class GameViewModel(
    private val dataSource: ContentRemoteDataSource =
        ContentRemoteDataSource(ServiceModule.provideContentApi(ServiceModule.provideRetrofit())),
    private val repository: GameRepository = GameRepository(
        SubscriptionApi(ServiceModule.providePaymentApi(ServiceModule.provideRetrofit())),
        AccountApi(ServiceModule.provideUserApi(ServiceModule.provideRetrofit())),
        dataSource,
    ),
    private val favoriteRepository: FavoritesRepository = FavoritesRepository(dataSource),
) : BaseViewModel() {
    /**
     * Pairs the caller's loading flag with the game-info result; both getGameInfo and
     * onGameInfoLoaded publish here, and a failed Result is published too.
     */
    private val favoriteState = MutableLiveData<Pair<Boolean, Result<GameInfoResponse>>>()
    /**
     * Written only by finishGame, holding the result of the finish request.
     */
    private val gameInfoState = MutableLiveData<Result<GameInfoResponse>>()
    private val paymentProduct = MutableLiveData<PaymentProduct>()
    private val loading = MutableLiveData<Boolean>()
    /**
     * Set to true only when a restored purchase matches the order started here; no other code
     * writes it.
     */
    private val cancelFavoriteState = MutableLiveData<Boolean>()
    private val feedbackResult = MutableLiveData<Boolean>()
    private val favoriteResult = MutableLiveData<Boolean>()
    private val cancelFavoriteResult = MutableLiveData<Boolean>()
    /**
     * Assigned in the purchase request's order callback; isCurrentOrder checks isInitialized
     * first, so purchase events that arrive before any order was started are ignored and do not
     * throw.
     */
    private lateinit var currentOrderUUID: String
    private var favorite = false
    private var premium = false
    private var recommended = false
    private var needShowFeedback: Boolean = false
    /**
     * Stays "none" until setSource is called; it is compared with fixed strings in isDiscuss and
     * isTodayWelcomeOrIntro and mapped to a tag name in finishGame.
     */
    private var source: String = "none"

    /**
     * Lazy, so registerPurchaseListener and onCleared get the same instance; removal would not
     * match the added listener if a new one were built on each call.
     */
    private val feedbackApi: Lazy<BillingCallback> = lazy { PurchaseListener() }



    /**
     * The two requests run one after the other; feedback info is fetched even when game info
     * fails, favorite then falls back to false, and the failed result is still published.
     */
    fun getGameInfo(loading: Boolean, gameId: Int) {
        viewModelScope.launch {
            val res = repository.getGameInfo(gameId)
            val feedback = repository.getFeedbackInfo(gameId)
            val success = res.getOrNull()
            val feed = feedback.getOrNull()
            this@GameViewModel.favorite = success?.isFavorite() ?: false
            this@GameViewModel.needShowFeedback = feed?.needShowFeedback() ?: false
            favoriteState.value = loading to res
        }
    }

    /**
     * A null response does nothing. favorite is set before the coroutine starts, so isFavorite is
     * correct at once; a missing game or id sends contentId 0 to the feedback request.
     */
    fun onGameInfoLoaded(loading: Boolean, success: GameInfoResponse?) {
        if (success != null) {
            this.favorite = success.isFavorite()
            viewModelScope.launch {
                val contentId = success.game?.id ?: 0
                val feedback = repository.getFeedbackInfo(contentId)
                val feed = feedback.getOrNull()
                this@GameViewModel.favorite = success.isFavorite()
                this@GameViewModel.needShowFeedback = feed?.needShowFeedback() ?: false
                favoriteState.value = loading to Result.success(success)
            }
        }
    }
    fun getFavoriteState(): MutableLiveData<Pair<Boolean, Result<GameInfoResponse>>> = favoriteState

    /**
     * Any failure or empty list leaves paymentProduct unchanged, so launchPurchase stays a no-op
     * until a product arrives.
     */
    fun getPremiumProductDetail() {
        viewModelScope.launch {
            val response = repository.getProductList()
            val success = response.getOrNull()
            if (response.isSuccess && success != null) {
                val productList = getDefaultProductList(success).first
                if (productList != null && productList.isNotEmpty()) {
                    // 标记是否已试用
                    productList.forEach {
                        it.hasTried = success.hasTried
                    }
                    val defaultProduct = getDefaultPaymentProduct(productList)
                    // For example, if getDefaultPaymentProduct returns null for a three-item list,
                    // the first item is selected.
                    val selectedProduct = defaultProduct ?: productList[0]
                    paymentProduct.value = selectedProduct
                }
            }

        }
    }
    fun getPaymentProduct(): MutableLiveData<PaymentProduct> = paymentProduct
    fun getPurchaseListener(): BillingCallback = feedbackApi.value

    fun getLoading(): MutableLiveData<Boolean> = loading

    fun isRecommended():Boolean = recommended

    fun isPremium():Boolean = premium

    fun registerPurchaseListener() {
        BillingManager.addListener(getPurchaseListener())
    }

    fun isFavorite():Boolean = favorite

    fun isDiscuss():Boolean = source == "discuss"

    /**
     * Returns silently when no product is loaded or its channelProductId is null or empty; the
     * begin event is reported before the purchase starts.
     */
    fun launchPurchase(activity: Activity, pageName: String?) {
        val product = paymentProduct.value
        val productId = product?.id ?: return
        val channelId = product.channelProductId
        if (channelId == null || channelId.isEmpty()) {
            return
        }
        reportFreeProduct()
        viewModelScope.launch {
            BillingManager.startPurchase(
                activity = activity,
                request = PurchaseRequest(
                    pageName,
                    productId,
                    product.channelProductId,
                    product.isOneTime(),
                    null,
                    {
                        // These lambdas raise and lower the loading flag; the last one stores the
                        // reported order UUID, or an empty string when none is given, for
                        // PurchaseListener to match.
                        showLoading()
                    },
                    { hideLoading() },
                    { },
                    {
                        currentOrderUUID = it?.orderUUID ?: ""
                    },
                    product
                ))
        }
    }

    fun needShowFeedback():Boolean = needShowFeedback

    /**
     * Only a successful post clears needShowFeedback, but the outcome is published either way so
     * the screen can react to failures.
     */
    fun postFeedbackInfo(request: ContentFeedbackInfo) {
        viewModelScope.launch {
            val result = repository.postFeedbackInfo(request)
            if (result.isSuccess) {
                needShowFeedback = false
            }
            feedbackResult.value = result.isSuccess
        }
    }

    fun notifyRepository(gameId: Int) {
        repository.prefetchGameInfo(gameId)
    }

    /**
     * The result is discarded; the call has no effect on this ViewModel's state.
     */
    fun preRequest(gameId: Int) {
        viewModelScope.launch {
            repository.getGameInfo(gameId)
        }
    }

    fun refreshRepository() {
        repository.syncVipStatus()
    }

    fun setRecommended(recommended: Boolean) {
        this.recommended = recommended
    }

    fun setPremium(premium: Boolean) {
        this.premium = premium
    }

    fun setSource(source: String) {
        this.source = source
    }

    private fun showLoading() {
        loading.value = true
    }

    private fun hideLoading() {
        loading.value = false
    }

    private fun isTodayWelcomeOrIntro(): Boolean =
        source == "today_welcome" || source == "today_intro"

    /**
     * runCatching swallows any exception so analytics can never break the purchase flow. The event
     * is sent only when productId is present, and the order id is empty because no order exists
     * yet.
     */
    fun reportFreeProduct() {
        runCatching {
            val product = paymentProduct.value
            val price = getAdjustPrice(product)
            val deductionType = getDeductionType(product)

            val id = product?.productId
            if (product != null && id != null) {
                AnalyticsEvents.trackSubscribeBegin(
                    pid = id,
                    orderId = "",
                    type = product.getProductTypeStr(),
                    price = price,
                    isSubscriptions = "1",
                    source = "game",
                    deductionType = deductionType
                )
            }
        }
    }

    /**
     * Uses channelProductId as pid, unlike reportFreeProduct, and a null hasTried counts as false
     * for isSubscribeSuccess.
     */
    fun reportPurchase(it: PurchaseInfo) {
        runCatching {
            val product = paymentProduct.value
            val channelId = product?.channelProductId
            val price = getAdjustPrice(product)

            if (product != null && channelId != null) {
                AnalyticsEvents.trackSubscribePay(
                    pid = channelId,
                    orderId = it.channelOrderId,
                    type = product.getProductTypeStr(),
                    price = price,
                    isSubscriptions = "1",
                    source = "game",
                    deductionType = getDeductionType(product),
                    isSubscribeSuccess = product.hasTried ?: false
                )
                PageTracker.reportSubscribe(
                    pid = channelId,
                    type = product.getProductTypeStr(),
                    price = price,
                    remark = "game"
                )


            }
        }
    }

    /**
     * Detaches the listener so BillingManager stops calling into this cleared ViewModel.
     */
    override fun onCleared() {
        super.onCleared()
        BillingManager.removeListener(getPurchaseListener())
    }

    /**
     * favorite changes only on success; the Boolean result is published either way, with
     * contentType 2 sent as in favoriteContent.
     */
    fun cancelFavoriteContent(gameId: Int) {
        viewModelScope.launch {
            val request = FavoriteRequest.createCancelFavorite(
                contentType = 2,
                contentId = gameId, )
            val result = favoriteRepository.postFavorite(request)
            if (result.isSuccess) {
                favorite = false
            }
            cancelFavoriteResult.value = result.isSuccess
        }
    }

    fun favoriteContent(gameId: Int) {
        viewModelScope.launch {
            val request = FavoriteRequest.createFavorite(
                contentType = 2,
                contentId = gameId, )
            val result = favoriteRepository.postFavorite(request)
            if (result.isSuccess) {
                favorite = true
            }
            favoriteResult.value = result.isSuccess
        }
    }

    /**
     * isWelcomeContent becomes 1 for "today_welcome" or "today_intro" and 2 otherwise; for example
     * source "discuss" gives 2. The source is also converted with ContentTypeMapper before
     * sending.
     */
    fun finishGame(request: GameFinishRequest) {
        viewModelScope.launch {
            val isWelcome = isTodayWelcomeOrIntro()
            request.isWelcomeContent = if (isWelcome) 1 else 2
            request.source = ContentTypeMapper.toTagName(source)
            val result = repository.finishGame(request)
            // The Result is published unchanged, including failures.
            gameInfoState.value = result
        }
    }

    /**
     * Receives events for every purchase BillingManager handles, so order-specific UI changes go
     * through isCurrentOrder.
     */
    private inner class PurchaseListener : BillingCallback {
        override fun onPurchased(purchase: PurchaseInfo) {
            if (isCurrentOrder(purchase)) {
                UiMessages.showToastResId(R.string.payment_purchase_success)
                // Loading stays shown after success until onRestored for the same order hides it.
                showLoading()
            }
        }

        /**
         * Fires for any failed purchase, whether or not it is this screen's order.
         */
        override fun onError(error: BillingError) {
            UiMessages.showToastResId(R.string.payment_purchase_failed)
            hideLoading()
        }

        override fun onRestored(purchase: PurchaseInfo) {
            // Reporting and VIP sync run for every restored purchase; only the matching order
            // updates cancelFavoriteState and hides loading.
            reportPurchase(purchase)
            refreshRepository()
            if (isCurrentOrder(purchase)) {
                cancelFavoriteState.value = true
                hideLoading()
            }
        }

        override fun onCancel() {
            UiMessages.showToastResId(R.string.payment_purchase_cancel)
        }

        // Only purchases belonging to the order started from this screen count
        private fun isCurrentOrder(purchase: PurchaseInfo) =
            this@GameViewModel::currentOrderUUID.isInitialized && currentOrderUUID == purchase.orderUuid

    }

    fun getCancelFavoriteState(): MutableLiveData<Boolean> = cancelFavoriteState

    fun getCancelFavoriteResult(): MutableLiveData<Boolean> = cancelFavoriteResult

    fun getFavoriteResult(): MutableLiveData<Boolean> = favoriteResult

    fun getFeedbackResult(): MutableLiveData<Boolean> = feedbackResult

    fun getGameInfoState(): MutableLiveData<Result<GameInfoResponse>> = gameInfoState
}
