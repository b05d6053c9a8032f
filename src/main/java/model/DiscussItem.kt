package model

import app.message.ContentDiscussMessage

/**
 * A discussion message as the content discussion list shows it: the message plus how its row is drawn.
 */
class DiscussItem(val message: ContentDiscussMessage) {

    val id: Long
        get() = message.messageId

    val text: String
        get() = message.content

    /** 1 the user's message, 2 a received one. */
    val messageType: Int
        get() = message.messageType

    val timestamp: Long
        get() = message.receivedTime ?: 0L

    val sentTimestamp: Long
        get() = message.sentTime ?: 0L

    /** Plays its entry animation once. */
    var animating = false

    var isDateVisible = true
    var isDateChanged = false
    var isSpaceVisible = false
    var isSpaceChanged = false
}
