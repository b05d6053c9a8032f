/*
 * Holds the current user and the partner, mapped from the JSON keys user and other_user, plus
 * fellInLoveTime as an Int.
 */
package com.privimex.beloved.bean.response

import com.google.gson.annotations.SerializedName
import com.privimex.beloved.bean.Bean
import com.privimex.beloved.bean.SingleUser

data class LoverInfo(
        @SerializedName("user")
        val me: SingleUser?,
        @SerializedName("other_user")
        val partner: SingleUser?,
        @SerializedName("fell_in_love_time")
        val fellInLoveTime: Int?
) : Bean
