/*
 * Draws a small bar with 2 dp rounded corners, 50 by 3 dp by default, filled with the
 * black_20_opacity colour, for use as a drag handle.
 */
package ui.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.privimex.beloved.R

@Composable
fun DragHandle(
    modifier: Modifier = Modifier,
    width: Dp = 50.dp,
    height: Dp = 3.dp
) {
    // The caller's modifier comes first, so the fixed size and the rounded fill are chained after
    // whatever it sets.
    Box(
        modifier = modifier
            .size(width, height)
            .background(
                color = colorResource(R.color.black_20_opacity),
                shape = RoundedCornerShape(2.dp)
            )
    )
}
