/*
 * Groups direct-pay and trial product lists with a numeric scene code; every property is nullable.
 */
package com.privimex.beloved.bean.response

import com.google.gson.annotations.SerializedName
import com.privimex.beloved.bean.Bean

data class PaymentProductInfo(
    @SerializedName("direct_pay_product_list")
    val directPayProductList: List<PaymentProduct>? = null,
    @SerializedName("try_out_product_list")
    val tryOutProductList: List<PaymentProduct>? = null,
    @SerializedName("scene")
    val scene: Int? = null,
) : Bean {
}
