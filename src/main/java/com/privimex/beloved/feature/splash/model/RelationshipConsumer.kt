/*
 * Parses the first dispatch entry into a RelationshipResponse and reports it to TrackingManager.
 * Unlike the sibling consumers, tracking still runs with null when the content is blank or fails
 * to parse. Only an empty list skips it.
 */
package com.privimex.beloved.feature.splash.model

import com.privimex.beloved.bean.response.DispatchContent
import com.privimex.beloved.bean.response.RelationshipResponse
import io.reactivex.rxjava3.functions.Consumer
import state.TrackingManager
import app.util.GsonHolder

object RelationshipConsumer : Consumer<List<DispatchContent>> {
    override fun accept(dispatchContentList: List<DispatchContent>){
        if (dispatchContentList.isNotEmpty()) {
            var response: RelationshipResponse? = null
            if (!dispatchContentList[0].content.isNullOrBlank()) {
                response = runCatching {
                    GsonHolder.gson.fromJson(
                        dispatchContentList[0].content, RelationshipResponse::class.java
                    )
                }.getOrNull()
            }
            TrackingManager.trackRelationship(response)
        }
    }
}
