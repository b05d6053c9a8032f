/*
 * Describes one reminder about a topic content item, parsed by Gson with every field optional.
 * Only remind_type "1" counts as a completed-study reminder.
 */
package com.privimex.beloved.bean.response.ai

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class TopicContentRemind(
    @SerializedName("content_id")
    val contentId: String? = null,
    @SerializedName("content_type")
    val contentType: String? = null,
    @SerializedName("remind_type")
    val remindType: String? = null, //提醒类型
    @SerializedName("remind_id")
    val remindId: String? = null,
) {
    fun isComplete(): Boolean {
        return remindType == "1" // 1 专题学习完成提醒
    }
}
