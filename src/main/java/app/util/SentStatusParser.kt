/*
 * Reads a message send status from the first element of a payload list. It expects a Bundle that
 * holds a SentStatus constant name under the key "ssK"; an empty list, a non-Bundle payload or a
 * missing key gives null.
 */
package app.util

import android.os.Bundle

import io.rong.imlib.model.Message.SentStatus

import app.extensions.getStringOrDefault

object SentStatusParser {

    fun parseSentStatus(payloads: List<Any>): SentStatus? {
        if (payloads.isEmpty()) return null

        val extra = payloads[0] as? Bundle ?: return null

        // A stored name that matches no SentStatus constant makes valueOf throw, and runCatching
        // turns that into null.
        return extra.takeIf { it.containsKey("ssK") }
            ?.getStringOrDefault("ssK", "FAILED")?.let { name ->
                runCatching {
                    SentStatus.valueOf(name)
                }.getOrNull()
            }

    }

}
