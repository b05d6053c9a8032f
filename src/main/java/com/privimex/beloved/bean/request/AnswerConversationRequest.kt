/*
 * Gson answer request body where id and answer are required, while isWelcomeContent and source are
 * mutable and nullable.
 */
package com.privimex.beloved.bean.request

import com.google.gson.annotations.SerializedName
import com.privimex.beloved.bean.Bean

data class AnswerConversationRequest(
    val id: Int,
    val answer: String,
    @SerializedName("is_welcome_content")
    var isWelcomeContent: Int?,
    @SerializedName("source")
    var source: String? = null
) : Bean
