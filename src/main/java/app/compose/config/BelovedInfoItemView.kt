/*
 * Draws one tappable row: a 25dp colored circle holding the title's first character, the title
 * beside it, and the right-hand text pushed to the far edge in the selected color. The caller
 * supplies the circle color and an optional click handler. Without a handler the whole padded row
 * still reacts to taps but does nothing.
 */
package app.compose.config

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.privimex.beloved.R

@Composable
fun BelovedInfoItemView(
    title: String,
    rightText: String,
    color: Color,
    onClick: (() -> Unit)? = null
) {
    // An empty title would make title[0] throw, so the badge falls back to an empty string; for
    // "Settings" the badge shows "S".
    val firstWord = if (title.isNotEmpty()) title[0].toString() else ""
    Box(
        modifier = Modifier
            .clickable {
                // The safe call keeps a null handler harmless, since clickable is applied whether
                // or not a handler exists.
                onClick?.invoke()
            }
            .fillMaxWidth()
            .padding(horizontal = 15.dp, vertical = 10.dp),
        contentAlignment = Alignment.TopStart
    ) {

        Row(
            modifier = Modifier,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Box(
                modifier = Modifier
                    .size(25.dp)
                    .clip(CircleShape)
                    .background(color = color)
            ) {

                Text(
                    modifier = Modifier.align(Alignment.Center),
                    text = firstWord,
                    color = colorResource(R.color.text_nor),
                    fontSize = 16.sp
                )
            }

            Text(
                modifier = Modifier.padding(start = 15.dp),
                text = title,
                color = colorResource(R.color.text_nor),
                fontSize = 16.sp
            )

            // This weighted empty box takes all leftover row width, which is what aligns rightText
            // to the trailing edge.
            Box(modifier = Modifier.weight(1f))

            Text(
                text = rightText,
                color = colorResource(R.color.selected),
                fontSize = 16.sp
            )
        }
    }
}
