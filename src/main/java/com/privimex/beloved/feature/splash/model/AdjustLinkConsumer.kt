/*
 * Parses the first dispatch entry's JSON content into an AdjustUploadLink and passes it to
 * TrackingManager. Entries after the first are ignored.
 */
package com.privimex.beloved.feature.splash.model

import com.privimex.beloved.bean.response.DispatchContent
import com.privimex.beloved.bean.response.adjust.AdjustUploadLink
import io.reactivex.rxjava3.functions.Consumer
import state.TrackingManager
import app.util.GsonHolder

object AdjustLinkConsumer : Consumer<List<DispatchContent>> {
    override fun accept(adjustLinkList: List<DispatchContent>) {
        if (adjustLinkList.isNotEmpty() && !adjustLinkList[0].content.isNullOrBlank()) {
            // runCatching turns a Gson parse exception into null, so malformed content skips
            // tracking instead of reaching the error consumer.
            val adjustUploadLink: AdjustUploadLink? = runCatching {
                GsonHolder.gson.fromJson(
                    adjustLinkList[0].content, AdjustUploadLink::class.java
                )
            }.getOrNull()
            if (adjustUploadLink != null) {
                TrackingManager.trackAdjustLink(adjustUploadLink)
            }
        }
    }
}
