/*
 * Draws a full-size rounded card that stacks a cropped background image, a top-to-bottom colour
 * gradient and a column of text plus two buttons, all drawn in that order on top of each other.
 * The caller's card and both callbacks are only passed through: the left button fires
 * onBackToTopClick, and the right button fires onActionClick with the card. A null callback makes
 * its button do nothing.
 */
package compose.today

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.ui.Alignment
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
import app.feed.section.TodayEmptyCard

@Composable
fun UnsubscribedCard(
    modifier: Modifier = Modifier,
    card: TodayEmptyCard? = null,
    onBackToTopClick: (() -> Unit)? = null,
    onActionClick: ((TodayEmptyCard?) -> Unit)? = null,
) {
    val context = LocalContext.current

    // Wraps a nullable callback so the button's onClick lambda can stay non-null; with no
    // callback, a tap is silently ignored.
    fun callIfNotNull(l: (() -> Unit)?) {
        l?.invoke()
    }

    // The card is handed over as is, even when it is null
    fun callIfNotNullWith(r: ((TodayEmptyCard?) -> Unit)?, t: TodayEmptyCard?) {
        r?.invoke(t)
    }

    // Both gradient ends are read from the context on every composition and converted from ARGB
    // ints to Compose colours.
    val startColor = Color(ContextCompat.getColor(context, R.color.color_FFBEBEBE))
    val endColor = Color(ContextCompat.getColor(context, R.color.color_FF4C515E))
    // Padding is applied before the clip, so the 32dp rounded corners are cut on the inset area
    // and every layer below is trimmed to that shape.
    Box(
        modifier = modifier
            .fillMaxSize()
            .padding(horizontal = 20.dp, vertical = 0.dp)
            .clip(RoundedCornerShape(32.dp)),
        contentAlignment = Alignment.TopStart
    ) {

        Image(
            painter = painterResource(id = R.drawable.img_today_bg_unknown),
            contentDescription = "",
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop,
        )
        // Infinity as the end offset makes the gradient stretch to the box's full height, so it
        // runs straight from top to bottom whatever size the card has.
        Box(
            Modifier
                .fillMaxSize()
                .background(
                    brush = Brush.linearGradient(
                        listOf(startColor, endColor),
                        start = Offset.Zero,
                        end = Offset(0f, Float.POSITIVE_INFINITY)
                    )
                )
        )
        // The text rows carry their own 20dp side padding inside the outer 20dp, so the text sits
        // 40dp in from the card's outer edge.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Spacer(modifier = Modifier.height(40.dp))
            Text(
                stringResource(id = R.string.str_today_unknown_title),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp, vertical = 0.dp),
                style = TextStyle(
                    color = colorResource(id = R.color.white),
                    fontSize = 24.textDp(),
                    fontWeight = FontWeight.Bold
                )
            )
            Spacer(modifier = Modifier.height(12.dp))
            Text(
                stringResource(id = R.string.str_today_unknown_des),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp, vertical = 0.dp),
                style = TextStyle(
                    color = colorResource(id = R.color.white),
                    fontSize = 14.textDp(),
                )
            )
            Spacer(modifier = Modifier.height(20.dp))
            Text(
                stringResource(id = R.string.str_today_unknown_des_des),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp, vertical = 0.dp),
                style = TextStyle(
                    color = colorResource(id = R.color.white),
                    fontSize = 20.textDp(),
                    fontWeight = FontWeight.Bold
                )
            )
            // The weighted empty box takes whatever column height the fixed rows leave, which
            // pushes the button row down toward the bottom, above the 50dp spacer.
            Box(modifier = Modifier.fillMaxWidth().weight(1f))
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp, vertical = 0.dp),
                contentAlignment = Alignment.TopStart
            ) {
                // Both buttons have weight 1f, so they split the row width left after the 9dp gap
                // evenly; a 300dp row gives each (300 − 9) / 2 = 145.5dp.
                Row(verticalAlignment = Alignment.Top, horizontalArrangement = Arrangement.Start) {
                    BackToTopView(
                        modifier = Modifier.weight(1f),
                        onClick = { callIfNotNull(onBackToTopClick) }
                    )
                    Spacer(modifier = Modifier.width(9.dp))
                    // The card is captured from this composition, so a tap reports whatever card
                    // was passed when the card was last composed.
                    ContentButton(
                        modifier = Modifier.weight(1f),
                        stringResource(id = R.string.str_today_unknown_action),
                        onClick = { callIfNotNullWith(onActionClick, card) }
                    )
                }
            }
            Spacer(modifier = Modifier.height(50.dp))
        }
    }
}
