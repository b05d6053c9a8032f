/*
 * Holds a font size range and step for auto-resizing text; construction throws
 * IllegalArgumentException unless min is below max and step is positive.
 */
package app.autoresize

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

data class FontSizeRange(
    val min: TextUnit,
    val max: TextUnit,
    val step: TextUnit = DefaultStep,
) {
    init {
        require(min < max) { "min should be less than max, $this" }
        require(step.value > 0) { "step should be greater than 0, $this" }
    }

    companion object {
        val DefaultStep = 1.sp
    }
}
