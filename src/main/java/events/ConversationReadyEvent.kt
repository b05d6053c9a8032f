package events

import com.privimex.beloved.bean.response.ConversationInfoResponse

/**
 * Both partners have answered the conversation.
 */
data class ConversationReadyEvent(val conversation: ConversationInfoResponse)
