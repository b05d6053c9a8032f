/*
 * Holds Gson-parsed welcome text and an optional prompt template. A fixed greeting replaces null
 * or blank text, and getContent returns the input unchanged when there is no template.
 */
package com.privimex.beloved.bean.response.ai

import com.google.gson.annotations.SerializedName

data class AiChatWelcomeMessage(
    @SerializedName("welcome_message")
    val welcomeMessage: String?,
    @SerializedName("prompts")
    val prompts: AiChatPrompts?,
){
    fun getWelcomeMessageStr(): String{
        return if (welcomeMessage.isNullOrBlank()) {
            "How can I assist you today?"
        }else welcomeMessage
    }
    fun getContent(text: String): String{
        if (prompts == null) return text
        return prompts.getContent(text)
    }
}
