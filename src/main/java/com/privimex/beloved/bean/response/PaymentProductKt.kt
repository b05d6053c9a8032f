/*
 * Null-safe helpers that turn a PaymentProduct into display and tracking values: trial
 * eligibility, period label, currency symbol, deduction type, selection state and price strings.
 * The price helpers scale a stored amount down by 100 and format it with BigDecimal. On null or
 * non-positive input they return an empty string, "0" or "$" instead of failing.
 */
package com.privimex.beloved.bean.response

import com.privimex.beloved.bean.response.adjust.getDiscountRage
import state.TrackingManager
import java.math.RoundingMode

fun canTrial(product: PaymentProduct?): Boolean {
    if (product == null) {
        return false
    }
    // hasTried must be exactly false, so a null hasTried blocks the trial just as true does.
    return product.hasTried == false && product.paymentProductContent.isTryOutProduct()
}

fun getAdjustPrice(product: PaymentProduct?): String {
    // getUsdPrice already falls back to payPrice, so the rate from TrackingManager.payDiscount
    // scales whichever price is positive.
    val price = getUsdPrice(product) * TrackingManager.payDiscount.getDiscountRage()
    if (price <= 0) {
        return ""
    }
    // Rounds up at two decimals, so any fraction past the second place pushes the shown price up;
    // a formatting failure yields an empty string.
    return runCatching {
        (price / 100).toString().toBigDecimal().setScale(2, RoundingMode.UP).stripTrailingZeros()
            .toPlainString()
    }.getOrNull().orEmpty()
}

fun getAttributeValue(product: PaymentProduct?): String {
    if (product == null) {
        return "none"
    }
    return when {
        product.isYear() -> "year"
        product.isMonth() -> "month"
        product.isWeek() -> "week"
        else -> "none"
    }
}

fun getCurrencyCodeOrDefault(product: PaymentProduct?): String {
    if (product == null) {
        return "$"
    }
    if (product.currencyCode.isNullOrBlank()) {
        return "$"
    }
    return product.currencyCode ?: "$"
}

fun getDeductionType(product: PaymentProduct?): Int {
    return product?.paymentProductContent?.deductionType ?: -1
}

fun getPromotionPrice(product: PaymentProduct?, yearly: Boolean = false): String {
    if (product == null) {
        return ""
    }
    if (product.payPriceD <= 0) {
        return "0"
    }
    // Example: a payPriceD of 4800 with yearly false gives 4800 / 12 / 2 / 100 = 2, shown as "2";
    // with yearly true the divisor is 365 instead of 12.
    return runCatching {
        (product.payPriceD / (if (yearly) 365 else 12) / 2 / 100).toString().toBigDecimal()
            .setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString()
    }.getOrDefault("0")
}

fun getPromotionPriceByMonth(product: PaymentProduct?): String {
    if (product == null) {
        return ""
    }
    if (product.payPriceD <= 0) {
        return "0"
    }
    // Rounds down rather than half up, so 25.999 shows as "25.99".
    return runCatching {
        (product.payPriceD / 2 / 100).toString().toBigDecimal()
            .setScale(2, RoundingMode.DOWN).stripTrailingZeros().toPlainString()
    }.getOrDefault("0")
}

fun getUsdPrice(product: PaymentProduct?): Int {
    if (product == null) {
        return 0
    }
    val price = product.usdPrice ?: 0
    if (price <= 0) {
        // A null or non-positive usdPrice falls back to payPrice, which may itself be zero or
        // negative.
        return product.payPrice
    }
    return price
}

fun isCurrentSelected(product: PaymentProduct?): Boolean {
    if (product == null
        || product.productType == null
        || product.selectedProductType == null
    ) {
        return false
    }
    val productType = product.productType ?: 0
    val selectedProductType = product.selectedProductType ?: 0
    // Both types must be positive and equal, so two products that both carry 0 are not treated as
    // selected.
    if (productType > 0 && selectedProductType > 0 && productType == selectedProductType) {
        return true
    }
    return false
}
