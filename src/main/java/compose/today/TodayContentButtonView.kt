/*
 * Shows a bold text label on a colorful background as a button at least 44dp tall, passing taps to
 * an optional callback.
 */
package compose.today

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import app.compose.ext.colorfulBackground
import app.compose.ext.textDp
import com.privimex.beloved.R

/**
 * When onClick is null the box stays clickable, but a tap does nothing.
 */
@Composable
fun ContentButton(
    modifier: Modifier = Modifier,
    text: String,
    onClick: (() -> Unit)? = null,
) {
    // The background comes before clickable and heightIn, so it fills the whole tappable area;
    // wrapContentSize then centers the text-sized Box within that area.
    Box(
        modifier
            .colorfulBackground()
            .clickable(onClick = { onClick?.invoke() })
            .heightIn(min = 44.dp)
            .wrapContentSize(),
        Alignment.TopStart
    ) {
        Text(text, style = TextStyle(colorResource(R.color.fixedColorWhite), textDp(17), FontWeight.Bold))
    }
}
