/*
 * Draws a tappable invite card: a cropped background image, a vertical gradient drawn over it, and
 * a column with a bold white title near the top and a right-aligned button near the bottom. A tap
 * on the card and a tap on the button both pass the same card to onClick. When onClick is null,
 * neither tap does anything. The card is only passed along, never read or changed here.
 */
package compose.today

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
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
import com.privimex.beloved.bean.today.TodayInviteCard

@Composable
fun TodayInviteCardView(
    modifier: Modifier = Modifier,
    card: TodayInviteCard,
    onClick: ((card: TodayInviteCard) -> Unit)? = null,
) {
    // Both gradient colors come from color resources read through the current Context.
    val context: Context = LocalContext.current
    val startColor = Color(ContextCompat.getColor(context, R.color.color_a6a6d8))
    val endColor = Color(ContextCompat.getColor(context, R.color.color_9694be))

    // Padding is applied before clip, so the rounded 32dp shape is inset 20dp from each side. Clip
    // comes before clickable, so the touch area and any press effect stay inside the rounded
    // corners.
    Box(
        modifier = modifier
            .fillMaxSize()
            .padding(horizontal = 20.dp)
            .clip(RoundedCornerShape(32.dp))
            .clickable {
                onClick?.invoke(card)
            }
    ) {
        Image(
            painter = painterResource(id = R.drawable.today_invite_card_bg),
            contentDescription = "",
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop
        )

        // Box stacks children in order, so this gradient is drawn above the image. An end offset
        // of infinite height stretches the gradient from the top edge to the bottom edge at
        // whatever height the card has.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(
                    Brush.linearGradient(
                        listOf(
                            startColor,
                            endColor
                        ),
                        start = Offset.Zero,
                        end = Offset(0f, Float.POSITIVE_INFINITY)
                    )
                )
        )

        Column(modifier = Modifier) {
            // Fixed 40dp top gap above the title, paired with the 41dp gap at the bottom.
            Spacer(modifier = Modifier.height(40.dp))

            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp)
            ) {
                Text(
                    text = stringResource(id = R.string.invite_friends_coposme),
                    style = TextStyle(
                        color = colorResource(id = R.color.color_ffffff),
                        fontSize = 24.textDp,
                        fontWeight = FontWeight.Bold
                    )
                )
            }

            // The weighted box takes all height left after the fixed pieces and pushes the button
            // row down. This works only when the card has a bounded height.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
            )

            Box(modifier = Modifier.fillMaxWidth()) {
                // Padding comes before width, so the button is 190dp wide with 24dp on each side,
                // placed at the right end of the row.
                ContentButton(
                    modifier = Modifier
                        .align(Alignment.CenterEnd)
                        .padding(horizontal = 24.dp)
                        .width(190.dp),
                    text = stringResource(id = R.string.invite_code),
                    onClick = {
                        onClick?.invoke(card)
                    }
                )
            }

            Spacer(modifier = Modifier.height(41.dp))
        }
    }
}
