package app.scene

import chat.message.DialogueChatMessage

/**
 * A dialogue message as the chat list shows it: the message itself plus how it is displayed.
 */
class MessageWrapper(val message: DialogueChatMessage) {

    /** Not yet played: its text is typed out when it is bound. */
    var isSeen = false

    /** Shows its date above it. */
    var isSticky = false

    var isMuted = false

    var isExpanded = false

    var pending = false

    /** The message's received status; 4 is a failed reply. */
    val status: Int
        get() = message.receivedStatus

    val timestamp: Long
        get() = message.timestamp

    /** Keys the typing and playback runs of this message. */
    val body: String
        get() = message.localId

    /** The scene the message belongs to; scripted scenes play on to the next message. */
    val sortKey: Int
        get() = message.messageScene ?: 0

    /**
     * The list's view type: 1 the user's own message (scene 6), 3 the daily content card, 4 a content card,
     * 2 the other side's lines (replies and the scripted prompts, which are typed out).
     */
    val type: Int
        get() = when {
            message.messageType == 3 || message.messageType == 4 -> message.messageType
            message.messageScene == 6 -> 1
            else -> 2
        }

    /** The content, or the hint while the content is still blank. */
    val displayText: String
        get() = message.content.ifBlank { message.hiltContent ?: "" }

    /** The content card's raw content, JSON of its ContentBean. */
    val title: String
        get() = message.content

    fun isVideo(): Boolean = type == 4

    /** Still waiting for its reply (received status 1). */
    fun isUrgent(): Boolean = status == 1

    /** Sent from the same side as [other], so it joins other's group. */
    fun isSameGroup(other: MessageWrapper): Boolean = message.direction == other.message.direction
}
