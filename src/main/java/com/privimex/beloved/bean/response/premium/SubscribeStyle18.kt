/*
 * Describes a premium subscription card built from an image string, title and subtitle text, plus
 * an optional image resource id that defaults to null.
 */
package com.privimex.beloved.bean.response.premium

import androidx.compose.runtime.internal.StabilityInferred
import com.google.gson.annotations.SerializedName
import com.privimex.beloved.bean.Bean

/**
 * All fields are var, so the card can be changed after it is built.
 */
@StabilityInferred(parameters = 0)
data class SubscribeStyle18(
    @SerializedName("image")
    var image: String?,
    @SerializedName("title")
    var title: CharSequence?,
    @SerializedName("sub_title")
    var subTitle: CharSequence?,
    @SerializedName("imageRes")
    var imageRes: Int? = null
): Bean
