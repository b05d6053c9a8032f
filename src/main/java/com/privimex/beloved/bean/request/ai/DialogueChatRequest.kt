/*
 * Wraps the message list that Gson writes as message_list, and the list itself may be null.
 */
package com.privimex.beloved.bean.request.ai

import com.google.gson.annotations.SerializedName

data class DialogueChatRequest(
    @SerializedName("message_list")
    val messageList: List<DialogueReqMsg>?
)
