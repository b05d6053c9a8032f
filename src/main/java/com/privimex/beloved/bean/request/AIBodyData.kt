/*
 * Gson request body carrying chat messages, a streaming flag and a model name under the annotated
 * JSON keys.
 */
package com.privimex.beloved.bean.request

import ai.model.AiMessage
import com.google.gson.annotations.SerializedName

data class AIBodyData(
    @SerializedName("messages") val messages: List<AiMessage>,
    @SerializedName("stream") val stream: Boolean,
    @SerializedName("model") val model: String
)
