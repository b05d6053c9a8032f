package com.privimex.beloved.bean.request

import com.google.gson.annotations.SerializedName

/**
 * @Title: PwdChangeRequest
 */
data class PwdChangeRequest(
    @SerializedName(value = "old_password")
    val currentPassword: String? = null,
    @SerializedName(value = "new_password")
    val newPassword: String? = null
)
