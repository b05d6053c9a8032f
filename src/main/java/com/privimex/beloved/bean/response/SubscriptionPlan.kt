/*
 * Holds a subscription record deserialized by Gson and turns it into a BelovedPremiumBean for
 * display. The conversion picks a title from the product period, formats the end date and shows
 * the price with a currency-adjusted symbol.
 */
package com.privimex.beloved.bean.response

import app.extensions.ResourceUtils.formatPrice
import app.extensions.replaceCurrencySymbol
import app.subscription.BelovedPremiumBean
import app.util.TimeFormats.formatMonthDaySpaced
import com.google.gson.annotations.SerializedName

data class SubscriptionPlan(
    @SerializedName("channel_product_id")
    val channelProductId: String? = null,
    @SerializedName("ent_time")
    val endTime: Long? = null,
    @SerializedName("product_info")
    var productInfo: PaymentProduct? = null,
    @SerializedName("purchase_token")
    val purchaseToken: String? = null,
    @SerializedName("order_uuid")
    val orderUuid: String? = null,
    @SerializedName("is_owner_subscription")
    val isOwnerSubscription: Boolean? = null,
    @SerializedName("show_floating_window")
    val showFloatingWindow: Boolean? = null,
    @SerializedName("show_button")
    val showButton: Boolean? = null,
    var cancelProductInfo: PaymentProduct? = null
)

fun SubscriptionPlan?.toBelovedPremiumBean(): BelovedPremiumBean? {
    if (this == null) return null
    /**
     * Year is checked first, so a product that reports several periods gets the yearly title. An
     * absent product, or one matching no period, also falls back to the yearly title.
     */
    val title = when {
        productInfo?.isYear() == true -> "12 month subscription"
        productInfo?.isMonth() == true -> "1 month subscription"
        productInfo?.isWeek() == true -> "1 week subscription"
        else -> "12 month subscription"
    }
    // endTime is in seconds
    val endDate = formatMonthDaySpaced(endTime?.let { it * 1000L })
    /**
     * A missing or non-positive pay price shows as "\$0" before the currency symbol is replaced,
     * so payPrice 0 and payPrice -5 read the same.
     */
    val payPrice = productInfo?.payPrice ?: 0
    val price = (if (payPrice > 0) "\$" + formatPrice(payPrice.toDouble()) else "\$0")
        .replaceCurrencySymbol(getCurrencyCodeOrDefault(productInfo))
    return BelovedPremiumBean(title, endDate, price, isOwnerSubscription)
}
