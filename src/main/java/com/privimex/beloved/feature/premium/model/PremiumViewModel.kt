/*
 * Backs a premium subscription page: it loads the product list and subscription style, picks a
 * selected product, launches its purchase and reports analytics events.
 * getOriginalPremiumProductDetail fills productListLiveData, tryOutMode and selectedProduct, and
 * most query methods read productListLiveData.value, so they return defaults until that load
 * completes. launchPurchase builds a PurchaseRequest whose callbacks store the created order's
 * uuid, id and number. The billing callback compares the uuid with each purchase, so only this
 * page's order changes the loading state. paymentOrder.source feeds the source checks and the
 * trigger_scene of every event, and a countdown ticks each second on the main thread into
 * countdownLiveData.
 */
package com.privimex.beloved.feature.premium.model

import android.app.Activity
import androidx.collection.ArrayMap
import androidx.collection.arrayMapOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.privimex.beloved.R
import com.privimex.beloved.bean.PaymentOrderExt
import com.privimex.beloved.bean.firebase.PremiumTestR2Config
import com.privimex.beloved.bean.response.PaymentProduct
import com.privimex.beloved.bean.response.PaymentProductListResponse
import com.privimex.beloved.bean.response.PremiumSubscriptionStyle
import com.privimex.beloved.bean.response.getAdjustPrice
import com.privimex.beloved.bean.response.getDeductionType
import com.privimex.beloved.bean.response.getUsdPrice
import com.privimex.beloved.bean.response.getDefaultPaymentProduct
import com.privimex.beloved.bean.response.getDefaultProductList
import com.privimex.beloved.bean.response.getDiscountStyleId
import com.privimex.beloved.bean.response.getDiscountType
import com.privimex.beloved.bean.response.getProductCount
import com.privimex.beloved.bean.response.getProductList
import com.privimex.beloved.bean.response.isNoDiscountProduct
import com.privimex.beloved.bean.response.premium.SubscribeStyle18
import com.privimex.beloved.bean.response.premium.SubscribeStyle19
import com.privimex.beloved.feature.base.BaseViewModel
import io.reactivex.rxjava3.core.Observable
import scheduler.handler.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import purchase.PurchaseInfo
import purchase.PurchaseRequest
import app.billing.ConfigRepository
import app.billing.ContentTypeMapper
import analytics.AnalyticsEvents
import app.util.UiMessages
import app.rx.IgnoreErrorSingleObserver
import app.track.EventTracker
import app.track.PageTracker
import app.billing2.BillingCallback
import app.billing2.BillingError
import app.extensions.toJson
import app.api.UserService
import premium.PremiumUseCase
import app.premium2.PremiumRepository
import app.remote.DispatchRemoteDataSource
import app.remote.SubscriptionApi
import di.module.ServiceModule
import app.preferences.UserDataStore
import app.preferences.UserPreferencesStore
import app.billing2.BillingManager
import app.api.DispatchRepository
import app.state.GlobalState
import java.util.Calendar
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.launch

/**
 * The default argument builds the use case from ServiceModule's payment and dispatch APIs; passing
 * another PremiumUseCase replaces the source of product lists, style lists and purchase launching.
 */
class PremiumViewModel(
    private val premiumUseCase: PremiumUseCase = PremiumUseCase(
        PremiumRepository(
            SubscriptionApi(ServiceModule.providePaymentApi(ServiceModule.provideRetrofit())),
            DispatchRemoteDataSource(ServiceModule.provideDispatchApi(ServiceModule.provideRetrofit())),
        )
    ),
) : BaseViewModel() {
    /**
     * Created lazily and held in one property, so registerBillingCallback and onCleared hand
     * BillingManager the very same listener object.
     */
    private val billingCallback by lazy {
        object : BillingCallback{
            override fun onPurchased(purchase: PurchaseInfo) {
                // The null check matters: before any order is created orderUuid is null, and a
                // purchase whose orderUuid is also null would otherwise match.
                if (orderUuid!=null && orderUuid==purchase.orderUuid){
                    UiMessages.showToastResId(R.string.X00061)
                    showLoading()
                }
            }
            /**
             * Errors reset loading and purchasing state whatever order they belong to.
             */
            override fun onError(error: BillingError) {
                UiMessages.showToastResId(R.string.X00062)
                hideLoading()
                purchasingLiveData.value = false
            }
            /**
             * Analytics, the order_pay event and the VIP refresh run for every restored purchase;
             * only a purchase matching this page's order sets tryOutLoadingLiveData and hides
             * loading, while purchasingLiveData becomes true in both cases.
             */
            override fun onRestored(it: PurchaseInfo) {
                trackSubscribePayEvent(it)
                reportOrderEvent(false)
                refreshVipStatus()
                if (orderUuid!=null && orderUuid==it.orderUuid){
                    tryOutLoadingLiveData.value = true
                    hideLoading()
                }
                purchasingLiveData.value = true
            }

            override fun onCancel() {
                UiMessages.showToastResId(R.string.X00064)
                purchasingLiveData.value = false
            }
        }
    }

    private var countdownDisposable: Disposable? = null
    /**
     * Set to the default product when the list loads; public so the page can change the selection,
     * and read by launchPurchase and every event method.
     */
    var selectedProduct: PaymentProduct? = null
    private var paymentOrder: PaymentOrderExt? = null
    private var subscriptionStyle: PremiumSubscriptionStyle? = null

    /**
     * Filled by the order-created callback in launchPurchase, with "" or 0 when the response lacks
     * a field.
     */
    private var orderUuid: String? = null
    private var orderId: Int? = null
    private var orderNum: String? = null

    /**
     * Read only by isSupportedScene; separate from the sceneId argument passed when loading
     * products.
     */
    private var sceneId: Int? = null


    val productListLiveData = MutableLiveData<PaymentProductListResponse?>()
    /**
     * Stays null until fetchPremiumAutoCheckStyle finishes, then holds either the style or the
     * load failure.
     */
    val subscriptionStyleLiveData = MutableLiveData<kotlin.Result<PremiumSubscriptionStyle?>?>()
    val loadingLiveData = MutableLiveData<Boolean>()
    val tryOutLoadingLiveData = MutableLiveData<Boolean>()
    val countdownLiveData = MutableLiveData<Long>()
    val purchasingLiveData = MutableLiveData<Boolean>()
    /**
     * True before the first load, so tryOutOrDirectProducts returns the trial list until a load
     * decides otherwise.
     */
    var tryOutMode = true


    /**
     * runCatching keeps a failing dispose from escaping, and clearing the field makes repeated
     * calls harmless.
     */
    private fun cancelCountdown() {
        kotlin.runCatching {
            countdownDisposable?.dispose()
        }
        countdownDisposable = null
    }

    private fun showLoading() {
        loadingLiveData.value = true
    }

    private fun hideLoading() {
        loadingLiveData.value = false
    }


    /**
     * 订阅事件
     */
    private fun trackSubscribeBeginEvent() {
        // Returns quietly when no product or product id is set; the order id is passed as ""
        // because no order exists yet when this runs.
        kotlin.runCatching {
            val product = selectedProduct ?: return@runCatching
            val productId: String = product.productId ?: return@runCatching
            val payChannel =  "1"
            val payPrice = getAdjustPrice(product)
            val deductionType = getDeductionType(product)
            AnalyticsEvents.trackSubscribeBegin(productId, "", product.getProductTypeStr(), payPrice, payChannel, paymentOrder?.source?:"none", deductionType)
        }
    }

    /**
     * Any product that is not a year product is reported as a month subscription.
     */
    private fun trackSubscribePayEvent(purchase: PurchaseInfo) {
        kotlin.runCatching {
            val product = selectedProduct ?: return@runCatching
            val productId: String = product.productId ?: return@runCatching
            val payChannel =  "1"
            val payPrice = getAdjustPrice(product)
            AnalyticsEvents.trackSubscribePay(productId, purchase.channelOrderId, product.getProductTypeStr(), payPrice, payChannel, paymentOrder?.source?:"none", getDeductionType(product), product.hasTried?:false)
            val isYear = product.isYear()
            val pageTracker = PageTracker
            pageTracker.reportSubscribe(productId, product.getProductTypeStr(), payPrice, paymentOrder?.source?:"none")
            if (isYear){
                pageTracker.reportSubscribeYear()
            } else{
                pageTracker.reportSubscribeMonth()
            }
        }
    }


    /**
     * Failures are ignored by the observer; a null isVip stores false.
     */
    private fun refreshVipStatus() {
        UserService.fetchVipInfo()
            .doOnSuccess { UserPreferencesStore.setVip(it.isVip ?: false) }
            .subscribe(IgnoreErrorSingleObserver())
    }


    fun setPaymentOrder(order: PaymentOrderExt?) {
        paymentOrder = order
    }

    fun getPaymentOrder(): PaymentOrderExt? {
        return paymentOrder
    }

    fun setSceneId(id: Int?) {
        sceneId = id
    }

    /**
     * Style id choice: a supported scene gives 16; otherwise a no-discount list gives
     * fullProfileStyleId (0 until the style loads), else getDiscountStyleId. product_list joins
     * the non-blank channel product ids of the current mode, e.g. "a,b", or "" when nothing is
     * loaded.
     */
    fun analyticsParams(): ArrayMap<String, String> {
        val productList  = productListLiveData.value
        val noDiscount = if (productList!=null)  isNoDiscountProduct(productList) else false
        val styleId = if (isSupportedScene()) 16 else { //特定场景下使用16号样式
            if (noDiscount) fullProfileStyleId() else (getDiscountStyleId(productList))
        }

        val triggerScene = paymentOrder?.source ?: "none"
        val discountType = getDiscountType(productList)
        val productListStr = kotlin.runCatching {
            tryOutOrDirectProducts()?.map { it.channelProductId }?.filter{ !it.isNullOrBlank() }?.joinToString ( "," ) ?: ""
        }.getOrDefault("")
        return arrayMapOf(
            "style_id" to styleId.toString(),
            "trigger_scene" to triggerScene,
            "discount_type" to discountType,
            "product_list" to productListStr,
        )
    }

    fun defaultProductList(): Pair<List<PaymentProduct>?, Boolean> {
       val productList =  this.productListLiveData.value
       return getDefaultProductList(productList)
    }

    fun discountType(): String {
        val productList = this.productListLiveData.value
        return getDiscountType(productList)
    }

    /**
     * 0 when the style has not loaded or lacks this field.
     */
    fun fullProfileStyleId() : Int{
        return this.subscriptionStyle?.fullProfileStyle ?: 0
    }

    /**
     * A failed request yields null through getOrNull, and then no state changes and observers
     * receive nothing.
     */
    fun getOriginalPremiumProductDetail(sceneId: Int?){
        viewModelScope.launch {
            val productList = premiumUseCase
                .getGoogleProductList(sceneId, if (isFullPlanSource()) 1 else 0).getOrNull()
            // hasTried is copied onto each product because trackSubscribePayEvent reads it from
            // the single selected product.
            if (productList!=null) {
                productList.directPayProductList?.forEach {
                    it.hasTried = productList.hasTried
                }
                productList.tryOutProductList?.forEach {
                    it.hasTried = productList.hasTried
                }
                // Scene 5 takes its list and mode from getProductList with false; other scenes use
                // the default list.
                val productListPair = if (productList.scene == 5) {
                     getProductList(productList, false)
                } else {
                    getDefaultProductList(productList)
                }
                val productList2 = productListPair.first
                // tryOutMode updates even when the list is empty, but selectedProduct is only
                // replaced by a non-empty list.
                tryOutMode = productListPair.second
                if (!productList2.isNullOrEmpty()) {
                    selectedProduct = getDefaultPaymentProduct(productList2)
                }
                // Posted last, so observers already see the new selectedProduct and tryOutMode.
                productListLiveData.value = productList
            }
        }
    }

    /**
     * True for the four "full_" sources; the result also sets the second argument of the product
     * request to 1.
     */
    fun isFullPlanSource(): Boolean{
        return ("full_first" == paymentOrder?.source || "full_first_single" == paymentOrder?.source
                || "full_daily" == paymentOrder?.source || "full_daily_single" == paymentOrder?.source)
    }
    /**
     * Keeps a persisted deadline across page visits. Integer division means under one remaining
     * second counts as expired: 999 ms left gives 0, so a new deadline 24 hours ahead is stored.
     * With 90,500 ms left it returns 90.
     */
    fun getCountdown(): Long {
        var countDownDate = UserDataStore.instance.premium20CountDownDate
        val countdown = countDownDate - System.currentTimeMillis()
        if (countdown/1000 <= 0){ //初始化时间，从现在起24小时
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = System.currentTimeMillis()
            calendar.add(Calendar.HOUR_OF_DAY, 24)
            countDownDate = calendar.timeInMillis
            UserDataStore.instance.setPremium20CountDownDate(countDownDate)
        }
        return (countDownDate - System.currentTimeMillis())/1000
    }

    fun loadProductDetail(sceneId: Int? = null) {
        getOriginalPremiumProductDetail(sceneId)
    }

    /**
     * Null when no product list has loaded.
     */
    fun tryOutOrDirectProducts(): List<PaymentProduct>? {
        val productList = productListLiveData.value ?: return null
        return if (tryOutMode) productList.tryOutProductList else productList.directPayProductList
    }


    fun productCount(): Int {
        val productList = this.productListLiveData.value
        return getProductCount(productList)
    }

    private val subscribeStyles18LiveData = MutableLiveData<List<SubscribeStyle18>>()
    private val subscribeStyles19LiveData = MutableLiveData<List<SubscribeStyle19>>()

    fun subscribeStyles18(): MutableLiveData<List<SubscribeStyle18>> = subscribeStyles18LiveData
    fun subscribeStyles19(): MutableLiveData<List<SubscribeStyle19>> = subscribeStyles19LiveData

    fun subscribeStyles18Value(): List<SubscribeStyle18>? = subscribeStyles18LiveData.value
    fun subscribeStyles19Value(): List<SubscribeStyle19>? = subscribeStyles19LiveData.value

    fun subscribeStyleList(): List<SubscribeStyle19>? {
        return premiumUseCase.getSubscribeStyleList()
    }

    fun subscribeStyleOptions(): List<SubscribeStyle19>? {
        return premiumUseCase.getSubscribeStyleOptions()
    }

    fun subscribeStyleFallbacks(): List<SubscribeStyle19>? {
        return premiumUseCase.getSubscribeStyles()
    }

    /**
     * Loads the page's styles: the subscribe styles that the pages show, and the subscription style
     * that picks the page (the one GlobalState already holds, else the server's).
     */
    fun fetchPremiumAutoCheckStyle(scene: Int?) {
        // The fallback styles are set first so both the cached and the network path publish them.
        subscribeStyles19LiveData.value = subscribeStyleFallbacks()
        val cached = GlobalState.premiumStyle
        // A style already in GlobalState is reused, so the request runs only when none has been
        // loaded in this process.
        if (cached != null) {
            subscriptionStyle = cached
            subscriptionStyleLiveData.value = Result.success(cached)
            return
        }
        DispatchRepository.getPremiumSubscriptionStyle()
            .subscribe(object : IgnoreErrorSingleObserver<PremiumSubscriptionStyle>() {
                override fun onSuccess(t: PremiumSubscriptionStyle) {
                    super.onSuccess(t)
                    GlobalState.premiumStyle = t
                    subscriptionStyle = t
                    subscriptionStyleLiveData.value = Result.success(t)
                }

                // On failure subscriptionStyle keeps its previous value, so fullProfileStyleId and
                // showMonthPlanVisible fall back to their defaults.
                override fun onError(exception: Throwable) {
                    super.onError(exception)
                    subscriptionStyleLiveData.value = Result.failure(exception)
                }
            })
    }


    //倒计时的默认时长
    fun defaultCountdownDuration(): Long {
        return 60
    }

    /**
     * Billing events reach this page only after this call; onCleared removes the listener.
     */
    fun registerBillingCallback() {
        BillingManager.addListener(billingCallback)
    }

    fun isFirstFullSource(): Boolean {
        return "full_first" == paymentOrder?.source || "full_first_single" == paymentOrder?.source
    }

    fun isNewWelcomeSource(): Boolean{
        return "new_welcome" == paymentOrder?.source
    }

    fun hasNoDiscount(): Boolean {
        val productList = this.productListLiveData.value ?: return false
        return isNoDiscountProduct(productList)
    }

    fun isSupportedScene(): Boolean{
        return ContentTypeMapper.isSupportedType(sceneId)
    }

    /**
     * True only when the stored age range is "R2" and the config flag is on; a missing config
     * falls back to a default-constructed one.
     */
    fun isR2TestOpen(): Boolean {
        val ageRange = UserDataStore.instance.userAgeRange
        //命中R2的用户开启测试
        val firstTestConfig = ConfigRepository.getConfig<PremiumTestR2Config>() ?: PremiumTestR2Config()
        return "R2" == ageRange && firstTestConfig.firstTestOpenOrDefault
    }

    fun isCountdownValid(expireTime: Long): Boolean{
        return (expireTime > 0)
    }


    /**
     * Does nothing when no product is selected or it lacks an id or product id.
     */
    fun launchPurchase(activity: Activity) {
        viewModelScope.launch {
            (selectedProduct ?: return@launch).let { product ->
               val id2 = product.id ?: return@launch
               val productId = product.productId
                if (productId.isNullOrEmpty()) return@launch
                //上报订阅事件
                trackSubscribeBeginEvent()
                // Written into the payment order before it is serialized to JSON, so the request
                // carries the current discount type.
                getPaymentOrder()?.discountType = this@PremiumViewModel.discountType()
                // Callbacks in order: show and hide loading, record order_create when the payment
                // response succeeds, and store the new order's identifiers for the billing
                // callback and reportOrderEvent.
                PurchaseRequest(
                    getPaymentOrder().toJson(),
                    id2,
                    productId,
                    product.isOneTime(),
                    null,
                    { showLoading() },
                    { hideLoading() },
                    { resultPayResponse ->
                        if (resultPayResponse.isSuccess){
                            reportOrderEvent(true)
                        }
                    },
                    { orderResponse -> //创建订单后
                        orderUuid = orderResponse?.orderUUID ?: ""
                        orderId = orderResponse?.id ?: 0
                        orderNum = orderResponse?.orderNum ?: ""
                    },
                    product
                ).also {
                    premiumUseCase.launchPurchase(activity, it)
                }
            }
        }
    }

    fun showMonthProduct(): Boolean {
        return if (isFirstFullSource()) {
            // First-full sources read the first-premium config; all others read the normal one.
            ConfigRepository.getFirstPremium().showMonthProductOrDefault
        } else {
            ConfigRepository.getNormalPremium().showMonthProductOrDefault
        }
    }

    //展示月套餐且未隐藏全部套餐
    fun showMonthPlanVisible(): Boolean {
        // A missing style or flag counts as not hidden, so only showMonthProduct decides then.
        return showMonthProduct() && !(subscriptionStyle?.hideViewAllPlan()?:false)
    }

    fun reloadProductDetail() {
        loadProductDetail()
    }

    /**
     * Unregisters the shared billing listener and stops the timer so neither outlives the page.
     */
    override fun onCleared() {
        super.onCleared()
        BillingManager.removeListener(billingCallback)
        cancelCountdown()
    }


    /**
     * Any running countdown is cancelled first, so at most one timer feeds countdownLiveData; an
     * expireTime of 0 or less only cancels and leaves the last value posted.
     */
    fun startCountdown(expireTime: Long, restartLoop: Boolean = false) {
        cancelCountdown()
        if (!isCountdownValid(expireTime)) {
            return
        }
        countdownDisposable =
            Observable.interval(0, 1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer {
                    // The interval emits 0, 1, 2... starting at once; with expireTime 3 the values
                    // are 3, 2, 1, 0, and the timer stops at 0.
                    val timer = expireTime - it
                    countdownLiveData.value = timer
                    if (timer <= 0) { //完成时
                        cancelCountdown()
                        if (restartLoop) {
                            // With restartLoop the product list reloads without a scene id once
                            // time runs out.
                            reloadProductDetail()
                        }
                    }
                })
    }


    /**
     * true reports order_create and false order_pay; before any order exists order_id is 0 and
     * order_num is "", and any exception is swallowed.
     */
    fun reportOrderEvent(isCreateOrOther: Boolean) {
        kotlin.runCatching {
            val selectedProduct = this.selectedProduct ?: return@runCatching
            val productId = selectedProduct.productId
            if (productId.isNullOrEmpty()) return@runCatching
            val price = getUsdPrice(selectedProduct)
            val triggerScene = paymentOrder?.source ?: "none"
            val deductionType = getDeductionType(selectedProduct)
            val params = arrayMapOf(
                "order_id" to (orderId ?: 0),
                "order_num" to (orderNum ?: ""),
                "product_id" to productId,
                "price" to price,
                "deduction_type" to deductionType,
                "trigger_scene" to triggerScene,
                "discount_type" to discountType(),
            )
            val eventId: String = if (isCreateOrOther) "order_create" else "order_pay"
            EventTracker.trackEventWithAnyParams(eventId, params)
        }
    }


}
