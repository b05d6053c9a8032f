package com.privimex.beloved.bean.response.adjust

import com.google.gson.annotations.SerializedName

/**
 * Raw string code read by the isFirstRegister, isInitiativeBind and isBindSuccess extensions.
 */
data class AdjustUploadLink(
    @SerializedName("adjust_upload_link")
    val adjustUploadLink: String?,
)
