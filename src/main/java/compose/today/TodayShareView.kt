/*
 * Renders a rounded share card: a top banner image, a body text, and two tappable buttons below it
 * that hand that body text back to the caller. The body text is chosen once per composition from
 * the subscription state held in GlobalState, and the same string is both shown and passed to
 * whichever callback is tapped. The caller owns what sharing or copying actually does; this code
 * only lays out the card and forwards taps.
 */
package compose.today

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import app.compose.ext.textDp
import com.privimex.beloved.R
import app.state.GlobalState

/**
 * Both callbacks are optional; when one is null, tapping its button does nothing.
 */
@Composable
fun TodayShareView(
    modifier: Modifier = Modifier,
    name: String? = null,
    text: String? = null,
    onShareClick: ((String) -> Unit)? = null,
    onCopyClick: ((String) -> Unit)? = null,
) {
    // While GlobalState.isSubscribed() returns true, `text` is ignored; otherwise `name` is
    // ignored.
    val cardText = if (GlobalState.isSubscribed()) {
        // A null name is formatted into today_share_text as an empty argument rather than the
        // literal "null".
        stringResource(id = R.string.today_share_text, name ?: "")
    } else {
        // A caller-supplied text wins over the default share_activate_text only for
        // non-subscribers; null falls back to the resource.
        text ?: stringResource(id = R.string.share_activate_text)
    }
    // The clip comes before the background, so the translucent fill is confined to the 24dp
    // rounded corners.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(24.dp))
            .background(colorResource(id = R.color.white_opacity_4f)),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Spacer(modifier = Modifier.height(16.dp))
            // The banner spans the full card width at a fixed 88dp height, between two 16dp gaps.
            Image(
                painter = painterResource(id = R.drawable.bg_today_share_top),
                contentDescription = "bg_today_share_top",
                modifier = Modifier
                    .fillMaxWidth()
                    .height(88.dp)
            )
            Spacer(modifier = Modifier.height(16.dp))
            // The body text is inset 28dp on each side, while the banner above it is not inset.
            Text(
                text = cardText,
                modifier = Modifier.padding(horizontal = 28.dp),
            )
            Spacer(modifier = Modifier.height(46.dp))
            // SpaceBetween with 45dp side padding pins the two buttons to the left and right edges
            // of that padded row.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 45.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top,
            ) {
                // Passing indication = null removes the pressed-state visual, and remember keeps
                // one interaction source across recompositions so the click state is not rebuilt
                // each time.
                Column(
                    modifier = Modifier.clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = { onShareClick?.invoke(cardText) }
                    ),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Image(
                        painter = painterResource(id = R.drawable.btn_today_copy_link),
                        contentDescription = "copy link",
                        modifier = Modifier.size(63.dp)
                    )
                    Spacer(modifier = Modifier.height(7.dp))
                    Text(
                        text = stringResource(id = R.string.share_with_friends_see),
                        style = TextStyle(
                            color = colorResource(id = R.color.white_60),
                            fontSize = textDp(15)
                        )
                    )
                }
                // Mirrors the left button's layout, but a tap forwards cardText to onCopyClick
                // instead of onShareClick.
                Column(
                    modifier = Modifier.clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = { onCopyClick?.invoke(cardText) }
                    ),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Image(
                        painter = painterResource(id = R.drawable.btn_today_copy_text),
                        contentDescription = "copy link",
                        modifier = Modifier.size(63.dp)
                    )
                    Spacer(modifier = Modifier.height(7.dp))
                    Text(
                        text = stringResource(id = R.string.share_copy_link),
                        style = TextStyle(
                            color = colorResource(id = R.color.white_60),
                            fontSize = textDp(15)
                        )
                    )
                }
            }
            // Bottom padding below the button labels; the card's height is the sum of these gaps,
            // the banner, the body text and the button column.
            Spacer(modifier = Modifier.height(40.dp))
        }
    }
}
