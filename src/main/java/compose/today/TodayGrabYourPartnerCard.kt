/*
 * Draws a rounded, clickable card over a cropped background image with a vertical green gradient
 * layered on top, showing a title at the top and an action button near the bottom right. Both the
 * card surface and the button pass the same optional bindCode to onClick, so callers get one
 * callback whichever is tapped.
 */
package compose.today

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
import app.feed.section.TodayBindCodeData

/**
 * <pre>
 *     desc   : 关联绑定码卡片
 * </pre>
 */
@Composable
fun TodayGrabYourPartnerCardView(
    modifier: Modifier = Modifier,
    bindCode: TodayBindCodeData? = null,
    onClick: ((TodayBindCodeData?) -> Unit)? = null
) {
    val context = LocalContext.current
    // The two gradient colours come from resources through the current Context. The gradient stops
    // stay tied to the colour resource files.
    val color1 = Color(ContextCompat.getColor(context, R.color.color_094C2B))
    val color2 = Color(ContextCompat.getColor(context, R.color.color_13CC49))

    // Padding comes before clip, so the rounded corners are cut on the inset area. Clickable comes
    // after clip, so the touch area follows the rounded shape.
    Box(
        modifier = modifier
            .fillMaxSize()
            .padding(horizontal = 20.dp)
            .clip(
                RoundedCornerShape(32.dp)
            )
            .clickable {
                // bindCode may be null. It is forwarded unchanged, and the tap does nothing when
                // onClick is null.
                onClick?.invoke(bindCode)
            }
    ) {
        Image(
            painter = painterResource(id = R.drawable.app_bg_grab_your_partner_card),
            contentDescription = "",
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop
        )
        // Declared after the Image, so it is painted over it. An infinite end y makes Compose
        // stretch the gradient to the box height, running color1 at the top to color2 at the
        // bottom.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(
                    Brush.linearGradient(
                        colors = listOf(color1, color2),
                        start = Offset.Zero,
                        end = Offset(0f, Float.POSITIVE_INFINITY)
                    )
                )
        )

        Column {
            Spacer(modifier = Modifier.height(40.dp))
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp),
                text = stringResource(R.string.app_today_clip_card_title),
                style = TextStyle(
                    color = colorResource(R.color.color_FFFFFF_100),
                    fontSize = textDp(24),
                    fontWeight = FontWeight.Bold
                )
            )
            // The weighted Box takes whatever height is left between the title and the button,
            // which pushes the button toward the bottom edge.
            Box(modifier = Modifier
                .fillMaxWidth()
                .weight(1f))
            // CenterEnd keeps the fixed 190dp button against the right padding, whatever the card
            // width.
            Box(modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp)) {
                ContentButton(
                    modifier = Modifier
                        .align(Alignment.CenterEnd)
                        .width(190.dp),
                    text = stringResource(id = R.string.app_today_clip_card_button_tips),
                    onClick = {
                        onClick?.invoke(bindCode)
                    }
                )
            }
            // Keeps the button 50dp above the card's bottom edge.
            Spacer(modifier = Modifier.height(50.dp))
        }

    }
}
