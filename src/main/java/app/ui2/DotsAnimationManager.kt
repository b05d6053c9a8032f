package app.ui2

import android.widget.TextView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/** Multiple sets of loading dots ": .", ": ..", ": ...", ": ...." */
class DotsAnimationManager(private val coroutineScope: CoroutineScope) {

    /** All currently running animation Jobs, indexed by component tag */
    private val jobs = mutableMapOf<Any, Job>()

    /** Tags whose animation is currently paused */
    private val pausedKeys = mutableSetOf<Any>()

    /**
     * Start an animation loop
     *
     * @param key        Unique identifier for this animation (e.g. R.id.tv_xxx)
     * @param textView   The TextView to update
     * @param baseText   Static prefix text, e.g. ": 5"
     * @param dotText    Dot sequence, default "...." shows ".", "..", "...", "...." one after another
     * @param delayMs    Interval between each dot (ms)
     */
    fun start(
        key: Any,
        textView: TextView,
        baseText: String,
        dotText: String = "....",
        delayMs: Long = 300L
    ) {
        // Restarting a key cancels its old loop and clears its paused state, so a restart always
        // runs unpaused.
        stop(key) // Turn off old ones first (idempotent)

        val job = coroutineScope.launch {
            while (isActive) {
                // While paused the loop keeps polling every delayMs without touching the text, so
                // resume takes effect within one interval.
                if (key in pausedKeys) {
                    delay(delayMs)
                    continue
                }
                for (i in dotText.indices) {
                    delay(delayMs)
                    // Pausing mid-cycle skips the remaining text updates, but their delays still
                    // run.
                    if (key in pausedKeys) continue
                    // E.g. baseText ": 5", dotText "....", i = 1 gives ": 5..".
                    textView.text = "$baseText${dotText.take(i + 1)}"
                }
                textView.text = baseText
            }
        }
        jobs[key] = job
    }

    /** Stop the animation loop (cancel the coroutine) */
    fun stop(key: Any) {
        jobs[key]?.cancel()
        jobs.remove(key)
        pausedKeys.remove(key)
    }

    /** Pause the animation loop (keep the coroutine but skip updating the copy) */
    fun pause(key: Any) {
        // A pause set before start has no effect, because start clears it through stop.
        pausedKeys.add(key)
    }

    /** Resume animation */
    fun resume(key: Any) {
        pausedKeys.remove(key)
    }
}
