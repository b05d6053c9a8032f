/*
 * Holds one payment product parsed from JSON and derives display values from it. Prices stay as
 * integers: the original price is price, the pay price subtracts discountPrice from it, and the
 * discount percentage compares the two. The content string is parsed into PaymentProductContent on
 * every access, and that result decides the product period ahead of the numeric productType
 * fallback. Formatting or parsing failures return "0", 0.0 or null instead of throwing.
 */
package com.privimex.beloved.bean.response

import app.extensions.ResourceUtils.formatPrice
import app.util.GsonHolder
import com.google.gson.annotations.SerializedName
import com.privimex.beloved.bean.Bean
import com.privimex.beloved.bean.premium.PaymentProductPriceInfo
import java.math.BigDecimal
import java.math.RoundingMode

data class PaymentProduct(
    @SerializedName("id")
    val id: Int?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("profile")
    val profile: String?,
    @SerializedName("type")
    val type: Int?,
    @SerializedName("content")
    val content: String?,
    @SerializedName("identity")
    val identity: String?,
    @SerializedName("state")
    val state: Int?,
    @SerializedName("price")
    var price: Int?,
    @SerializedName("payment_channel")
    val paymentChannel: Int?,
    @SerializedName("sort")
    val sort: Int?,
    @SerializedName("discount_price")
    var discountPrice: Int?,
    @SerializedName("discount_start_time")
    val discountStartTime: Int?,
    @SerializedName("discount_end_time")
    val discountEndTime: Int?,
    @SerializedName("start_version")
    val startVersion: Int?,
    @SerializedName("start_time")
    val startTime: Int?,
    @SerializedName("end_time")
    val endTime: Int?,
    @SerializedName("serve_period")
    val servePeriod: Int?,
    @SerializedName("channel_product_id")
    val channelProductId: String?,
    @SerializedName("channel_product_type")
    val channelProductType: Int?,
    @SerializedName("no_discount_product_id")
    val noDiscountProductId: String?,

    var hasTried: Boolean? = false,
    var isSelected: Boolean = false,
    @SerializedName("priceInfo")
    var priceInfo: PaymentProductPriceInfo? = null,
    @SerializedName("productType")
    var productType: Int? = null,
    @SerializedName("selectedProductType")
    var selectedProductType: Int? = null,
    @SerializedName("currencyCode")
    var currencyCode: String? = null,
    @SerializedName("usd_price")
    var usdPrice: Int? = null,
    // 整串最终展示金额
    @SerializedName("finalFormattedPrice")
    var finalFormattedPrice: String? = null
) : Bean {

    // ---- 规则：一律使用 price（原价）----
    val originalPrice: Int
        get() = price ?: 0

    private val originalPriceD: Double
        get() = originalPrice.toDouble()

    val originalPriceStr: String
        get() = runCatching {
            formatPrice(originalPriceD)
        }.getOrElse { "0" }

    // 实付价：原价减折扣价，结果不为正时退回原价
    val payPrice: Int
        get() {
            // discountPrice is treated as an amount taken off, not as a sale price. For example,
            // price 1000 and discountPrice 200 give 800, while a discountPrice of 1000 or more
            // makes p not positive and charges the full 1000.
            val p = (price ?: 0) - (discountPrice ?: 0)
            return if (p > 0) p else (price ?: 0)
        }
    val payPriceD: Double
        get() = payPrice.toDouble()
    val payPriceStr: String
        get() = runCatching { formatPrice(payPriceD) }.getOrElse { "0" }

    // ---- 规则：折扣率（按原价与实付价计算，百分比）----
    private val discountRate: Double
        get() = runCatching {
            val orig = originalPriceD
            val pay = payPriceD
            // The guard avoids dividing by zero when price is missing or zero, and reports no
            // discount.
            if (orig <= 0.0) {
                0.0
            } else {
                (1.0f - pay / orig).let { if (it > 0) it.toDouble() else 0.0 }
                    .let { BigDecimal(it) }.setScale(2, RoundingMode.HALF_UP)
                    .toDouble() * 100.0
            }
        }.getOrDefault(0.0)

    // toInt truncates toward zero, and a rate below 1 yields an empty string, so no "0" label is
    // shown.
    val discountRateStr: String
        get() = discountRate.toInt().let { if (it > 0) it.toString() else "" }

    // The JSON is parsed again on each read, so getProductTypeStr can parse it up to three times.
    // A blank string or malformed JSON gives null, which sends the period checks to productType.
    val paymentProductContent: PaymentProductContent?
        get() = if (this.content == null || this.content.isBlank()) {
            null
        } else {
            runCatching {
                GsonHolder.gson.fromJson(
                    this.content,
                    PaymentProductContent::class.java
                )
            }.getOrNull()
        }

    fun isOneTime(): Boolean {
        return paymentProductContent?.isOneTime() ?: (productType == 10)
    }

    fun isWeek(): Boolean {
        return paymentProductContent?.isWeek() ?: (productType == 3)
    }

    fun isMonth(): Boolean {
        return paymentProductContent?.isMonth() ?: (productType == 2)
    }

    fun isYear(): Boolean {
        return paymentProductContent?.isYear() ?: (productType == 1)
    }

    // The year check runs first, so it wins if several checks are true. One-time and unknown
    // products give "".
    fun getProductTypeStr(): String {
        return if (isYear()) {
            "1"
        } else if (isMonth()) {
            "2"
        } else if (isWeek()) {
            "3"
        } else {
            ""
        }
    }

    val productId: String?
        get() {
            return channelProductId
        }

}
