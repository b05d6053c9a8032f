/*
 * Sends analytics events and purchases to the Adjust SDK and mirrors each one into DebugLogger.
 * Calls that are not lazy build an AdjustEvent and copy every parameter as both a partner and a
 * callback parameter. Lazy calls skip Adjust but are still logged. Purchases also turn the price
 * text into USD revenue and use the order id as the deduplication id.
 */
package analytics

import android.content.Context
import androidx.collection.ArrayMap
import app.state.DebugLogger
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustConfig
import com.adjust.sdk.AdjustEvent
import com.adjust.sdk.LogLevel

class AdjustAnalyticsTracker : AnalyticsTracker {

    override fun init(context: Context) {
        // The SDK gets the application context, not the caller's context, and is set to the
        // sandbox environment with verbose logging.
        Adjust.initSdk(
            AdjustConfig(
                context.applicationContext,
                "YOUR_ADJUST_APP_TOKEN",
                "sandbox"
            ).apply {
                setLogLevel(LogLevel.VERBOSE)
            }
        )
    }

    override fun trackEvent(eventName: String, eventParams: Map<String, String>?, isLazy: Boolean) {
        // Lazy events are never sent to Adjust; they only reach the debug log below.
        if (isLazy.not()) {
            Adjust.trackEvent(AdjustEvent(eventName).apply {
                // If adding a parameter throws, the error is swallowed and the event is still sent
                // with the parameters added so far.
                try {
                    eventParams?.forEach { entry ->
                        this.addPartnerParameter(entry.key, entry.value)
                        this.addCallbackParameter(entry.key, entry.value)
                    }
                } catch (e: Throwable) {
                }
            })
        }

        try {
            // Logging also runs for lazy events; null parameters are logged as an empty string.
            DebugLogger.logSecondary(title = eventName, eventParams?.toString() ?: "")
        } catch (e: Throwable) {
        }
    }

    override fun trackPurchase(
        eventName: String,
        eventParams: Map<String, String>?,
        price: String,
        orderId: String?,
        isLazy: Boolean
    ) {
        // A blank or unparseable price gives null, so no revenue is set. For example, "4.99"
        // becomes 4.99, while "" or "abc" become null.
        val number = if (price.isBlank()) null else price.toDoubleOrNull()
        if (isLazy.not()) {
            Adjust.trackEvent(
                AdjustEvent(eventName).apply {
                    try {
                        eventParams?.forEach { entry ->
                            this.addPartnerParameter(entry.key, entry.value)
                            this.addCallbackParameter(entry.key, entry.value)
                        }
                    } catch (e: Throwable) {
                    }

                    number?.let { this.setRevenue(it, "USD") }
                    orderId?.let { this.setDeduplicationId(orderId) }
                }
            )
        }

        try {
            // The log map is filled in order, so "revenue" and "orderId" overwrite any event
            // parameters with the same keys.
            DebugLogger.logSecondary(title = eventName, ArrayMap<String, String>().apply {
                eventParams?.forEach { entry -> this[entry.key] = entry.value }
                number?.let { this["revenue"] = it.toString() }
                orderId?.let { this["orderId"] = it }
            }.toString())
        } catch (e: Throwable) {
        }
    }

    /**
     * A new AltEventNames is returned on each call, so Adjust receives its names instead of the
     * EventNames defaults.
     */
    override fun getEventNames(): EventNames = AltEventNames()
}
