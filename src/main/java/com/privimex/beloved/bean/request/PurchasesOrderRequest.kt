/*
 * Request body for creating a purchase order, serialized by Gson with each property mapped to a
 * snake_case JSON key through @SerializedName. The companion factory is the shown way to build
 * one: it fixes the payment channel and copies every other argument unchanged, so price, trial
 * days and token are not validated here.
 */
package com.privimex.beloved.bean.request

import com.google.gson.annotations.SerializedName
import com.privimex.beloved.bean.Bean

/**
 * @Title: PurchasesOrderRequest
 * @Description: 创建订单请求参数封装类，可根据要求创建不同渠道下的订单
 */
data class PurchasesOrderRequest(
    /**
     * 支付渠道类型
     */
    @SerializedName(value = "payment_channel")
    val paymentChannel: Int,

    /**
     * 用户标识
     */
    @SerializedName(value = "identifier")
    val identifier: String,

    /**
     * 商品的id
     */
    @SerializedName(value = "product_id")
    val productId: String,

    /**
     * 抵扣类型
     */
    @SerializedName(value = "deduction_type")
    val deductionType: Int,

    /**
     * 试用天数
     */
    @SerializedName(value = "try_out_days")
    val tryOutDays: Int,

    /**
     * 商品价格
     */
    @SerializedName(value = "price")
    val price: Int,

    /**
     * 支付成功后返回的token
     */
    @SerializedName(value = "purchase_token")
    val purchaseToken: String,

    /**
     * 支付来源
     */
    @SerializedName(value = "source")
    val source: String?,

    /**
     * 外部账户id
     */
    @SerializedName(value = "external_account_id")
    val externalAccountId: String,
) : Bean {
    /**
     * Because source has a default but externalAccountId comes after it, a caller can only leave
     * source out by passing externalAccountId as a named argument.
     */
    companion object {
        /**
         * 创建谷歌支付渠道的订单请求，支付来源默认为空字符串
         */
        fun newGooglePurchasesOrderRequestInstance(
            identifier: String,
            productId: String,
            deductionType: Int,
            tryOutDays: Int,
            price: Int,
            purchaseToken: String,
            source: String? = "",
            externalAccountId: String,
        ): PurchasesOrderRequest {
            // paymentChannel is always 1 here; an explicit null source is passed through as null
            // rather than replaced by the empty-string default.
            return PurchasesOrderRequest(
                paymentChannel = 1,
                identifier = identifier,
                productId = productId,
                deductionType = deductionType,
                tryOutDays = tryOutDays,
                price = price,
                purchaseToken = purchaseToken,
                source = source,
                externalAccountId = externalAccountId,
            )
        }
    }
}
