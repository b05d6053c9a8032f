/*
 * Holds typing-speed settings for TypewriterController plus four named presets. When
 * targetTotalTypingTimeMs is positive, the controller derives the per-character delay from it and
 * ignores autoAdjustSpeed.
 */
package typing

data class TypewriterConfig(
    val baseIntervalMs: Long = 50,
    val autoAdjustSpeed: Boolean = true,
    val enablePunctuationDelay: Boolean = true,
    /** 如果非 null 且大于 0 → 用 [targetTotalTypingTimeMs] 重新计算每字间隔 */
    val targetTotalTypingTimeMs: Long? = null
) {
    companion object {
        val DEFAULT = TypewriterConfig(
            baseIntervalMs = 20,
            autoAdjustSpeed = false,
            enablePunctuationDelay = false
        )
        /**
         * autoAdjustSpeed keeps its default of true, so the 80 ms base is scaled by text length.
         */
        val SLOW_PUNCTUATED = TypewriterConfig(
            baseIntervalMs = 80,
            enablePunctuationDelay = true
        )
        val TIMED_PUNCTUATED = TypewriterConfig(
            baseIntervalMs = 60,
            autoAdjustSpeed = false,
            enablePunctuationDelay = true,
            targetTotalTypingTimeMs = 5000L
        )
        /**
         * autoAdjustSpeed is set, but the controller gives the 3000 ms target precedence.
         */
        val FAST_TIMED = TypewriterConfig(
            baseIntervalMs = 20,
            autoAdjustSpeed = true,
            enablePunctuationDelay = false,
            targetTotalTypingTimeMs = 3000L
        )
    }
}
