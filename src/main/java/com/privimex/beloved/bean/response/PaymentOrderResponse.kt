/*
 * Holds a payment order parsed by Gson, which maps the snake_case JSON keys onto nullable
 * properties, so any missing field is null. newInstance builds an order that carries only its
 * UUID.
 */
package com.privimex.beloved.bean.response

import com.google.gson.annotations.SerializedName
import com.privimex.beloved.bean.Bean

data class PaymentOrderResponse(
    val id: Int?,
    @SerializedName("order_num")
    val orderNum: String?,
    @SerializedName("order_uuid")
    val orderUUID: String?,
    @SerializedName("product_info")
    val productInfo: String?,
    val sid: Int?,
    val uid: Int?,
    val lid: Int?,
    @SerializedName("product_price")
    val productPrice: Int?,
    @SerializedName("discount_price")
    val discountPrice: Int?,
    val price: Int?,
    @SerializedName("product_type")
    val productType: Int?,
    @SerializedName("payment_channel")
    val paymentChannel: Int?,
    val state: Int?,
    @SerializedName("create_time")
    val createTime: Int?,
) : Bean{
    companion object{
        fun newInstance(orderUUID: String):PaymentOrderResponse{
            // Arguments are positional, so orderUUID must stay third; adding or reordering a
            // property means updating this call.
            return PaymentOrderResponse(null,null,orderUUID,null,null,null,null,null,null,null,null,null,null,null)
        }
    }
}
