@file:JvmName("ConversationAnswerKt")

package com.privimex.beloved.bean.response

import app.util.TimeFormats

/**
 * 答案发表时间
 */
fun ConversationAnswer.getAnswerTime(): String {
    // Converts seconds to Long milliseconds, avoiding Int overflow; a null time falls back to now.
    return TimeFormats.formatDayTimeUpper(
        createTime?.let { it * 1000L } ?: System.currentTimeMillis()
    )
}


/**
 * 是否公开
 */
fun ConversationAnswer?.isPublic(): Boolean {
    if (null == this) {
        return false
    }
    return isPublic != null && isPublic == 1
}
