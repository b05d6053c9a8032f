/*
 * Draws a tappable bold text label, taken from a string resource, on a white background and passes
 * taps to an optional handler.
 */
package compose.today

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.privimex.beloved.R
import app.compose.ext.textDp
import app.compose.ext.whiteBackground

@Composable
fun BackToTopView(modifier: Modifier = Modifier, onClick: (() -> Unit)? = null) {
    // Clickable comes before the height and padding modifiers, so the whole padded area, at least
    // 44dp tall, takes taps. With a null onClick the box still reacts to a tap but does nothing.
    Box(
        modifier
            .whiteBackground()
            .clickable { onClick?.invoke() }
            .heightIn(min = 44.dp)
            .padding(horizontal = 24.dp, vertical = 10.dp)
            .wrapContentSize(),
        contentAlignment = Alignment.TopStart,
    ) {
        // The label text and its colour both come from resources, so they follow the current
        // configuration.
        Text(
            text = stringResource(R.string.common_back_to_top),
            style = TextStyle(
                color = colorResource(R.color.common_black),
                fontSize = 17.textDp(),
                fontWeight = FontWeight.Bold,
            ),
        )
    }
}
