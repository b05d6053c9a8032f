package message

import data.message.ContentMessage

/**
 * A stored message counts as public only when isPublic is 1.
 */
fun ContentMessage.isMessagePublic(): Boolean = isPublic == 1
