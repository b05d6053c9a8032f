/*
 * Describes a premium card made of an image, a title and a list of description lines, with an
 * optional image resource id.
 */
package com.privimex.beloved.bean.response.premium

import androidx.compose.runtime.internal.StabilityInferred
import com.google.gson.annotations.SerializedName
import com.privimex.beloved.bean.Bean

@StabilityInferred(parameters = 0)
data class SubscribeStyle19(
    @SerializedName("image")
    var image: String?,
    @SerializedName("title")
    var title: CharSequence?,
    @SerializedName("subscribeItem")
    var desc: List<CharSequence?>?,
    @SerializedName("imageRes")
    var imageRes: Int? = null
) : Bean
