/*
 * Draws a 52dp-tall top bar with a left-aligned row holding a navigation icon, an optional second
 * icon and an optional bold one-line title, plus an optional small label pinned to the bar's right
 * end. Both icons call the same optional action when tapped. When the action is null, taps do
 * nothing. The title and the trailing label are shown only when their strings are not blank.
 */
package app.autoresize

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.privimex.beloved.R

@Composable
fun NavigationComposeView(
    icon: Int = R.drawable.icon_back,
    secondaryIcon: Int? = null,
    text: String = "",
    trailingText: String = "",
    action: (() -> Unit)? = null
) {
    // The Box stacks the row and the trailing label, so the label is placed against the full bar
    // width regardless of how wide the row's content is.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(52.dp),
        contentAlignment = Alignment.TopStart
    ) {
        // Filling the height lets CenterVertically center each item within the 52dp bar, while
        // wrapContentWidth sizes the row to its content.
        Row(
            modifier = Modifier
                .fillMaxHeight()
                .wrapContentWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            Image(
                painter = painterResource(icon),
                contentDescription = "naviIcon",
                modifier = Modifier
                    .padding(start = 16.dp)
                    .size(36.dp)
                    // Clickable without a ripple indication
                    .composed {
                        // Remembering the source inside composed keeps one instance per element
                        // across recompositions. The click lambda reads action at tap time.
                        clickable(indication = null, interactionSource = remember {
                            MutableInteractionSource()
                        }, onClick = { action?.invoke() })
                    }
            )
            // This icon uses the default clickable, so unlike the first it shows press feedback.
            // Its handler is remembered keyed on action and is rebuilt when action changes.
            secondaryIcon?.let { secondaryIcon ->
                Image(
                    painter = painterResource(secondaryIcon),
                    contentDescription = "naviIcon",
                    modifier = Modifier
                        .padding(start = 12.dp)
                        .size(32.dp)
                        .clickable(onClick = remember(action) {
                            { action?.invoke() }
                        })
                )
            }
            // Whitespace-only text counts as blank, so a title of "  " is not drawn.
            if (text.isNotBlank()) {
                Text(
                    text = text,
                    modifier = Modifier.padding(12.dp),
                    color = colorResource(R.color.black),
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold,
                    maxLines = 1
                )
            }
        }
        // Same blank rule as the title, so an empty or whitespace-only label leaves the right end
        // of the bar empty.
        if (trailingText.isNotBlank()) {
            Text(
                text = trailingText,
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .padding(end = 12.dp),
                color = colorResource(R.color.black),
                fontSize = 13.sp,
                fontWeight = FontWeight.Bold,
                maxLines = 1
            )
        }
    }
}
