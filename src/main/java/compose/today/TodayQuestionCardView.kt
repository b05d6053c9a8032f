/*
 * Draws the "today question" card, a rounded, clickable panel whose layers are stacked in
 * declaration order: a cropped cover image from the conversation, the vertical gradient over it,
 * and then a column of text and a button. The caller's Conversation is only read here. Its image,
 * tagName, title and desc fill the layers, and any null field, or a null conversation, gives blank
 * text. Tapping anywhere on the card and tapping the button both pass the same conversation to
 * onCardClick, and nothing happens when that callback is null.
 */
package compose.today

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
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
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import app.compose.ext.textDp
import coil.compose.AsyncImage
import com.privimex.beloved.R
import com.privimex.beloved.bean.response.Conversation
import ui.theme.safeFontFamily

@Composable
fun TodayQuestionCardView(
    modifier: Modifier = Modifier,
    conversation: Conversation? = null,
    onCardClick: ((Conversation?) -> Unit)? = null,
) {
    // The two gradient colours are read from resources through the current Context on every
    // recomposition, so they follow resource qualifiers such as night mode.
    val context = LocalContext.current
    val startColor = Color(ContextCompat.getColor(context, R.color.color_F2D5CD))
    val endColor = Color(ContextCompat.getColor(context, R.color.color_C4B0B9))

    // clip comes before clickable so that the touch area and the ripple are cut to the same 32dp
    // rounded corners as the image and the gradient.
    Box(
        modifier = modifier
            .fillMaxSize()
            .clip(RoundedCornerShape(32.dp))
            .clickable {
                onCardClick?.invoke(conversation)
            }
    ) {
        // The image is the first child of the Box, so it sits at the bottom of the stack.
        // ContentScale.Crop fills the whole card and trims whatever overflows rather than leaving
        // empty bands.
        AsyncImage(
            model = conversation?.image ?: "",
            contentDescription = "",
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop
        )
        // Vertical gradient drawn over the cover image
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(
                    Brush.linearGradient(
                        colors = listOf(startColor, endColor),
                        start = Offset(0f, 0f),
                        end = Offset(0f, Float.POSITIVE_INFINITY),
                    )
                )
        )
        // This column has no size modifier of its own. The weighted Box further down is what makes
        // it take the card's full height when that height is bounded.
        androidx.compose.foundation.layout.Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            androidx.compose.foundation.layout.Spacer(
                modifier = Modifier
                    .height(32.dp)
            )
            androidx.compose.foundation.layout.Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier.padding(horizontal = 20.dp)
            ) {
                // The avatar is always the bundled default drawable and does not come from the
                // conversation.
                androidx.compose.foundation.Image(
                    painter = painterResource(id = R.drawable.ic_default_avatar),
                    contentDescription = "today question card view",
                    modifier = Modifier
                        .size(32.dp)
                )
                androidx.compose.foundation.layout.Spacer(
                    modifier = Modifier.width(8.dp)
                )
                androidx.compose.foundation.layout.Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // The heading is a fixed string resource, and the line below it shows the
                    // conversation's tag. The 1dp spacer between them keeps the two lines visually
                    // paired.
                    androidx.compose.material3.Text(
                        text = stringResource(id = R.string.today_questions),
                        style = androidx.compose.ui.text.TextStyle(
                            color = colorResource(id = R.color.white),
                            fontSize = 16.textDp(),
                            fontWeight = androidx.compose.ui.text.font.FontWeight.Bold,
                        )
                    )
                    androidx.compose.foundation.layout.Spacer(
                        modifier = Modifier
                            .height(1.dp)
                    )
                    androidx.compose.material3.Text(
                        text = conversation?.tagName ?: "",
                        style = androidx.compose.ui.text.TextStyle(
                            color = colorResource(id = R.color.white),
                            fontSize = 14.textDp(),
                        )
                    )
                }
            }
            androidx.compose.foundation.layout.Spacer(
                modifier = Modifier
                    .height(24.dp)
            )
            androidx.compose.foundation.layout.Box(
                modifier = Modifier
                    .padding(horizontal = 24.dp)
                    .fillMaxWidth()
            ) {
                // The title alone uses safeFontFamily() at 24 text units, which sets it apart from
                // the 16 and 14 unit body text.
                androidx.compose.material3.Text(
                    text = conversation?.title ?: "",
                    style = androidx.compose.ui.text.TextStyle(
                        color = colorResource(id = R.color.white),
                        fontSize = 24.textDp(),
                        fontWeight = androidx.compose.ui.text.font.FontWeight.Bold,
                        fontFamily = safeFontFamily()
                    )
                )
            }
            androidx.compose.foundation.layout.Spacer(
                modifier = Modifier
                    .height(24.dp)
            )
            androidx.compose.foundation.layout.Box(
                modifier = Modifier
                    .padding(horizontal = 24.dp)
                    .fillMaxWidth()
            ) {
                androidx.compose.material3.Text(
                    text = conversation?.desc ?: "",
                    style = androidx.compose.ui.text.TextStyle(
                        color = colorResource(id = R.color.white),
                        fontSize = 16.textDp()
                    )
                )
            }
            // In ColumnScope, weight(1f) gives this empty Box whatever height is left over. That
            // pushes the button and the 41dp spacer to the bottom of the card whatever the title
            // and description lengths.
            androidx.compose.foundation.layout.Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
            )
            androidx.compose.foundation.layout.Box(
                modifier = Modifier.fillMaxWidth()
            ) {
                // Padding is applied before width, so the 24dp on each side sits outside the
                // button. The slot takes 24 + 190 + 24 = 238dp, the button itself is 190dp wide,
                // and CenterEnd keeps its right edge 24dp from the card edge. The button repeats
                // the card's own callback, so both taps lead to the same action.
                ContentButton(
                    text = stringResource(id = R.string.try_now),
                    modifier = Modifier
                        .align(Alignment.CenterEnd)
                        .padding(horizontal = 24.dp)
                        .width(190.dp),
                    onClick = {
                        onCardClick?.invoke(conversation)
                    }
                )
            }
            androidx.compose.foundation.layout.Spacer(
                modifier = Modifier
                    .height(41.dp)
            )
        }
    }
}
