/*
 * Holds a plain string title and subtitle read from JSON keys title and sub_title; it is not a
 * Bean.
 */
package com.privimex.beloved.bean.response.premium

import androidx.compose.runtime.internal.StabilityInferred
import com.google.gson.annotations.SerializedName

@StabilityInferred(parameters = 0)
data class SubscribeStyle18Item(
    @SerializedName("title")
    var title: String?,
    @SerializedName("sub_title")
    var subTitle: String?
)
