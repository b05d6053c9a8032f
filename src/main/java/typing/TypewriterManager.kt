/*
 * Keeps one TypewriterController per string id, all sharing one coroutine scope. start reuses or
 * creates the controller for an id, points it at the given view and clears it, then begins typing.
 * When a run finishes, its onComplete removes the id from the map.
 */
package typing

import android.widget.TextView
import kotlinx.coroutines.CoroutineScope

class TypewriterManager(private val coroutineScope: CoroutineScope) {
    private val controllers = mutableMapOf<String, TypewriterController>()

    fun start(
        id: String,
        textView: TextView,
        text: String,
        config: TypewriterConfig = TypewriterConfig.DEFAULT,
        onCharTyped: ((Char) -> Unit)? = null,
        onFinished: (() -> Unit)? = null
    ) {
        // A reused controller keeps the scope it was built with; only its view is replaced.
        val controller = controllers.getOrPut(id) {
            TypewriterController(textView, coroutineScope)
        }
        controller.setTextView(textView)
        controller.stop()
        // This is reassigned on every start, so the completed run removes the right id.
        controller.onComplete = {
            remove(id)
        }
        controller.start(text, config, onCharTyped, onFinished)
    }

    fun pause(id: String) {
        controllers[id]?.pause()
    }

    fun pauseAll() {
        controllers.values.forEach { it.pause() }
    }

    fun resume(id: String) {
        controllers[id]?.resume()
    }

    fun resumeAll() {
        controllers.values.forEach { it.resume() }
    }

    /**
     * Stopping leaves the entry in the map. Only remove, a finished run or clearAll drops it.
     */
    fun stop(id: String) {
        controllers[id]?.stop()
    }

    fun finish(id: String) {
        controllers[id]?.finish()
    }

    fun remove(id: String) {
        controllers.remove(id)
    }

    fun clearAll() {
        controllers.values.forEach { it.stop() }
        controllers.clear()
    }
}
