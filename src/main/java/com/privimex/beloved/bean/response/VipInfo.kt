/*
 * Holds a user's VIP state as read from JSON by Gson, with times and the subscription flag kept as
 * integers.
 */
package com.privimex.beloved.bean.response

import com.google.gson.annotations.SerializedName
import com.privimex.beloved.bean.Bean

data class VipInfo(
    @SerializedName("is_vip") val isVip: Boolean?,
    @SerializedName("begin_time") val beginTime: Int?,
    @SerializedName("end_time") val endTime: Int?,
    val type: Int?,
    @SerializedName("extra_data") val extraData: String?,
    @SerializedName("is_subscriptions") val isSubscriptions: Int?,
    @SerializedName("has_subscription_history") val hasSubscriptionHistory : Boolean? = false
) : Bean {
    companion object {
        /**
         * Builds a non-VIP value with zeros and an empty extra string, while
         * hasSubscriptionHistory keeps its default of false.
         */
        fun newDefaultInstance(): VipInfo {
            return VipInfo(
                isVip = false,
                beginTime = 0,
                endTime = 0,
                type = 0,
                extraData = "",
                isSubscriptions = 0,
            )
        }
    }

    /**
     * True only when isSubscriptions equals 1; null, 0 or any other number gives false.
     */
    fun isActiveSubscription() = isSubscriptions != null && isSubscriptions == 1

}
