/*
 * Bundles an event code, a Rong IM message, a progress value defaulting to 0 and an optional error
 * code.
 */
package app.event

import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Message

data class SendMediaEvent(
    val event: Int,
    val message: Message,
    val progress: Int = 0,
    val code: RongIMClient.ErrorCode? = null
)
