package com.privimex.beloved.bean.response.adjust

/**
 * A null receiver or a missing rate both fall back to 1.0, never null.
 */
fun AdjustPayEventPriceDiscount?.getDiscountRage(): Double {
    if (this == null) {
        return 1.0
    }
    return discountRate ?: 1.0
}
