/*
 * Gson-parsed response that carries only a nullable list of dialogue messages.
 */
package com.privimex.beloved.bean.response.ai

import com.google.gson.annotations.SerializedName

data class DialogueChatRep(
    @SerializedName("message_list")
    val messageList: List<DialogueSysMessage>?,
)
