/*
 * Gson-mapped model for one written entry in a conversation, with nullable fields so absent JSON
 * keys stay null.
 */
package app.conversation

import com.google.gson.annotations.SerializedName

data class ConversationOtherWrittenBean(

    @field:SerializedName("id")
    val id: Int? = null,

    @field:SerializedName("title")
    val title: String? = null,
    @field:SerializedName("nick_name")
    val nickName: String? = null,

    @field:SerializedName("answer")
    val answer: String? = null,

    var isLocked: Boolean? = null
)
