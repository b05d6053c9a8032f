/*
 * Gson-parsed dialogue state: a scene, two existence flags, a message list and attached content.
 * Every field defaults to null.
 */
package com.privimex.beloved.bean.response.ai

import com.google.gson.annotations.SerializedName
import com.privimex.beloved.bean.content.ContentBean

data class DialogueChatInfo(
    @SerializedName("scene")
    val scene: String? = null,
    @SerializedName("history_exist")
    val historyExist: Boolean? = null,
    @SerializedName("today_exist")
    val todayExist: Boolean? = null,
    @SerializedName("message_list")
    val messageList: List<DialogueSysMessage>? = null,
    @SerializedName("content_info")
    val contentBean: ContentBean? = null,
)
