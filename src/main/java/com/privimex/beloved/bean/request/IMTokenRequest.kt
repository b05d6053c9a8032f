/*
 * Request body holding a single flag, serialized as is_refresh.
 */
package com.privimex.beloved.bean.request

import com.google.gson.annotations.SerializedName
import com.privimex.beloved.bean.Bean

data class IMTokenRequest(
    @SerializedName("is_refresh")
    val isRefresh: Boolean
) : Bean
