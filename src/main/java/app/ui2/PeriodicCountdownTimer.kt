package app.ui2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * Generic countdown timer that ticks at a fixed interval.
 *
 * Uses coroutines inside.
 */
class PeriodicCountdownTimer(
    /** Total countdown time (milliseconds) */
    private val totalMs: Long,
    /** Tick interval (milliseconds) */
    private val intervalMs: Long,
    /** Called every tick; millisUntilFinished is the remaining time */
    private val onTick: (millisUntilFinished: Long) -> Unit,
    /** Called when countdown ends */
    private val onFinish: () -> Unit
) {
    private var job: Job? = null

    /**
     * Starts the countdown. If the timer is already running, the call is ignored.
     */
    fun startCountdown(scope: CoroutineScope) {
        // Only a running timer blocks a restart; a finished or cancelled one is replaced.
        if (job?.isActive == true) return
        job?.cancel()
        job = scope.launch {
            var remaining = totalMs
            // Wait for the first interval before the first tick
            while (isActive && remaining > 0) {
                // E.g. totalMs 1000, intervalMs 300 ticks with 700, 400 and 100; the fourth step
                // reaches -200, so there is no tick, and onFinish runs at about 1200 ms.
                delay(intervalMs)
                remaining -= intervalMs
                if (remaining > 0) {
                    onTick(remaining.coerceAtLeast(0L))
                }
            }
            // Countdown ended
            if (isActive) onFinish()
        }
    }

    /**
     * Cancels the running countdown.
     */
    fun cancel() {
        job?.cancel()
        job = null
    }
}
