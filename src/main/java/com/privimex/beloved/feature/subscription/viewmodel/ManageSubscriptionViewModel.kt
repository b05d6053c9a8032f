/*
 * Holds the state for a subscription management screen: a subscription plan with its cancel-offer
 * product, the chosen cancel reasons, and the progress of a cancel-offer purchase.
 * querySubscriptionPurchaseList fills the plan LiveData, and the price, currency, end-time and
 * purchase methods all read its last element. launchPurchase records the order UUID, id and number
 * from the order response. PurchaseListener, added through registerPurchaseListener, uses that
 * UUID to pick out this screen's billing callbacks and then sets the loading and success LiveData.
 * Cancel reasons go from setAnswers to postQuestionnaireRecord as a JSON list of titles.
 */
package com.privimex.beloved.feature.subscription.viewmodel

import android.annotation.SuppressLint
import android.app.Activity

import androidx.collection.arrayMapOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import app.api.UserService
import app.billing2.BillingCallback
import app.billing2.BillingError
import app.preferences.UserPreferencesStore
import app.rx.IgnoreErrorSingleObserver
import app.track.EventTracker
import app.util.GsonHolder
import app.util.UiMessages
import app.util.TimeFormats.formatMonthDaySpaced
import app.extensions.ResourceUtils.formatPrice

import purchase.OrderUuidCallback
import purchase.PurchaseInfo
import purchase.PurchaseRequest

import com.privimex.beloved.R
import com.privimex.beloved.bean.PaymentOrderExt
import com.privimex.beloved.bean.response.SubscriptionPlan
import com.privimex.beloved.bean.response.getCurrencyCodeOrDefault
import com.privimex.beloved.bean.response.getDeductionType
import com.privimex.beloved.bean.response.getDefaultPaymentProduct
import com.privimex.beloved.bean.response.getDefaultProductList
import com.privimex.beloved.feature.base.BaseViewModel

import bean.QuestionnaireRecordBean
import app.subscription.CancelSubscriptionReasonBean
import subscription.ManageSubscriptionRepository
import subscription.local.SubscriptionLocalDataSource
import app.remote.AccountApi
import app.remote.SubscriptionApi
import di.module.ServiceModule

import java.math.BigDecimal
import java.math.RoundingMode

import kotlinx.coroutines.launch

import app.billing2.BillingManager

/**
 * The default repository builds its account and subscription APIs from ServiceModule, each from
 * its own provideRetrofit() call.
 */
class ManageSubscriptionViewModel(
    private val repository: ManageSubscriptionRepository = ManageSubscriptionRepository(
        AccountApi(ServiceModule.provideUserApi(ServiceModule.provideRetrofit())),
        SubscriptionLocalDataSource(),
        SubscriptionApi(ServiceModule.providePaymentApi(ServiceModule.provideRetrofit())),
    ),
): BaseViewModel() {

    /**
     * Only ever set to a one-element list or null, so the readers' lastOrNull() gets that single
     * plan or null.
     */
    private val plans = MutableLiveData<List<SubscriptionPlan>>()
    private val answers = MutableLiveData<List<CancelSubscriptionReasonBean>>()

    /**
     * Set in the order response, preferring the plan's own orderUuid; while it stays null,
     * isCurrentPurchase never matches.
     */
    private var currentOrderUUID: String? = null

    val orderUuidLiveData: MutableLiveData<String> = MutableLiveData()
    /**
     * Filled from the order response and sent with tracked events, with 0 and "" as fallbacks.
     */
    private var orderId: Int? = null
    private var orderNum: String? = null
    fun getPlansLiveData(): MutableLiveData<List<SubscriptionPlan>> {
        return plans
    }

    fun getAnswersLiveData(): LiveData<List<CancelSubscriptionReasonBean>> {
        return answers
    }

    fun getQuestionnaire(): ArrayList<CancelSubscriptionReasonBean> {
        return repository.getCachedPlans()
    }

    fun hasCancelProduct(): Boolean {
        // False when there are no plans, no cancel product, or a blank product id.
        return !plans.value?.lastOrNull()?.cancelProductInfo?.productId.isNullOrBlank()
    }

    fun getCurrencyCode(): String {
        return getCurrencyCodeOrDefault(plans.value?.lastOrNull()?.cancelProductInfo)
    }

    /**
     * Worked example: original 20.0 and pay 15.0 give rate 0.25, which rounds to 0.25 and becomes
     * "25". A missing or zero price, or a pay price at or above the original, gives "0".
     */
    fun getPriceSummary(): Triple<String, String, String> {
        val subInfo = plans.value?.lastOrNull()?.cancelProductInfo
        val original = subInfo?.originalPrice?.toDouble() ?: 0.0
        val now = subInfo?.payPrice?.toDouble() ?: 0.0

        val originalPrice = formatPrice(original)
        val discountPrice = formatPrice(now)
        val rate = if (original > 0.0 && now > 0.0) 1.0 - now / original else 0.0
        val discountRate = if (rate > 0.0) rate.toString() else "0"
        val percentage = (BigDecimal(discountRate).setScale(2, RoundingMode.HALF_UP)
            .toDouble() * 100).toInt().toString()

        return Triple(originalPrice, discountPrice, percentage)
    }

    /**
     * Returns without purchasing if any needed plan field is missing or the product id is empty.
     */
    fun launchPurchase(activity: Activity) {
        viewModelScope.launch {
            val planList = plans.value ?: return@launch
            val product = planList.lastOrNull() ?: return@launch
            val cancelProduct = product.cancelProductInfo ?: return@launch
            val cancelId: Int = cancelProduct.id ?: return@launch
            val productId: String = cancelProduct.productId ?: return@launch
            if (productId.isEmpty()) {
                return@launch
            }

            // The order-response callback stores the ids that PurchaseListener and
            // trackPaymentEvent read later.
            val purchaseRequest = PurchaseRequest(
                cancelId = cancelId,
                productId = productId,
                extra = PaymentOrderExt().apply { this.source = "manage" }.toJson(),
                plan = product,
                product = cancelProduct,
                onShowLoading = { showLoading() },
                onHideLoading = { hideLoading() },
                onOrderResponse = { paymentOrderResponse ->
                    val responseOrderUUID = paymentOrderResponse?.orderUUID ?: ""
                    val planOrderUuid = product.orderUuid
                    // 优先使用套餐自带的订单 UUID
                    currentOrderUUID = if (!planOrderUuid.isNullOrBlank()) planOrderUuid else responseOrderUUID
                    orderId = paymentOrderResponse?.id ?: 0
                    orderNum = paymentOrderResponse?.orderNum ?: ""
                },
                onResult = { purchaseResult ->
                    if (purchaseResult.isSuccess) {
                        // Tracks "order_create", because isOrder is true.
                        trackPaymentEvent(isOrder = true)
                    }
                }
            )

            // The purchase outcome also reaches PurchaseListener, but only after
            // registerPurchaseListener has run.
            BillingManager.startPurchase(
                activity = activity,
                request = purchaseRequest
            )
        }
    }

    fun setAnswers(answers: List<CancelSubscriptionReasonBean>) {
        this.answers.value = answers
    }

    @SuppressLint("CheckResult")
    fun postQuestionnaireRecord() {
        // Answers are serialized when this is called, so setAnswers must come first. The 1 is
        // passed to the bean as-is.
        val answers = serializeAnswers()
        val bean = QuestionnaireRecordBean(1, answers)
        viewModelScope.launch {
            repository.postQuestionnaireRecord(bean)
        }
    }

    /**
     * Example: titles "A" and null give ["A",""]. With no answers the result is "[]", and any
     * exception gives "".
     */
    fun serializeAnswers(): String {
        return runCatching {
            val titles: MutableList<String> = mutableListOf()
            val value = answers.value
            if (value != null) {
                for (answer in value) {
                    titles.add(answer.title ?: "")
                }
            }
            return@runCatching GsonHolder.gson.toJson(titles)
        }.getOrElse {
            return@getOrElse ""
        }
    }

    /**
     * Stops overlapping order-UUID requests. Only the callback resets it, so without a callback
     * later calls do nothing.
     */
    private var requesting = false

    fun fetchOrderUuid() {
        if (requesting) return
        requesting = true

        BillingManager.requestOrderUuid(OrderUuidCallback { uuid ->
            requesting = false
            orderUuidLiveData.value = uuid
        })
    }


    private val loadingLiveData = MutableLiveData<Boolean>()
    private val purchaseSuccessLiveData = MutableLiveData<Boolean>()

    /**
     * Lazy, so the same instance is added to BillingManager on every registration.
     */
    private val purchaseListener by lazy { PurchaseListener(this) }

    fun getLoading(): MutableLiveData<Boolean> {
        return loadingLiveData
    }

    fun getPurchaseSuccess(): MutableLiveData<Boolean> {
        return purchaseSuccessLiveData
    }
    private fun showLoading() { loadingLiveData.value = true }
    private fun hideLoading() { loadingLiveData.value = false }

    /**
     * 上报订单事件
     */
    private fun trackPaymentEvent(isOrder: Boolean) {
        // The inline `return`s leave trackPaymentEvent entirely when productInfo or its id is
        // missing. This reads productInfo, not cancelProductInfo.
        runCatching {
            val info = plans.value?.lastOrNull()?.productInfo ?: return
            val productId: String = info.productId.orEmpty()
            if (productId.isEmpty()) return

            val deductionType = getDeductionType(info)
            val payPrice = info.payPrice
            val properties = arrayMapOf<String, Any>(
                "order_id" to (orderId ?: 0),
                "order_num" to (orderNum ?: ""),
                "product_id" to productId,
                "price" to payPrice,
                "deduction_type" to deductionType,
                "trigger_scene" to "manage",
                "discount_type" to "cancel",
            )

            // Successful purchases pass true ("order_create"), and restored purchases pass false
            // ("order_pay").
            val event = if (isOrder) "order_create" else "order_pay"
            EventTracker.trackEventWithAnyParams(event,properties)

        }
    }

    fun querySubscriptionPurchaseList() {
        viewModelScope.launch {
            // On success the plan is published, and on failure plans is set to null so observers
            // can react.
            val result = repository.getSubscriptionProductInfo()
            if (result.isSuccess) {
                val plan = result.getOrThrow()
                // When billing is not ready, the plan's cancel product is replaced with the
                // default payment product taken from `first` of the fetched product list.
                if (BillingManager.isBillingReady().not()) {
                    val productResult = repository.getProductList()
                    val defaultProductList = getDefaultProductList(productResult.getOrNull())
                    plan.cancelProductInfo = getDefaultPaymentProduct(defaultProductList.first)
                }
                plans.value = listOf(plan)
            }
            if (result.exceptionOrNull() != null) {
                plans.value = null
            }
        }

    }

    private fun observeVipInfo() {
        // Stores the fetched VIP flag, with null treated as false. Errors go to
        // IgnoreErrorSingleObserver.
        UserService.fetchVipInfo()
            .doOnSuccess {
                val vip = it.isVip
                UserPreferencesStore.setVip(vip ?: false)
            }
            .subscribe(IgnoreErrorSingleObserver())
    }

    /**
     * Keeps a strong reference to the view model so it can reach its private state and loading
     * helpers.
     */
    private class PurchaseListener(
        private val model: ManageSubscriptionViewModel
    ) : BillingCallback {

        private fun isCurrentPurchase(purchase: PurchaseInfo): Boolean {
            // Both values must be non-null and equal, so callbacks for other purchases are
            // ignored.
            return model.currentOrderUUID != null && model.currentOrderUUID == purchase.orderUuid
        }

        override fun onPurchased(purchase: PurchaseInfo) {
            if (!isCurrentPurchase(purchase)) return
            UiMessages.showToastResId(R.string.payment_success)
            // Shows loading rather than hiding it. onRestored or onError turns it off.
            model.showLoading()
        }

        override fun onError(error: BillingError) {
            // Unlike onPurchased, errors are not filtered by order UUID.
            UiMessages.showToastResId(R.string.payment_failed)
            model.hideLoading()
        }

        override fun onRestored(purchase: PurchaseInfo) {
            val module = model
            // The VIP refresh and "order_pay" tracking happen for every restored purchase, before
            // the UUID check.
            module.observeVipInfo()
            module.trackPaymentEvent(isOrder = false)

            if (!isCurrentPurchase(purchase)) return

            // Success is reported only for this screen's own order.
            module.purchaseSuccessLiveData.value = true
            module.hideLoading()
        }

        override fun onCancel() {
            UiMessages.showToastResId(R.string.payment_cancel)
        }
    }

    fun registerPurchaseListener() {
        BillingManager.addListener(purchaseListener)
    }

    // endTime 以秒为单位，转为毫秒后格式化
    fun formatEndTime(): String {
        // endTime is in seconds, so 86400 becomes 86,400,000 ms. A missing endTime passes null to
        // the formatter.
        val endTimeInMilli = plans.value?.lastOrNull()?.endTime?.let {  it * 1000L}
        return formatMonthDaySpaced(endTimeInMilli)
    }

}
