/*
 * Response carrying a bind code and its expire_time, both nullable because Gson may leave either
 * unset.
 */
package com.privimex.beloved.bean.response

import com.google.gson.annotations.SerializedName
import com.privimex.beloved.bean.Bean

data class BindCodeResponse(
    @SerializedName("bind_code")
    val bindCode: String?,
    @SerializedName("expire_time")
    val expireTime:Int?
): Bean
