/*
 * Feedback body pairing contact and content text with optional images and a conversation id.
 */
package com.privimex.beloved.bean.request

import com.privimex.beloved.bean.Bean

data class FeedbackRequest(
    val contact: String,
    val content: String,
    val images: List<String>? = null,
    val conversationId: Int? = null
) : Bean
