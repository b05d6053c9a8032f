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

/**
 * Builds a full-size card with rounded corners: a cropped background image, a vertical gradient
 * layer drawn over it, and a column of three text lines above two side-by-side buttons. Both
 * callbacks are optional. Each button receives a wrapping lambda that calls its callback with
 * ?.invoke(), so a null callback still renders the button and a click on it does nothing.
 */
@Composable
fun ClosedLoopCard(
    modifier: Modifier = Modifier,
    primaryAction: (() -> Unit)? = null,
    secondaryAction: (() -> Unit)? = null,
) {
    // Both colors are resolved through the current Context on every composition and wrapped as
    // Compose colors; the start color sits at the top of the gradient and the end color at the
    // bottom.
    val primaryStartColor = Color(ContextCompat.getColor(LocalContext.current, R.color.color_4f60ff))
    val primaryEndColor = Color(ContextCompat.getColor(LocalContext.current, R.color.color_192dff))

    // Children of a Box are drawn in declaration order: the image first, the gradient over it, and
    // the text column last, on top. The clip is applied before the children, so all of them are
    // cut to the 32dp rounded corners.
    Box(
        modifier
            .fillMaxSize()
            .clip(RoundedCornerShape(32.dp)),
        contentAlignment = Alignment.TopStart
    ) {
        // ContentScale.Crop scales the image to cover the whole card while keeping its aspect
        // ratio, trimming the overflow instead of leaving empty bands.
        Image(
            modifier = Modifier
                .fillMaxSize(),
            contentDescription = "",
            painter = painterResource(R.drawable.me_closedloop_img),
            contentScale = ContentScale.Crop
        )
        // Compose resolves an infinite end offset to the size of the drawn area, so this gradient
        // runs from the top edge to the bottom edge at whatever height the card takes.
        Box(
            Modifier
                .fillMaxSize()
                .background(
                    Brush.linearGradient(
                        listOf(
                            primaryStartColor,
                            primaryEndColor
                        ), start = Offset(0f, 0f), end = Offset(0f, Float.POSITIVE_INFINITY)
                    )
                )
        )
        // Fixed gaps of 40, 12 and 20dp separate the three texts. The weighted filler below them
        // takes the remaining height, so the button row sits near the bottom with 50dp left under
        // it.
        Column(
            Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Spacer(
                modifier = Modifier.height(40.dp)
            )
            // Each text fills the width but is inset 20dp on each side, the same inset as the
            // button row, so the texts and buttons share one left edge.
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp),
                text = stringResource(R.string.me_closedloop_title),
                style = TextStyle(
                    color = colorResource(R.color.color_100),
                    fontSize = textDp(24),
                    fontWeight = FontWeight.Bold
                )
            )
            Spacer(
                modifier = Modifier.height(12.dp)
            )
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp),
                text = stringResource(R.string.me_closedloop_subtitle1),
                style = TextStyle(
                    color = colorResource(R.color.color_100),
                    fontSize = textDp(14)
                )
            )
            Spacer(
                modifier = Modifier.height(20.dp)
            )
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp),
                text = stringResource(R.string.me_closedloop_subtitle2),
                style = TextStyle(
                    color = colorResource(R.color.color_100),
                    fontSize = textDp(20),
                    fontWeight = FontWeight.Bold
                )
            )
            // This filler is the Column's only weighted child, so it absorbs all the height the
            // fixed children leave. Example: in a 600dp card, the spacers take 122dp
            // (40+12+20+50); if the texts take 100dp and the button row 48dp, this box gets 330dp.
            Box(
                Modifier
                    .fillMaxWidth()
                    .weight(1f)
            )
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp),
                contentAlignment = Alignment.TopStart
            ) {
                // Both buttons carry weight(1f), so after the 9dp spacer they split the remaining
                // width equally. Example: a 335dp row leaves 326dp, giving each button 163dp.
                Row(
                    Modifier,
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // The lambda passed here only forwards to primaryAction, so a click with no
                    // callback supplied does nothing.
                    BackToTopView(
                        Modifier.weight(1f),
                        {
                            primaryAction?.invoke()
                        }
                    )
                    Spacer(
                        modifier = Modifier.width(9.dp)
                    )
                    // The label comes from R.string.keep_goin, and a click forwards only to
                    // secondaryAction.
                    ContentButton(
                        modifier = Modifier.weight(1f),
                        text = stringResource(R.string.keep_goin),
                        onClick = {
                            secondaryAction?.invoke()
                        }
                    )
                }
            }
            Spacer(
                modifier = Modifier.height(50.dp)
            )
        }
    }
}

/**
 * Uses the same structure as ClosedLoopCard (image, top-to-bottom gradient, three texts, filler
 * and two equal-width buttons) with a different background drawable, gradient colors, text
 * resources and second-button label. firstAction is wired to BackToTopView and secondAction to
 * ContentButton; a null callback leaves its button in place, and clicking it does nothing.
 */
@Composable
fun TodayClosedLoopCardView3(
    modifier: Modifier = Modifier,
    firstAction: (() -> Unit)? = null,
    secondAction: (() -> Unit)? = null,
) {
    // The Context is read once and reused for both gradient colors, because ContextCompat.getColor
    // needs an Android Context rather than a composable color lookup.
    val context = LocalContext.current

    Box(
        modifier = modifier
            .fillMaxSize()
            .clip(RoundedCornerShape(32.dp)),
        contentAlignment = Alignment.TopStart,
    ) {
        Image(
            painter = painterResource(id = R.drawable.closed_loop_background_v5),
            contentDescription = "",
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop,
        )

        // Running from Offset.Zero to an infinite y end gives the same full-height gradient as the
        // first card, with the first listed color at the top.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(
                    Brush.linearGradient(
                        listOf(
                            Color(ContextCompat.getColor(context, R.color.B800)),
                            Color(ContextCompat.getColor(context, R.color.B600)),
                        ),
                        start = Offset.Zero,
                        end = Offset(0f, Float.POSITIVE_INFINITY),
                    ),
                ),
        )
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Spacer(modifier = Modifier.height(40.dp))
            // The texts use the same 24/14/20 size steps and 20dp side inset as ClosedLoopCard, so
            // the two cards line up when swapped.
            Text(
                text = stringResource(R.string.overlay_xmas_title),
                style = TextStyle(
                    fontWeight = FontWeight.Bold,
                    fontSize = textDp(24),
                    color = colorResource(id = R.color.B50),
                ),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp),
            )
            Spacer(modifier = Modifier.height(12.dp))
            Text(
                text = stringResource(R.string.overlay_xmas_content),
                style = TextStyle(
                    fontSize = textDp(14),
                    color = colorResource(id = R.color.B50),
                ),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp),
            )
            Spacer(modifier = Modifier.height(20.dp))
            Text(
                text = stringResource(R.string.overlay_xmas_question),
                style = TextStyle(
                    fontWeight = FontWeight.Bold,
                    fontSize = textDp(20),
                    color = colorResource(id = R.color.B50),
                ),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp),
            )
            // This weighted filler pushes the button row to the bottom; without it, the buttons
            // would sit directly under the question text.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
            )
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp),
                contentAlignment = Alignment.TopStart,
            ) {
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    BackToTopView(
                        modifier = Modifier.weight(1f),
                        onClick = { firstAction?.invoke() },
                    )

                    // The 9dp gap is subtracted first, and the two weighted buttons then share the
                    // rest of the width equally.
                    Spacer(modifier = Modifier.width(9.dp))
                    ContentButton(
                        modifier = Modifier.weight(1f),
                        text = stringResource(R.string.action_christmas),
                        onClick = { secondAction?.invoke() },
                    )
                }
            }
            // Keeps 50dp between the buttons and the card's bottom edge. The filler's share
            // shrinks by this amount.
            Spacer(modifier = Modifier.height(50.dp))
        }
    }
}
