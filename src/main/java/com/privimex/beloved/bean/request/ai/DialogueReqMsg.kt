/*
 * Describes one chat message by scene, type, role and content, all nullable strings, while time,
 * content type and content id default to null when omitted.
 */
package com.privimex.beloved.bean.request.ai

import com.google.gson.annotations.SerializedName

data class DialogueReqMsg(
    //场景
    @SerializedName("scene")
    val scene: String?,
    //消息类型
    @SerializedName("msg_type")
    val msgType: String?,
    //角色
    @SerializedName("role")
    val role: String?,
    //消息内容
    @SerializedName("content")
    val content: String?,
    //消息时间
    @SerializedName("message_time")
    val messageTime: String? = null,
    //消息内容类型
    @SerializedName("content_type")
    val contentType: String? = null,
    //消息内容id
    @SerializedName("content_id")
    val contentId: String? = null
) {
    /**
     * String values for the role field, telling assistant messages from user messages.
     */
    companion object {
        const val ROLE_ASSISTANT = "assistant"
        const val ROLE_USER = "user"
    }
}
