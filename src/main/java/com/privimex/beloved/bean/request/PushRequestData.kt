/*
 * Gson request body carrying one nullable push_status integer.
 */
package com.privimex.beloved.bean.request

import com.google.gson.annotations.SerializedName

data class PushRequestData(
    @SerializedName("push_status")
    val pushStatus:Int?
)
