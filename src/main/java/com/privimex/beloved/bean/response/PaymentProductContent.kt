/*
 * Holds a product's display text, deduction mode and numeric type, with helpers that read the type
 * code and the trial length.
 */
package com.privimex.beloved.bean.response

import com.google.gson.annotations.SerializedName
import com.privimex.beloved.bean.Bean

/**
 * 支付商品内容
 */
data class PaymentProductContent(
    @SerializedName("title")
    val title: String?,
    @SerializedName("sub_title")
    val subTitle: String?,
    @SerializedName("desc")
    val desc: String?,
    @SerializedName("deduction_type")
    var deductionType: Int?,// 0：试用扣款 1：直接购买
    @SerializedName("try_out_days")
    val tryOutDays: Int?,//试用天数
    @SerializedName("type")
    val type: Int?//商品类型 周 月 年...
) : Bean {

    /**
     * Falls back to 7 days when tryOutDays is null.
     */
    val tryDays: Int
        get() = tryOutDays ?: 7

    /**
     * Each type check returns false when type is null; the checks test codes 1, 2, 3 and 10.
     */
    fun isYear(): Boolean {
        return type != null && type == 1
    }

    fun isMonth(): Boolean {
        return type != null && type == 2
    }

    fun isWeek(): Boolean {
        return type != null && type == 3
    }

    fun isOneTime(): Boolean {
        return type != null && type == 10
    }

}
