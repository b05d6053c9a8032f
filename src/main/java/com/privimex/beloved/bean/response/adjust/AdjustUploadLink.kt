/*
 * Holds a Gson-parsed link status string. Three nullable-receiver checks each compare that string
 * to one fixed code. If the object or its field is null, every check returns false.
 */
package com.privimex.beloved.bean.response.adjust

import com.google.gson.annotations.SerializedName

data class AdjustUploadLink(
    @SerializedName("adjust_upload_link")
    val adjustUploadLink: String?,
)

fun AdjustUploadLink?.isFirstRegister(): Boolean{
    if (this == null) {
        return false
    }
    return adjustUploadLink == "3"
}

//判断是否主动绑定
fun AdjustUploadLink?.isInitiativeBind(): Boolean{
    if (this == null) {
        return false
    }
    return adjustUploadLink == "1"
}

fun AdjustUploadLink?.isBindSuccess(): Boolean{
    if (this == null) {
        return false
    }
    return adjustUploadLink == "2"
}
