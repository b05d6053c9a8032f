/*
 * Callback contract for reacting to SendMediaEvent and SendEvent notifications.
 */
package callback

import app.event.SendEvent
import app.event.SendMediaEvent

interface EventListener {

    fun onSendMediaEvent(sendMediaEvent: SendMediaEvent)

    fun onSendEvent(sendEvent: SendEvent)
}
