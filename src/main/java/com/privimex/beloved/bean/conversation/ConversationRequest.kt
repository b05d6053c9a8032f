/*
 * Carries one nullable conversation_id for a Gson-serialized request body.
 */
package com.privimex.beloved.bean.conversation

import com.google.gson.annotations.SerializedName

data class ConversationRequest(
    @SerializedName("conversation_id")
    val conversationId: Int?
)
