package events

import com.privimex.beloved.bean.response.ConversationInfoResponse

/**
 * The conversation has one answer so far.
 */
data class OneAnswerEvent(val conversation: ConversationInfoResponse)
