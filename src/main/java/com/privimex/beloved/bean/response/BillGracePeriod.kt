/*
 * Grace-period response fields, plus a check that needs both fields set.
 */
package com.privimex.beloved.bean.response

import com.google.gson.annotations.SerializedName

data class BillGracePeriod(
    @SerializedName("is_bill_grace_period")
    val isBillGracePeriod:Boolean?=null,
    @SerializedName("discount_surplus_time")
    val discountSurplusTime:Long?=null
)

/**
 * True only when the flag is true and discountSurplusTime is above zero; a null bean, null fields
 * or 0 all give false.
 */
fun isGracePeriod(billGracePeriod8: BillGracePeriod? ): Boolean {
    return if (null==billGracePeriod8){
        false
    }else{
        (
                billGracePeriod8.isBillGracePeriod==true &&
                        null!=billGracePeriod8.discountSurplusTime &&
                        billGracePeriod8.discountSurplusTime>0
                )
    }
}
