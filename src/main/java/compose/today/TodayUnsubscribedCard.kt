/*
 * Draws a rounded promotional card with a background image, a top-to-bottom gradient overlay, a
 * title, a countdown line and two equal-width buttons along the bottom. The countdown line is
 * built from unsubscribed.countdown rounded down to whole hours. The first button calls onClick,
 * and the second passes the card's own unsubscribed value to onItemClick. The card keeps no state,
 * so every value is worked out again on each recomposition.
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
import com.privimex.beloved.R
import app.compose.ext.textDp
import app.feed.section.TodayUnSubscribed

@Composable
fun TodayUnsubscribedCard(
    modifier: Modifier = Modifier,
    unsubscribed: TodayUnSubscribed? = null,
    onClick: (() -> Unit)? = null,
    onItemClick: ((unsubscribed: TodayUnSubscribed?) -> Unit)? = null,
) {
    val context = LocalContext.current
    // Both gradient colors are read from color resources through the Context on each composition.
    val cardTop = Color(ContextCompat.getColor(context, R.color.card_top_color))
    val cardBottom = Color(ContextCompat.getColor(context, R.color.card_bottom_color))
    // countdown is given in seconds
    val countdownSeconds = unsubscribed?.countdown?.toLong() ?: 0
    var hours = 0
    if (countdownSeconds > 0) {
        // Integer division rounds down, so 7199 seconds gives 1 hour and 3599 gives 0; zero or
        // negative countdowns skip this and keep 0.
        hours = (countdownSeconds / 3600).toInt()
    }
    // This default text stays whenever the hours come out below 1; for example, 10800 seconds
    // gives 3, and the text is replaced with "3 hours!" formatted into the same resource.
    var hoursTxt = stringResource(R.string.breakout_desc_from_hours, "within an hour!")
    if (hours >= 1) {
        hoursTxt = stringResource(R.string.breakout_desc_from_hours, "$hours hours!")
    }
    // The clip comes after the padding, so the rounded corners sit inside the 20dp side inset
    // rather than at the outer edge.
    Box(
        modifier = modifier
            .fillMaxSize()
            .padding(horizontal = 20.dp)
            .clip(shape = RoundedCornerShape(32.dp)),
        contentAlignment = Alignment.TopStart
    ) {
        // The image is drawn first, so the gradient box below paints over it.
        Image(
            painter = painterResource(id = R.drawable.today_breakout_background),
            contentDescription = "",
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop
        )
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(
                    brush = Brush.linearGradient(
                        colors = listOf(cardTop, cardBottom),
                        start = Offset(0f, 0f),
                        end = Offset(0f, Float.POSITIVE_INFINITY)
                    )
                )
        )
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Spacer(modifier = Modifier.height(40.dp))
            Text(
                text = stringResource(id = R.string.todays_breakout),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp),
                style = TextStyle(
                    color = colorResource(id = R.color.white),
                    fontSize = 20.textDp,
                    fontWeight = FontWeight.Bold
                )
            )
            Spacer(modifier = Modifier.height(20.dp))
            Text(
                text = hoursTxt,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 14.dp),
                style = TextStyle(
                    color = colorResource(id = R.color.white),
                    fontSize = 14.textDp
                )
            )
            // This weighted empty box takes up all spare height, which pushes the buttons down to
            // sit just above the 50dp bottom spacer.
            Box(modifier = Modifier
                .fillMaxWidth()
                .weight(1f))
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp),
                contentAlignment = Alignment.TopStart
            ) {
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // Both buttons have weight 1f, so they split the row width left after the 9dp
                    // spacer equally.
                    BackToTopView(
                        modifier = Modifier
                            .weight(1f),
                        onClick = {
                            onClick?.invoke()
                        }
                    )
                    Spacer(modifier = Modifier.width(9.dp))
                    ContentButton(
                        text = stringResource(id = R.string.unsubscribe_title),
                        modifier = Modifier.weight(1f),
                        onClick = {
                            onItemClick?.invoke(unsubscribed)
                        }
                    )
                }
            }
            Spacer(modifier = Modifier.height(50.dp))
        }
    }
}
