/*
 * Carries an integer event code with a Rong IM message and, optionally, its error code.
 */
package app.event

import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Message

data class SendEvent(val event: Int, val message: Message, val code: RongIMClient.ErrorCode? = null)
