/*
 * Wraps a chat Message together with a pinned flag, a highlighted flag and a cached view type. The
 * type is computed from the content class and the send direction when the item is built and again
 * on every reassignment of message. messageId and sentTime always read through to the current
 * message.
 */
package chat.message2

import com.privimex.beloved.feature.chat.message.CardMessage
import io.rong.imlib.model.Message
import io.rong.message.ImageMessage
import io.rong.message.TextMessage

class MessageItem(
    message: Message,
    var pinned: Boolean = false
) {
    var message: Message = message
        set(value) {
            // The new value is passed in explicitly, so type reflects the incoming message even
            // though the backing field is assigned only after this call.
            refresh(value)
            field = value
        }

    val messageId: Int
        get() = message.messageId

    val sentTime: Long
        get() = message.sentTime

    var highlighted: Boolean = false

    /**
     * Starts at -1 and is overwritten by the init block. For example, a received ImageMessage
     * yields 4.
     */
    var type: Int = -1
        private set

    fun refresh(message: Message) {
        computeType(message)
    }

    // Odd view types are sent messages, even ones received; -1 means unsupported content.
    fun computeType(message: Message) {
        type = when (message.content) {
            is TextMessage -> {
                if (message.messageDirection == Message.MessageDirection.SEND) {
                    1
                } else {
                    2
                }
            }

            is ImageMessage -> {
                if (message.messageDirection == Message.MessageDirection.SEND) {
                    3
                } else {
                    4
                }
            }

            is CardMessage -> {
                if (message.messageDirection == Message.MessageDirection.SEND) {
                    5
                } else {
                    6
                }
            }

            else -> -1
        }
    }

    /**
     * This block must stay below the type declaration, because Kotlin runs initializers in textual
     * order. Placed above it, the -1 initializer would run afterwards and reset the computed type.
     */
    init {
        refresh(message)
    }
}
