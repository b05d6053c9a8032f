/*
 * Builds parameter maps for registration, purchase, subscription and upload-link events and hands
 * them to AnalyticsFacade, using event names from the tracker's EventNames. The sid and lid values
 * are read from UserPreferencesStore at call time. Subscription begin events are lazy, so they are
 * only logged. Pay events are dropped entirely unless AppSettings.isEnabled. Throwables are
 * caught, so tracking calls do not throw into their callers.
 */
package analytics

import androidx.collection.arrayMapOf
import app.preferences.UserPreferencesStore
import app.state.AppSettings

object AnalyticsEvents {
    fun onStart() {}
    fun onProgress(progress: Int) {}
    fun onScore(score: Int) {}
    fun onRetry(retry: Int) {}
    fun onFinish(finish: Int) {}

    /**
     * 注册成功.
     */
    fun trackRegister() {
        // Registration is sent right away, with only the user id as "sid".
        try {
            AnalyticsFacade.trackEvent(
                AnalyticsFacade.getEventNames().registerEvent(),
                arrayMapOf(
                    "sid" to "${UserPreferencesStore.getUserId()}"
                ),
                isLazy = false
            )
        } catch (e: Throwable) {
        }
    }

    fun trackPurchase(
        eventName: String,
        pid: String,
        orderId: String?,
        type: String,
        price: String,
        isSubscriptions: String,
        source: String?,
        deductionType: String?,
        isLazy: Boolean = false
    ) {
        // The price goes both into the "price" parameter and, separately, into revenue parsing. A
        // null source becomes "none" and a null deductionType becomes an empty string.
        try {
            AnalyticsFacade.trackPurchase(
                eventName,
                arrayMapOf(
                    "sid" to "${UserPreferencesStore.getUserId()}",
                    "lid" to "${UserPreferencesStore.getLocationId()}",
                    "pid" to pid,
                    "type" to type,
                    "price" to price,
                    "is_subscriptions" to isSubscriptions,
                    "source" to (source ?: "none"),
                    "deduction_type" to (deductionType ?: "")
                ),
                price = price,
                orderId = orderId,
                isLazy = isLazy
            )
        } catch (e: Throwable) {
        }
    }

    /**
     * 开始订阅
     */
    fun trackSubscribeBegin(
        pid: String,
        orderId: String,
        type: String,
        price: String,
        isSubscriptions: String,
        source: String?,
        deductionType: Int?
    ) {
        try {
            // The orderId is passed as null, so begin events carry no deduplication id. A null
            // deductionType Int is turned into the text "null" by the template, so
            // "deduction_type" becomes "null" rather than empty.
            trackPurchase(
                eventName = AnalyticsFacade.getEventNames().subscribeBeginEvent(),
                pid = pid,
                orderId = null,
                type = type,
                price = price,
                isSubscriptions = isSubscriptions,
                source = source,
                deductionType = "$deductionType",
                isLazy = true
            )
        } catch (e: Throwable) {
        }
    }

    /**
     * 支付成功
     */
    fun trackSubscribePay(
        pid: String,
        orderId: String?,
        type: String,
        price: String,
        isSubscriptions: String,
        source: String?,
        deductionType: Int?,
        isSubscribeSuccess: Boolean?
    ) {
        // Nothing is tracked unless AppSettings is enabled.
        if (AppSettings.isEnabled.not()) return
        // When isSubscribeSuccess is true, the pay-success name is used. Otherwise a deductionType
        // of 0 selects subscribeSuccess, and anything else falls back to pay-success. For example,
        // (null, 0) gives subscribeSuccess, (false, 1) gives pay-success and (true, 0) gives
        // pay-success.
        val eventName = if (isSubscribeSuccess == true) {
            AnalyticsFacade.getEventNames().subscribePaySuccessEvent()
        } else if (deductionType != null && deductionType == 0) {
            AnalyticsFacade.getEventNames().subscribeSuccessEvent()
        } else {
            AnalyticsFacade.getEventNames().subscribePaySuccessEvent()
        }
        // isLazy keeps its false default, so pay events reach Adjust. Errors are caught inside
        // trackPurchase.
        trackPurchase(
            eventName = eventName,
            pid = pid,
            orderId = orderId,
            type = type,
            price = price,
            isSubscriptions = isSubscriptions,
            source = source,
            deductionType = "$deductionType"
        )
    }

    /**
     * Sends the user id and location id right away.
     */
    fun trackAdjustUpload() {
        try {
            AnalyticsFacade.trackEvent(
                AnalyticsFacade.getEventNames().adjustUploadLinkEvent(),
                arrayMapOf(
                    "sid" to "${UserPreferencesStore.getUserId()}",
                    "lid" to "${UserPreferencesStore.getLocationId()}"
                ),
                isLazy = false
            )
        } catch (e: Throwable) {
        }
    }
}
