/*
 * Wraps the remind_list array of reminders, which is null when the key is absent.
 */
package com.privimex.beloved.bean.response.ai

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class TopicContentRemindRep(
    @SerializedName("remind_list")
    val remindList: MutableList<TopicContentRemind>? = null
)
