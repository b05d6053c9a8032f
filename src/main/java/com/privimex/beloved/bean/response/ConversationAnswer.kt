/*
 * Holds one user's answer to a conversation. The extension functions format its creation time and
 * interpret its public flag.
 */
package com.privimex.beloved.bean.response

import com.google.gson.annotations.SerializedName
import com.privimex.beloved.bean.Bean
import app.util.TimeFormats

data class ConversationAnswer(
    val id: Int?,
    val answer: String?,
    val uid: Int?,
    @SerializedName("create_time") val createTime: Int?,
    @SerializedName("is_public") val isPublic: Int?,
) : Bean

/**
 * 答案发表时间
 */
fun ConversationAnswer.getAnswerTime(): String {
    // createTime is in seconds, so 60 becomes 60000 ms. A null value falls back to the current
    // time.
    return TimeFormats.formatDayTimeUpper(
        createTime?.let { it * 1000L } ?: System.currentTimeMillis()
    )
}


/**
 * 是否公开
 */
fun ConversationAnswer?.isPublic(): Boolean {
    // The receiver is nullable, so a null answer counts as not public. Only the value 1 means
    // public.
    if (null == this) {
        return false
    }
    return isPublic != null && isPublic == 1
}
