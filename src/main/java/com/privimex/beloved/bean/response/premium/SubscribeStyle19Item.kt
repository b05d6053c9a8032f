/*
 * Pairs a title string with a list of description strings read from JSON keys title and desc.
 */
package com.privimex.beloved.bean.response.premium

import androidx.compose.runtime.internal.StabilityInferred
import com.google.gson.annotations.SerializedName
import com.privimex.beloved.bean.Bean

@StabilityInferred(parameters = 0)
data class SubscribeStyle19Item(
    @SerializedName("title")
    var title: String?,
    @SerializedName("desc")
    var desc: List<String?>?
) :Bean
