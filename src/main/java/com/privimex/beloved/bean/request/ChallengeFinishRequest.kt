/*
 * Gson request body for finishing a challenge, where challenge_id, image and finish_time are
 * required. desc and place default to empty strings and are written through
 * StringIgnoreEmptySerializerAdapter instead of Gson's default string handling.
 */
package com.privimex.beloved.bean.request

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.privimex.beloved.adapter.StringIgnoreEmptySerializerAdapter
import com.privimex.beloved.bean.Bean

data class ChallengeFinishRequest(
    @SerializedName("challenge_id")
    val challengeId: Int,
    val image: String,
    @JsonAdapter(StringIgnoreEmptySerializerAdapter::class) val desc: String = "",
    @SerializedName("finish_time") val finishTime: Int,
    @JsonAdapter(StringIgnoreEmptySerializerAdapter::class) val place: String = "",
) : Bean
