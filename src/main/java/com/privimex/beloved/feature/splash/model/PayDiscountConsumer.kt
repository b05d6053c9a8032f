/*
 * Parses the first dispatch entry's JSON into an AdjustPayEventPriceDiscount and forwards it to
 * TrackingManager.trackPayDiscount. Entries after the first are ignored.
 */
package com.privimex.beloved.feature.splash.model

import com.privimex.beloved.bean.response.DispatchContent
import com.privimex.beloved.bean.response.adjust.AdjustPayEventPriceDiscount
import io.reactivex.rxjava3.functions.Consumer
import state.TrackingManager
import app.util.GsonHolder

object PayDiscountConsumer : Consumer<List<DispatchContent>> {
    override fun accept(dispatchContentList: List<DispatchContent>) {
        // The short-circuit keeps index 0 from being read on an empty list.
        if (dispatchContentList.isNotEmpty() && !dispatchContentList[0].content.isNullOrBlank()) {
            // A Gson exception becomes null through runCatching, so malformed content skips
            // tracking without failing the subscription.
            val adjustPayEventPriceDiscount: AdjustPayEventPriceDiscount? = runCatching {
                GsonHolder.gson.fromJson(
                    dispatchContentList[0].content, AdjustPayEventPriceDiscount::class.java
                )
            }.getOrNull()
            if (adjustPayEventPriceDiscount != null) {
                TrackingManager.trackPayDiscount(adjustPayEventPriceDiscount)
            }
        }
    }
}
