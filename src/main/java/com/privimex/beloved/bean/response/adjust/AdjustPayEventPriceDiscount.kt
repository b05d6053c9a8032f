/*
 * Holds a Gson-parsed discount rate. The nullable-receiver getter returns 1.0 when the object or
 * its rate is null.
 */
package com.privimex.beloved.bean.response.adjust

import com.google.gson.annotations.SerializedName

data class AdjustPayEventPriceDiscount(
    @SerializedName("discount_rate")
    val discountRate: Double?,
)

fun AdjustPayEventPriceDiscount?.getDiscountRage(): Double {
    if (this == null) {
        return 1.0
    }
    return discountRate ?: 1.0
}
