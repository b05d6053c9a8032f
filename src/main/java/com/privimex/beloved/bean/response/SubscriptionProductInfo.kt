/*
 * Gson-mapped pair of product id and expiry time; both stay null when the JSON omits them.
 */
package com.privimex.beloved.bean.response

import com.google.gson.annotations.SerializedName

data class SubscriptionProductInfo(
    @SerializedName("product_id")
    val productId: String? = null,
    @SerializedName("expire_time")
    val expireTime: Int? = null,
)
