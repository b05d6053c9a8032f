/*
 * The contract AnalyticsFacade uses for a tracking backend: setup, plain events, purchases with a
 * price and an optional order id, and the EventNames the backend expects.
 */
package analytics

import android.content.Context

interface AnalyticsTracker {
    fun init(context: Context)
    fun trackEvent(eventName: String, eventParams: Map<String, String>?, isLazy: Boolean)
    fun trackPurchase(
        eventName: String,
        eventParams: Map<String, String>?,
        price: String,
        orderId: String?,
        isLazy: Boolean
    )

    fun getEventNames(): EventNames
}
