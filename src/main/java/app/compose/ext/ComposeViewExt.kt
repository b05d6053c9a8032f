/*
 * Builds two rounded, gradient-filled backgrounds from color resources that are resolved while
 * composing. Each modifier wraps its work in composed so it can read LocalContext. Each one clips
 * to its shape before painting, so the gradient stays inside the rounded corners. The white
 * variant also draws a thin outline on the same pill shape.
 */
package app.compose.ext

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import com.privimex.beloved.R

/**
 * Applies a colorful horizontal background with gradient colors,
 * clipped to rounded corners.
 *
 * @return [Modifier] with colorful linear gradient background
 */
fun Modifier.colorfulBackground(): Modifier {
    // composed is needed because LocalContext can only be read during composition, which a plain
    // modifier chain cannot do.
    return composed {
        val context = LocalContext.current
        // Three colors are spaced evenly along the gradient, from left to right.
        val colors =
            listOf(
                Color(color = ContextCompat.getColor(context, R.color.blueprintColorfulSet6_3)),
                Color(color = ContextCompat.getColor(context, R.color.blueprintColorfulSet6_6)),
                Color(color = ContextCompat.getColor(context, R.color.bluePrintColorfulSet7_3)),
            )
        // The end point has infinite x and zero y, which makes the gradient horizontal and
        // stretches it across the full drawn width.
        clip(shape = RoundedCornerShape(size = 32.dp)).background(
            brush =
                Brush.linearGradient(
                    colors = colors,
                    start = Offset.Zero,
                    end = Offset.Infinite.copy(y = Offset.Zero.y),
                ),
        )
    }
}

/**
 * Applies a white background with rounded corners and border.
 *
 * @return [Modifier] with white gradient background and thin border
 */
fun Modifier.whiteBackground(): Modifier {
    return composed {
        val context = LocalContext.current
        // Both stops use the same color, so this gradient paints a solid fill.
        val colors =
            listOf(
                Color(color = ContextCompat.getColor(context, R.color.mappingColorPrimaryContainer)),
                Color(color = ContextCompat.getColor(context, R.color.mappingColorPrimaryContainer)),
            )
        // Fifty percent corners give pill-shaped ends, and the border reuses that shape so the
        // outline follows the clip.
        clip(shape = RoundedCornerShape(percent = 50)).background(
            brush =
                Brush.linearGradient(
                    colors = colors,
                    start = Offset.Zero,
                    end = Offset.Infinite.copy(y = Offset.Zero.y),
                ),
        ).border(
            width = 0.5.dp,
            color = colorResource(id = R.color.mappingColorOutlineVariantNight),
            shape = RoundedCornerShape(percent = 50),
        )
    }
}
