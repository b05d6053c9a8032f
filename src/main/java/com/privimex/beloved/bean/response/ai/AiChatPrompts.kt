/*
 * Holds a Gson-parsed prompt template and its placeholders. getContent puts the stored nickname,
 * then the given text, into the template, and returns the text unchanged if something is missing.
 */
package com.privimex.beloved.bean.response.ai

import com.google.gson.annotations.SerializedName
import app.preferences.UserPreferencesStore

data class AiChatPrompts(
    @SerializedName("nick_placeholder")
    val nickPlaceholder: String?,
    @SerializedName("content_placeholder")
    val contentPlaceholder: String?,
    @SerializedName("prompts")
    val prompts: String?,
){
    fun getContent(text: String): String{
        // The returns inside this inline lambda leave getContent directly, and any exception falls
        // through to return the plain text.
        runCatching {
            var firstResult: String? = null
            if (prompts.isNullOrBlank()) return text
            if (nickPlaceholder.isNullOrBlank().not()) {
                firstResult = prompts?.replace(nickPlaceholder!!, UserPreferencesStore.getNickname(), false)
            }
            if (contentPlaceholder.isNullOrBlank()){
                return firstResult ?: text
            }
            // With no nickname placeholder, firstResult stays null, so the raw text is returned
            // even when a content placeholder exists.
            if (firstResult == null) return text
            // Example: template "Dear N, C", nickname "Ann", text "hi" gives "Dear Ann, hi".
            return firstResult.replace(contentPlaceholder, text, false)
        }
        return text
    }
}
