/*
 * Draws a rounded card that confirms a finished assessment and offers two actions side by side. A
 * cropped background image fills the card, and a vertical gradient is layered over it. On top sits
 * a column of three white text lines. A flexible gap pushes the action row to the bottom. The two
 * optional callbacks are forwarded to the buttons, and when a callback is null, tapping its button
 * does nothing.
 */
package compose.today

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import app.compose.ext.textDp
import com.privimex.beloved.R

@Composable
fun TodayClosedLoopCardView1(
    modifier: Modifier = Modifier,
    primaryAction: (() -> Unit)? = null,
    secondaryAction: (() -> Unit)? = null
) {
    // The context is read here because both gradient colors come from it.
    val context = LocalContext.current
    // ContextCompat.getColor returns a packed ARGB int, which Color wraps for use in the Brush
    // below.
    val topColor = Color(ContextCompat.getColor(context, R.color.color_E9C97B))
    val bottomColor = Color(ContextCompat.getColor(context, R.color.color_C08228))

    // Clipping the outer Box rounds the corners of every layer inside it, including the image and
    // the gradient.
    Box(
        modifier = modifier
            .fillMaxSize()
            .clip(RoundedCornerShape(32.dp))
    ) {
        // Crop scales the image to cover the whole card, so parts of the image may be cut off
        // rather than leaving empty bands.
        Image(
            painter = painterResource(R.drawable.bg_closedloop_card),
            contentDescription = "",
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop
        )

        // Later children of a Box draw above earlier ones, so this gradient is painted over the
        // image.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(
                    brush = Brush.linearGradient(
                        colors = listOf(topColor, bottomColor),
                        start = Offset.Zero,
                        end = Offset(0f, Float.POSITIVE_INFINITY)
                    )
                )
        )

        Column {
            Spacer(modifier = Modifier.height(40.dp))

            Text(
                text = stringResource(R.string.closedloop_title_assessment_completed),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp),
                style = TextStyle(
                    color = colorResource(R.color.color_FFFFFF),
                    fontSize = 24.textDp,
                    fontWeight = FontWeight.Bold
                )
            )

            Spacer(modifier = Modifier.height(12.dp))

            Text(
                text = stringResource(R.string.closedloop_label_assessment_completed),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp),
                style = TextStyle(
                    color = colorResource(R.color.color_FFFFFF),
                    fontSize = 14.textDp
                )
            )

            Spacer(modifier = Modifier.height(20.dp))

            Text(
                text = stringResource(R.string.closedloop_label_assessment_completed_next_steps),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp),
                style = TextStyle(
                    color = colorResource(R.color.color_FFFFFF),
                    fontSize = 20.textDp,
                    fontWeight = FontWeight.Bold
                )
            )

            // The weight takes whatever height the text lines and fixed spacers leave over, which
            // keeps the button row near the bottom of the card.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
            )

            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp)
            ) {
                // Both buttons have weight 1, so they split the row width equally after the 9dp
                // gap is taken out.
                Row {
                    // Here primaryAction is wrapped in a lambda so a null callback still gives a
                    // non-null click handler.
                    BackToTopView(
                        modifier = Modifier.weight(1f),
                        onClick = { primaryAction?.invoke() }
                    )

                    Spacer(modifier = Modifier.width(9.dp))

                    ContentButton(
                        modifier = Modifier.weight(1f),
                        text = stringResource(R.string.closedloop_btn_view_results),
                        onClick = { secondaryAction?.invoke() }
                    )
                }
            }

            // Fixed bottom margin, so the buttons stay 50dp above the lower edge of the card.
            Spacer(modifier = Modifier.height(50.dp))
        }
    }
}
