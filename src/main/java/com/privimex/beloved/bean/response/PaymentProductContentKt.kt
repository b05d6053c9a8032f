/*
 * Null-safe extensions on PaymentProductContent; a null receiver counts as neither direct-pay nor
 * trial.
 */
package com.privimex.beloved.bean.response

fun PaymentProductContent?.isDirectPayProduct(): Boolean {
    return this?.deductionType == 1
}

fun PaymentProductContent?.isTryOutProduct(): Boolean {
    return this?.deductionType == 0
}

/**
 * Order tried: tryOutDays, then defaultDays, then 7.
 */
fun PaymentProductContent?.getTryDaysOrDefault(defaultDays: Int? = null): Int {
    if (this == null) return defaultDays ?: 7
    return this.tryOutDays ?: (defaultDays ?: 7)
}
