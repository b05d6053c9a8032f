/*
 * Creates one AdjustAnalyticsTracker the first time it is needed and forwards setup, event and
 * purchase calls to it. Any Throwable from these calls is swallowed. getEventNames has no such
 * catch.
 */
package analytics

import android.content.Context

object AnalyticsFacade {

    private var tracker: AnalyticsTracker? = null

    fun init(context: Context) {
        try {
            getTracker().init(context)
        } catch (e: Throwable) {
            //nothing
        }
    }

    fun trackEvent(eventName: String, value: Map<String, String>?, isLazy: Boolean) {
        try {
            getTracker().trackEvent(eventName, value, isLazy)
        } catch (e: Throwable) {
            //nothing
        }
    }

    fun trackPurchase(
        eventName: String,
        eventParams: Map<String, String>?,
        price: String,
        orderId: String?,
        isLazy: Boolean
    ) {
        try {
            getTracker().trackPurchase(eventName, eventParams, price, orderId, isLazy)
        } catch (e: Throwable) {
            //nothing
        }
    }

    fun getEventNames(): EventNames {
        return getTracker().getEventNames()
    }

    /**
     * Creation happens on first use by any method, including getEventNames, so init does not have
     * to run first.
     */
    private fun getTracker(): AnalyticsTracker {
        if (tracker == null) {
            tracker = AdjustAnalyticsTracker()
        }
        return tracker!!
    }
}
