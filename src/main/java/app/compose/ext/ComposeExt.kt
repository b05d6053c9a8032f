package app.compose.ext

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit

/**
 * Converts the current [Dp] value to [TextUnit] using the current density.
 *
 * This is useful for setting text sizes based on density-independent pixel values.
 *
 * @receiver [Dp] the density-independent pixel value to convert
 * @return [TextUnit] the converted text size
 */
@Composable
fun Dp.dpToSp(): TextUnit {
    // The current density carries both the screen density and the user's font scale.
    val density = LocalDensity.current
    return density.run {
        // Dp.toSp divides by the font scale. At fontScale 1.5, 12.dp becomes 8.sp, so the text
        // keeps its dp size whatever the user's font setting.
        Dp(value = this@dpToSp.value).toSp()
    }
}

/**
 * Converts an [Int] dp value to [TextUnit] using the current density.
 *
 * This is a convenient extension for int-based typography sizing.
 *
 * @param value the dp value as an integer
 * @return [TextUnit] the resulting text size
 */
@Composable
fun textDp(value: Int): TextUnit {
    return with(LocalDensity.current) {
        // textDp(16) gives the same result as 16.dp.dpToSp().
        Dp(value.toFloat()).dpToSp()
    }
}

@Composable
@JvmName("intTextDp")
fun Int.textDp(): TextUnit = textDp(this)

val Int.textDp: TextUnit
    @Composable get() = textDp(this)

val Dp.textDp: TextUnit
    @Composable get() = dpToSp()
