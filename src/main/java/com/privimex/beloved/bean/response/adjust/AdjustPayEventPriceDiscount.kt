package com.privimex.beloved.bean.response.adjust

import com.google.gson.annotations.SerializedName

/**
 * Gson fills discountRate; it stays null when the JSON lacks discount_rate.
 */
data class AdjustPayEventPriceDiscount(
    @SerializedName("discount_rate")
    val discountRate: Double?,
)
