/*
 * Helpers over PaymentProductListResponse that choose which product list to show (try-out or
 * direct pay) and pick a default, monthly, yearly or selected product from it. They also compute
 * the yearly saving percentage and classify the response by its scene code into tracking labels
 * and flags. Each helper accepts null and returns a neutral value (null, false, 0, -1 or "none")
 * rather than throwing.
 */
package com.privimex.beloved.bean.response

import java.math.BigDecimal
import java.math.RoundingMode

fun getDefaultPaymentProduct(list: List<PaymentProduct>?): PaymentProduct? {
    if (list.isNullOrEmpty()) {
        return null
    }
    return runCatching {
        // The first yearly product wins; otherwise the first element is used, which exists because
        // empty lists already returned null.
        list.firstOrNull { it.isYear() } ?: list[0]
    }.getOrNull()
}

fun getDefaultProductList(
    response: PaymentProductListResponse?
): Pair<List<PaymentProduct>?, Boolean> {
    if (response == null) {
        return null to false
    }
    var isTryOut = false
    // A non-empty try-out list always takes precedence, and the returned flag tells callers which
    // list came back.
    val defaultList = if (response.tryOutProductList.isNullOrEmpty().not()) {
        isTryOut = true
        response.tryOutProductList
    } else {
        response.directPayProductList
    }
    return defaultList to isTryOut
}

// Percentage saved by the yearly product compared with twelve monthly payments
fun getDiscountRate(list: List<PaymentProduct>?, includeDiscount: Boolean = false): Int {
    if (!includeDiscount) {
        return 0
    }
    if (list.isNullOrEmpty()) {
        return 0
    }
    val year = list.firstOrNull { it.isYear() }
    val month = list.firstOrNull { it.isMonth() }
    val priceYear = year?.payPrice?.toDouble() ?: .0
    val priceMonth = month?.payPrice?.toDouble() ?: .0
    return (runCatching {
        var result = .0
        if (priceMonth > 0 && priceYear > 0) {
            // Example: a monthly price of 1000 and a yearly price of 9000 give (12000 - 9000) /
            // 12000 = 0.25, which becomes 25; a yearly price above twelve monthly payments clamps
            // to 0.
            var discountRate = (priceMonth * 12 - priceYear) / (priceMonth * 12)
            if (discountRate <= 0.0) {
                discountRate = 0.0
            }
            result = BigDecimal(discountRate).setScale(2, RoundingMode.HALF_UP)
                .toDouble() * 100
        }
        result
    }.getOrNull() ?: 0.0).toInt()
}

fun getDiscountStyleId(response: PaymentProductListResponse?): Int {
    if (response == null) {
        return -1
    }
    // Scenes without a case here, such as 4 and 6, and a null scene all give -1.
    return when (response.scene) {
        1 -> 10
        2 -> 11
        3 -> 12
        5 -> 13
        7 -> 14
        8 -> 15
        else -> -1
    }
}

fun getDiscountType(response: PaymentProductListResponse?): String {
    if (response == null) {
        return "none"
    }
    return when (response.scene) {
        1 -> "one_time"
        2 -> "old2"
        3 -> "old3"
        4 -> "cancel"
        5 -> "no_trial" // 纯付费流程，无试用，有折扣
        6 -> "regular"
        7 -> "timing1"
        8 -> "timing2"
        else -> "none"
    }
}

fun getMonthPaymentProduct(list: List<PaymentProduct>?): PaymentProduct? {
    if (list.isNullOrEmpty()) {
        return null
    }
    return runCatching {
        // Falls back to the first element when no monthly product exists.
        list.firstOrNull { it.isMonth() } ?: list[0]
    }.getOrNull()
}

fun getProductCount(response: PaymentProductListResponse?): Int {
    if (response == null) {
        return 0
    }
    var count = 0
    if (response.directPayProductList.isNullOrEmpty().not()) {
        // Only non-empty lists are counted, so the result is 0, 1 or 2.
        count++
    }
    if (response.tryOutProductList.isNullOrEmpty().not()) {
        count++
    }
    return count
}

fun getProductList(
    response: PaymentProductListResponse?,
    preferTryOut: Boolean
): Pair<List<PaymentProduct>?, Boolean> {
    if (response == null) {
        return null to false
    }
    var isTryOut = false
    val defaultList = if (preferTryOut) {
        if (response.tryOutProductList.isNullOrEmpty().not()) {
            isTryOut = true
            response.tryOutProductList
        } else {
            response.directPayProductList
        }
    } else {
        if (response.directPayProductList.isNullOrEmpty().not()) {
            response.directPayProductList
        } else {
            isTryOut = true
            response.tryOutProductList
        }
    }
    return defaultList to isTryOut
}

// Falls back to the last yearly product when none is marked as selected
fun getSelectedIndex(list: List<PaymentProduct>?): Int {
    if (list == null) {
        return -1
    }
    var selectedIndex = -1
    var defaultIndex = -1
    list.forEachIndexed { index, data ->
        if (isCurrentSelected(data)) {
            selectedIndex = index
        }
        if (data.isYear()) {
            defaultIndex = index
        }
    }
    if (selectedIndex >= 0) {
        return selectedIndex
    }
    return defaultIndex
}

fun getYearPaymentProduct(list: List<PaymentProduct>?): PaymentProduct? {
    if (list.isNullOrEmpty()) {
        return null
    }
    return runCatching {
        list.firstOrNull { it.isYear() } ?: list[0]
    }.getOrNull()
}

fun hasDiscount(response: PaymentProductListResponse?): Boolean {
    if (response == null) {
        return false
    }
    // Scene 1 counts for isDiscountProduct but not here.
    return (response.scene == 2) || (response.scene == 3) || (response.scene == 5)
}

fun hasTriedOrDefault(response: PaymentProductListResponse?): Boolean {
    if (response == null) {
        return false
    }
    // A null hasTried counts as not tried.
    return response.hasTried == true
}

fun isDiscountProduct(response: PaymentProductListResponse?): Boolean {
    if (response == null) {
        return false
    }
    return (response.scene == 1)
            || (response.scene == 2)
            || (response.scene == 3)
            || (response.scene == 5)
}

fun isHomologous(response: PaymentProductListResponse?): Boolean {
    // A null response compares null with null and so returns true, and so do two null scene
    // fields.
    return response?.scene == response?.originScene
}

fun isNoDiscountProduct(response: PaymentProductListResponse?): Boolean {
    if (response == null) {
        return false
    }
    return response.scene == 6
}
