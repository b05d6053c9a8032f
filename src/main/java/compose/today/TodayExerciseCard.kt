/*
 * Draws a rounded card that fills its space for one Exercise. The layers are a vertical gradient,
 * a faded image anchored bottom-right, and a column holding a header, a title and a start button.
 * Each text and the image fall back to an empty string when the exercise is null, so the card
 * still lays out without data. Tapping the card and pressing the button both pass the same
 * exercise, or null, to the single optional onClick callback through the two private notify
 * helpers.
 */
package compose.today

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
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
import coil.compose.AsyncImage
import com.privimex.beloved.R
import com.privimex.beloved.bean.exercise.Exercise
import ui.theme.safeFontFamily

/**
 * Children of the outer Box are drawn in declaration order: the gradient first, the image over it,
 * and the text column on top. The caller's modifier is applied before fillMaxSize, clip and
 * clickable, so any size the caller sets limits how far the card can fill.
 */
@Composable
fun TodayExerciseCardView(
    modifier: Modifier = Modifier,
    exercise: Exercise? = null,
    onClick: ((Exercise?) -> Unit)? = null,
) {

    val context = LocalContext.current

    // Both colors are read from resources through the Context on every recomposition. The start
    // color sits at the top of the card and the end color at the bottom, because the gradient's
    // end offset uses an infinite y, which Compose resolves to the bottom of the drawn area.
    val cardGradientStart = Color(ContextCompat.getColor(context, R.color.gradient1_start))
    val cardGradientEnd = Color(ContextCompat.getColor(context, R.color.gradient1_end))

    // Main Container
    Box(
        modifier = modifier
            .fillMaxSize()
            .clip(RoundedCornerShape(32.dp))
            .clickable {
                // The clip is applied before clickable, so the touch ripple follows the 32dp
                // rounded corners. When onClick is null the card still takes taps, but nothing is
                // called.
                notifyCardClick(onClick = onClick, exercise = exercise)
            }
    ) {
        // Gradient background
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(
                    brush = Brush.linearGradient(
                        colors = listOf(cardGradientStart, cardGradientEnd),
                        start = Offset(x = 0f, y = 0f),
                        end = Offset(x = 0f, y = Float.POSITIVE_INFINITY)
                    )
                )
        )

        // 圖片
        Box(
            modifier = Modifier
                .align(Alignment.BottomEnd)
                .fillMaxWidth(0.73f)
                .aspectRatio(0.735f)
                .alpha(0.5f)
        ) {
            // The image box is 73% of the card's width and taller than it is wide at a
            // width-to-height ratio of 0.735. On a 300dp-wide card it is 219dp wide and about
            // 298dp high, drawn at half opacity and cropped to fill that box.
            AsyncImage(
                modifier = Modifier.fillMaxSize(),
                model = exercise?.image ?: "",
                contentDescription = "",
                contentScale = ContentScale.Crop
            )
        }

        // ColumnContainer
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // Top inset that sets the header row's distance from the card's upper edge.
            Spacer(modifier = Modifier.height(32.dp))

            // 今日推薦
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start,
                modifier = Modifier.padding(horizontal = 20.dp)
            ) {
                // The header row reads left to right: a 32dp heart icon, an 8dp gap, then a small
                // column with the date label above the tag name.
                Image(
                    modifier = Modifier.size(32.dp),
                    painter = painterResource(R.drawable.svg_t_caf_heart),
                    contentDescription = "today question card view"
                )

                Spacer(modifier = Modifier.width(8.dp))

                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        text = stringResource(id = R.string.today_date),
                        style = TextStyle(
                            color = colorResource(id = R.color.white),
                            fontSize = 16.textDp,
                            fontWeight = FontWeight.Bold
                        )
                    )

                    Spacer(modifier = Modifier.height(1.dp))

                    // The tag name sits 1dp below the date label and shows nothing when the
                    // exercise or its tagName is null.
                    Text(
                        text = exercise?.tagName ?: "",
                        style = TextStyle(
                            color = colorResource(id = R.color.white),
                            fontSize = 14.textDp,
                        )
                    )
                }
            }

            Spacer(modifier = Modifier.height(24.dp))

            // 標題
            Box(
                modifier = Modifier
                    .padding(horizontal = 24.dp)
                    .fillMaxWidth()
            ) {
                // The title is the only text that uses safeFontFamily, and at 24 it is the largest
                // text on the card.
                Text(
                    text = exercise?.title ?: "",
                    style = TextStyle(
                        color = colorResource(id = R.color.white),
                        fontSize = 24.textDp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = safeFontFamily()
                    )
                )
            }

            Spacer(modifier = Modifier.height(24.dp))

            // 副標題
            Box(
                modifier = Modifier
                    .padding(horizontal = 24.dp)
                    .fillMaxWidth()
            ) {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        text = "",
                        style = TextStyle(
                            color = colorResource(id = R.color.white),
                            fontSize = 16.textDp,
                        )
                    )
                }
            }

            // Push the button to bottom
            Box(modifier = Modifier.fillMaxWidth().weight(1f))

            // 按鈕
            Box(modifier = Modifier.fillMaxWidth()) {
                // The weighted filler box above takes the column's leftover height, which pushes
                // this button toward the bottom. The button is aligned to the end edge with a
                // fixed 190dp width inside 24dp horizontal padding.
                ContentButton(
                    modifier = Modifier
                        .align(Alignment.CenterEnd)
                        .padding(horizontal = 24.dp)
                        .width(190.dp),
                    text = stringResource(id = R.string.btn_start),
                    onClick = {
                        notifyActionClick(onClick = onClick, exercise = exercise)
                    }
                )
            }

            // This gap keeps the button 41dp above the card's lower edge once the weighted filler
            // has taken the rest of the height.
            Spacer(modifier = Modifier.height(41.dp))
        }
    }
}

/**
 * Handles taps anywhere on the card and passes the exercise through unchanged, null included. A
 * null callback makes the call do nothing.
 */
private fun notifyCardClick(
    onClick: ((Exercise?) -> Unit)?,
    exercise: Exercise? = null,
) {
    onClick?.invoke(exercise)
}

/**
 * Reached from the start button. It hands the same exercise to the same callback as the card tap,
 * so the receiver cannot tell the two sources apart from the argument alone.
 */
private fun notifyActionClick(
    onClick: ((Exercise?) -> Unit)?,
    exercise: Exercise? = null,
) {
    onClick?.invoke(exercise)
}
