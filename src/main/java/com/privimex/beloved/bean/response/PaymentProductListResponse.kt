/*
 * Gson-mapped payment response with a direct-pay list, a try-out list, a tried flag, and current
 * and origin scene codes, which the sibling helpers read.
 */
package com.privimex.beloved.bean.response

import com.google.gson.annotations.SerializedName
import com.privimex.beloved.bean.Bean

data class PaymentProductListResponse(
    @SerializedName("direct_pay_product_list")
    val directPayProductList: List<PaymentProduct>? = null,
    @SerializedName("try_out_product_list")
    val tryOutProductList: List<PaymentProduct>? = null,
    @SerializedName("has_tried")
    val hasTried: Boolean?,
    @SerializedName("scene")
    val scene: Int?,
    @SerializedName("origin_scene")
    val originScene: Int?
): Bean
