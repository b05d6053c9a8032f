/*
 * Holds one dialogue-page system message as read by Gson and turns it into a DialogueChatMessage
 * for display. The msg_type and role strings decide the scene, message type and direction of the
 * result. Missing ids, times and content get fallbacks.
 */
package com.privimex.beloved.bean.response.ai

import androidx.annotation.Keep
import app.util.UuidUtils
import chat.message.DialogueChatMessage
import com.google.gson.annotations.SerializedName

/**
 * 对话页 系统消息消息体
 *
 */
@Keep
data class DialogueSysMessage(
    @SerializedName("scene")
    val scene: String?,
    @SerializedName("chat_id")
    val chatId: String?,
    @SerializedName("msg_type")
    val msgType: String?, //msg_type 消息类型:1 普通消息 2 每日消息
    @SerializedName("role")
    val role: String?,
    @SerializedName("content")
    val content: String?,
    @SerializedName("content_type")
    val contentType: String?,
    @SerializedName("content_id")
    val contentId: String?,
    @SerializedName("date")
    val date: String?, //消息所在自然日
    @SerializedName("like_status")
    val likeStatus: String?,
    @SerializedName("message_time")
    val messageTime: Long?, //时间戳（秒）
    @SerializedName("message_ext")
    var messageExt: String?,
) {

    fun isDailyContent(): Boolean {
        return msgType == "2"
    }

    fun isRoleAssistant(): Boolean {
        return role == "assistant" //"assistant" 助手 "user" 用户
    }

    fun getDialogueChatMessage(): DialogueChatMessage {

        // 按 msg_type 确定消息场景与消息类型
        var messageScene = 1

        // Only msg_type "2" and "11" change the scene here. Any other value keeps scene 1 unless
        // the "10" branch below sets it.
        when (msgType) {
            "2" -> {
                messageScene = 4
            }

            "11" -> {
                messageScene = 5
            }
        }

        var messageType = 2

        // The checks run in this order, so "2" gives type 3 whatever the role. Both "1" with a
        // role other than assistant or user and "11" keep type 2.
        if (isDailyContent()) {
            messageType = 3
        } else if (msgType == "1" && role == "assistant") {
            messageType = 2
        }  else if (msgType == "1" && role == "user") {
            messageType = 0
        } else if (msgType == "10") {
            messageType = 1
            messageScene = 6
        }

        return DialogueChatMessage.createDefault().apply {
            // Only msg_type "10" gets direction 1.
            direction = when (msgType) {
                "10" -> 1
                else -> 2
            }
            localId = chatId ?: UuidUtils.randomId()
            // message_time is in seconds, so 5 becomes 5000 ms; null falls back to the current
            // time.
            timestamp = messageTime?.let { it * 1000 } ?: System.currentTimeMillis()
            this.content = this@DialogueSysMessage.content ?: ""
            this.messageType = messageType
            this.messageScene = messageScene
            this.messageExt = this@DialogueSysMessage.messageExt
        }
    }
}
