/*
 * Adds a drawBehind step that paints a solid four-cornered background over the composable's full
 * height, rebuilding the path on every draw pass.
 */
package app.autoresize

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

// Fills a quadrilateral behind the content whose corners are inset horizontally by the given offsets.
fun Modifier.customOffsetShape(
    topStart: Dp = 0.dp,
    topEnd: Dp = 0.dp,
    bottomEnd: Dp = 0.dp,
    bottomStart: Dp = 0.dp,
    color: Color,
) = drawBehind {
    val path = Path().apply {
        moveTo(topStart.toPx(), 0f)
        // End insets are subtracted from the width and start insets are measured from the left,
        // with no layout-direction check: width 100px, topStart 10px and topEnd 20px give a top
        // edge from x=10 to x=80.
        lineTo(size.width - topEnd.toPx(), 0f)
        lineTo(size.width - bottomEnd.toPx(), size.height)
        lineTo(bottomStart.toPx(), size.height)
        close()
    }
    drawPath(path, color, alpha = 1f, style = Fill)
}
