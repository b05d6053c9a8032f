/*
 * Wraps one AI chat message with mutable pin, mute, archive and dispatch state, and exposes
 * read-only views computed from the message's fields. Each getter recomputes from the current
 * message on every access, with fixed fallbacks for missing values.
 */
package message

import chat.AIChatMessage
import com.privimex.beloved.bean.response.DispatchContent

class MessageState(
    val message: AIChatMessage,
    var isPinned: Boolean = false,
    var isMuted: Boolean = false,
    var isArchived: Boolean = false,
    var dispatchContents: List<DispatchContent>? = null
) {

    /**
     * A missing context id becomes -1.
     */
    val messageId: Long
        get() = message.contextMessageId ?: -1L

    // Falls back to the hint content when the text is blank
    val displayText: String
        get() {
            // Blank content such as spaces is treated as null, so the elvis chain moves on to the
            // hint content and then to an empty string.
            val text = if (message.content.isBlank()) {
                null
            } else {
                message.content
            }
            return text ?: message.hiltContent ?: ""
        }

    val createdAt: Long?
        get() = message.rowId

    val sequence: Long
        get() = message.messageId

    val sourceId: Int
        get() = message.messageScene ?: -1

    // Messages carrying dispatch contents use view type 3
    val viewType: Int
        get() = when {
            // A null list and an empty list both keep the message's own type.
            dispatchContents.isNullOrEmpty() -> message.messageType

            else -> 3
        }

    val status: Int
        get() = message.receivedStatus

    val updatedAt: Long
        get() = message.sentTime ?: 0

    /**
     * Only a hasContext value of 0 gives 0; any other value, including 2, gives 1.
     */
    val readState: Int
        get() = if (message.hasContext == 0) 0 else 1

    var flag: Boolean = false
}
