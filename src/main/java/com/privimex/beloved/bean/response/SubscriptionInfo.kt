/*
 * Describes one subscription product from the server by channel product id, type and price, with
 * the price kept as nullable text rather than a number.
 */
package com.privimex.beloved.bean.response

import androidx.compose.runtime.internal.StabilityInferred
import com.google.gson.annotations.SerializedName
import com.privimex.beloved.bean.Bean

@StabilityInferred(parameters = 1)
data class SubscriptionInfo(
    @SerializedName("channel_product_id")
    val channelProductId: String?,
    @SerializedName("type")
    val type: String?,
    @SerializedName("price")
    val price: String?
): Bean
