/*
 * Reveals text in a TextView one character at a time from a coroutine, with per-character delays
 * taken from a TypewriterConfig. start fixes the delay once, then launches a loop that writes
 * growing prefixes of the text, calls onCharTyped for each character, and ends with onFinished and
 * then onComplete. pause, resume, stop and finish act on that running job through shared flags.
 * stop cancels the job and blanks the view, so the cancelled run's callbacks are skipped.
 */
package typing

import android.widget.TextView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull

class TypewriterController(
    private var textView: TextView,
    private val coroutineScope: CoroutineScope
) {
    private var job: Job? = null
    private var fullText: String = ""
    private var charDelayMs: Long = 50
    private var autoAdjustSpeed: Boolean = false
    private var punctuationDelay: Boolean = true
    private var targetTotalTimeMs: Long = 0
    private var fastMode: Boolean = false
    private var onCharTyped: ((Char) -> Unit)? = null
    private var onFinished: (() -> Unit)? = null
    var onComplete: (() -> Unit)? = null
    private var paused: Boolean = false
    private var stopped: Boolean = false

    fun setTextView(newTextView: TextView) {
        stop()
        textView = newTextView
    }

    /**
     * Example: length 5 with base 20 gives 50. Length 100 with base 80 gives 40. Length 200 with
     * base 20 gives 7, which is raised to the 10 ms floor.
     */
    fun scaleDelay(length: Int, baseDelay: Long): Long {
        val adjust = when {
            length <= 10 -> baseDelay + 30 // 短文本稍慢一点
            length <= 30 -> baseDelay
            length in 31..80 -> (baseDelay * 0.7).toLong()
            length in 81..150 -> (baseDelay * 0.5).toLong()
            else -> (baseDelay * 0.35).toLong()
        }

        // 最低不能低于 10ms
        return adjust.coerceAtLeast(10)
    }

    private fun speedAdjustedDelay(textLength: Int, baseDelay: Long): Long {
        // With no positive target, or with empty text, the base delay is used unchanged.
        if (targetTotalTimeMs <= 0 || textLength <= 0) return baseDelay
        // Example: 3000 ms over 100 characters gives 30, and the min with base 20 yields 20. A
        // target can therefore only speed typing up, never slow it below the base.
        val targetPerChar = (targetTotalTimeMs / textLength).coerceAtLeast(10)
        // 在 targetPerChar 和 baseDelay 中取较小值，防止太慢
        return minOf(targetPerChar, baseDelay)
    }

    private fun computeCharDelay(char: Char): Long {
        return if (!punctuationDelay) {
            charDelayMs
        } else {
            // With a delay of 80, a full stop waits 240 ms. A delay of 250 would give 750, which
            // is capped at 600.
            if (char == '.' || char == '!' || char == '?') {
                // 句末标点停顿更久，最多 600ms
                minOf(charDelayMs * 3, 600)
            } else {
                charDelayMs
            }
        }
    }

    fun start(
        text: String,
        config: TypewriterConfig,
        onCharTyped: ((Char) -> Unit)? = null,
        onFinished: (() -> Unit)? = null
    ) {
        if (job?.isActive == true) {
            stop()
        }

        stopped = false
        paused = false
        fastMode = false
        fullText = text
        autoAdjustSpeed = config.autoAdjustSpeed
        punctuationDelay = config.enablePunctuationDelay
        targetTotalTimeMs = config.targetTotalTypingTimeMs ?: 0L
        // A positive target wins over autoAdjustSpeed. The chosen delay then stays fixed for the
        // whole run.
        charDelayMs = when {
            targetTotalTimeMs > 0 -> speedAdjustedDelay(text.length, config.baseIntervalMs)
            autoAdjustSpeed -> scaleDelay(text.length, config.baseIntervalMs)
            else -> config.baseIntervalMs
        }

        this.onCharTyped = onCharTyped
        this.onFinished = onFinished

        // Typing continues from the view's current length, so any text already shown counts as
        // typed. After stop the view is empty, so typing starts at 0.
        val start = textView.text.length

        job = coroutineScope.launch {
            try {
                val end = fullText.length
                // The whole run, paused time included, is capped at 30 seconds. A timeout yields
                // null instead of true.
                val completed = withTimeoutOrNull(30_000) {
                    var i = start
                    while (i < end) {
                        if (!isActive) return@withTimeoutOrNull false
                        // pause
                        while (paused) {
                            // Polls every 50 ms until resume clears the flag.
                            delay(50)
                        }

                        // typed check
                        val currentLen = textView.text.length
                        // Ends the run if anything else has changed the view's text since the last
                        // write.
                        if (currentLen != i) return@withTimeoutOrNull false

                        val delayMs = if (fastMode) 5L else computeCharDelay(fullText[i])
                        delay(delayMs)

                        val next = fullText.take(i + 1)
                        // Writing the whole prefix keeps the view's length at i + 1, which the
                        // check above relies on for the next character.
                        textView.text = next

                        onCharTyped?.invoke(fullText[i])
                        i++
                    }
                    true
                }
                // onFinished runs whether the text completed, was interrupted or timed out.
                if (completed == true) {
                    // 自然完成
                    onFinished?.invoke()
                } else {
                    onFinished?.invoke()
                }
                onComplete?.invoke()
            } catch (e: Exception) {
                // Cancellation arrives here. The callbacks fire only if stop did not cause it and
                // this coroutine is still the controller's current job, so a run that was replaced
                // stays silent.
                if (!stopped && this@TypewriterController.job === coroutineContext[Job]) {
                    onFinished?.invoke()
                    onComplete?.invoke()
                }
            }
        }
    }

    fun pause() {
        val job = job
        if (job?.isActive == true) {
            // Takes effect only while a job is running; the loop notices the flag before the next
            // character.
            paused = true
        }
    }

    fun resume() {
        val job = job
        if (job?.isActive == true) {
            if (paused) {
                paused = false
            }
        }
    }

    /**
     * stop marks the run as stopped, so the cancelled coroutine skips its callbacks. finish then
     * shows the full text and invokes the callbacks itself.
     */
    fun finish() {
        stop()
        textView.text = fullText
        onFinished?.invoke()
        onComplete?.invoke()
    }

    fun stop() {
        // Setting this before cancelling keeps the catch block silent. Nulling job afterwards
        // makes pause and resume ignore the dead run.
        stopped = true
        job?.cancel()
        job = null
        paused = false
        textView.text = ""
    }
}
