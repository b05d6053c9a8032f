/*
 * Draws a bottom panel with rounded top corners, a diagonal three-color gradient, a centered title
 * and a single tappable row. The panel's only interaction is that row: DialogueBottomWelcomeView
 * passes its onClick straight through to DialogueBottomChoiceItemView, so a tap on the row runs
 * the caller's action.
 */
package dialogue

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import com.privimex.beloved.R
import app.autoresize.AutoResizeText
import app.autoresize.FontSizeRange
import app.compose.ext.textDp

@Composable
fun DialogueBottomWelcomeView(onClick: () -> Unit) {
    val context = LocalContext.current
    // Colors are read from resources on every composition, and their list order is the gradient
    // order from start to end.
    val colors =
        listOf(
            Color(ContextCompat.getColor(context, R.color.color_5BCEBC)),
            Color(ContextCompat.getColor(context, R.color.color_1A7DB6)),
            Color(ContextCompat.getColor(context, R.color.color_6552F7)),
        )

    // Clipping comes before background so the gradient stays inside the rounded top corners.
    // Padding comes after it so the gradient also fills the 24 dp side insets.
    val modifier =
        Modifier.fillMaxWidth()
            .wrapContentHeight()
            .clip(RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp))
            .background(
                brush =
                    Brush.linearGradient(
                        colors = colors,
                        start = Offset.Zero,
                        end = Offset(Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY),
                    )
            )
            .padding(horizontal = 24.dp)
    Box(modifier, contentAlignment = Alignment.TopStart) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The fixed spacers give 20 dp above the title, 12 dp between the title and the row,
            // and 32 dp below the row.
            Spacer(modifier = Modifier.height(20.dp))
            Text(
                text = stringResource(R.string.dialogue_welcomeViewTitle),
                style =
                    TextStyle(
                        color = colorResource(R.color.color_1D1D1D),
                        fontSize = textDp(17),
                        textAlign = TextAlign.Center,
                    ),
            )
            Spacer(modifier = Modifier.height(12.dp))
            DialogueBottomChoiceItemView(onClick = onClick)
            Spacer(modifier = Modifier.height(32.dp))
        }
    }
}

/**
 * Draws a full-width row at least 44 dp tall with a rounded background and a one-line bold label,
 * and calls onClick on each tap.
 */
@Composable
fun DialogueBottomChoiceItemView(onClick: () -> Unit) {
    val modifier =
        Modifier.heightIn(min = 44.dp)
            .fillMaxWidth()
            .clip(RoundedCornerShape(16.dp))
            .background(colorResource(R.color.color_071220fe))
            // Clickable without a ripple indication
            .composed {
                // The modifier is wrapped in composed because remember can only run in a
                // composition; this keeps the same interaction source across recompositions of
                // this row.
                clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                ) {
                    onClick()
                }
            }
    Box(modifier, contentAlignment = Alignment.Center) {
        // The label gets a font range of 10 to 16 sp, is limited to one line and ends in an
        // ellipsis on overflow.
        AutoResizeText(
            text = stringResource(R.string.dialogue_choiceBrief5),
            fontSizeRange = FontSizeRange(10.sp, 16.sp),
            color = colorResource(R.color.color_1D1D1D),
            fontWeight = FontWeight.Bold,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
    }
}
