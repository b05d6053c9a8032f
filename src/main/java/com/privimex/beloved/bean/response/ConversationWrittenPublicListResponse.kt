/*
 * Pairs a total count with a results list of ConversationOtherWrittenBean items, both nullable.
 */
package com.privimex.beloved.bean.response

import com.privimex.beloved.bean.Bean
import app.conversation.ConversationOtherWrittenBean

data class ConversationWrittenPublicListResponse(
    val total: Int?,
    val results: List<ConversationOtherWrittenBean>?,
) : Bean
