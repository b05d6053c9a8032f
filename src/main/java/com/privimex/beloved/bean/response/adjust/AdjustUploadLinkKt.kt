package com.privimex.beloved.bean.response.adjust

/**
 * Each check returns false for a null receiver and otherwise compares the exact string code.
 */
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
