/*
 * Body of an order-creation request, serialized with snake_case keys; the factory sets both
 * channels to 1 for Google purchases.
 */
package com.privimex.beloved.bean.request

import com.google.gson.annotations.SerializedName
import com.privimex.beloved.bean.Bean

data class PaymentOrderRequest(
    @SerializedName("product_id")
    val productId: Int,
    @SerializedName("product_channel")
    val productChannel: Int,
    @SerializedName("payment_channel")
    val paymentChannel: Int,
    val source: String?
) : Bean {
    companion object {
        /**
         * A null source becomes an empty string, so this factory never produces a null source.
         */
        fun newGooglePaymentOrderRequestInstance(
            productId: Int,
            source: String? = ""
        ) = PaymentOrderRequest(
            productId = productId,
            productChannel = 1,
            paymentChannel = 1,
            source = source ?: ""
        )
    }
}
