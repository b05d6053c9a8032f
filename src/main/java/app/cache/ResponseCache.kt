package app.cache

import java.util.concurrent.ConcurrentHashMap

/**
 * Hands results from dialogs and fragments back to the screen that opened them: the opener
 * registers a callback under a tag, the dialog or fragment looks it up by the same tag and reports
 * its result to it. A callback stays registered until it is removed or replaced under its tag.
 */
object ResponseCache {

    fun interface Callback {
        fun onResult(key: String, code: Int, data: Any?)
    }

    val instance: ResponseCache
        get() = this

    private val callbacks = ConcurrentHashMap<String, Callback>()

    fun putCallback(key: String, callback: Callback) {
        callbacks[key] = callback
    }

    fun getCallback(key: String?): Callback? = key?.let { callbacks[it] }

    fun removeCallback(key: String?) {
        key?.let { callbacks.remove(it) }
    }
}
