/*
 * Gson request body for updating the challenge with the given id. Every other field has a default,
 * an empty string or 0, and its own adapter: StringIgnoreEmptySerializerAdapter for the strings
 * and IntIgnoreZeroSerializerAdapter for finish_time. A caller can therefore pass only id and the
 * fields it sets.
 */
package com.privimex.beloved.bean.request

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.privimex.beloved.adapter.IntIgnoreZeroSerializerAdapter
import com.privimex.beloved.adapter.StringIgnoreEmptySerializerAdapter
import com.privimex.beloved.bean.Bean

data class ChallengeUpdateRequest(
    val id: Int,
    @JsonAdapter(StringIgnoreEmptySerializerAdapter::class) val image: String = "",
    @JsonAdapter(StringIgnoreEmptySerializerAdapter::class) val desc: String = "",
    @JsonAdapter(IntIgnoreZeroSerializerAdapter::class)
    @SerializedName("finish_time") val finishTime: Int = 0,
    @JsonAdapter(StringIgnoreEmptySerializerAdapter::class) val place: String = "",
) : Bean
