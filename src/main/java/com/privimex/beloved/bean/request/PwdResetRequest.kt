package com.privimex.beloved.bean.request

import com.google.gson.annotations.SerializedName

/**
 * @Title: PwdResetRequest
 */
data class PwdResetRequest(
    @SerializedName(value = "email")
    val email: String? = null,
    @SerializedName(value = "code")
    val code: String? = null,
    @SerializedName(value = "password")
    val password: String? = null
)
