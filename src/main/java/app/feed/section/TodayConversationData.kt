/*
 * Feed item pairing a non-null TodayType with one Conversation, equal to another only when both
 * the type and the conversation match.
 */
package app.feed.section

import com.privimex.beloved.bean.response.Conversation

class TodayConversationData(override val type: TodayType, val conversation: Conversation) : TodayData(type) {
    /**
     * Matching needs the same subclass, so another TodayData kind with equal fields is never
     * equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TodayConversationData) return false

        if (type != other.type) return false
        if (conversation != other.conversation) return false

        return true
    }

    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + conversation.hashCode()
        return result
    }

    override fun toString(): String {
        return "TodayConversationData(type=$type, conversation=$conversation)"
    }


}
