package mapper

import com.privimex.beloved.bean.request.ai.DialogueReqMsg

/**
 * Gives the messages strictly increasing message times in list order, so messages stamped within
 * the same second keep their order on the server. A message without a readable time is left as it
 * is.
 */
fun renumberMessages(messages: List<DialogueReqMsg>): List<DialogueReqMsg> {
    var last = Long.MIN_VALUE
    return messages.map { message ->
        val time = message.messageTime?.toLongOrNull() ?: return@map message
        val next = if (time <= last) last + 1 else time
        last = next
        if (next == time) message else message.copy(messageTime = next.toString())
    }
}
