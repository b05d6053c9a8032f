/*
 * Draws a tappable card for one quiz: the quiz image fills the card and is cropped, a translucent
 * vertical gradient lies over it, and a column of text ends in an answer button near the bottom.
 * Children of each Box are drawn in order, so the gradient covers the image and the text column
 * covers both. Both the card surface and the button pass the same quiz to onClick. A null quiz
 * still draws the full card, with an empty image model and empty text fields.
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
import coil.compose.AsyncImage
import com.privimex.beloved.R
import app.compose.ext.textDp
import com.privimex.beloved.bean.quiz.Quiz
import ui.theme.safeFontFamily

/**
 * Both quiz and onClick may be null: a null onClick makes taps do nothing, and a null quiz is
 * passed on to onClick unchanged.
 */
@Composable
fun TodayQuizCardView(
    modifier: Modifier = Modifier,
    quiz: Quiz? = null,
    onClick: ((Quiz?) -> Unit)? = null
) {
    val context = LocalContext.current
    // Both gradient colours are read from colour resources through the current Context each time
    // this composes.
    val startColor = Color(ContextCompat.getColor(context, R.color.ColorABFFFFFF))
    val endColor = Color(ContextCompat.getColor(context, R.color.Color3398D8FF))

    // Clipping comes before clickable, so the press ripple, the image and the gradient all keep
    // the 32dp rounded corners. fillMaxSize makes the card as large as the caller's constraints
    // allow.
    Box(
        modifier = modifier
            .fillMaxSize()
            .clip(RoundedCornerShape(32.dp))
            .clickable { onClick?.invoke(quiz) }
    ) {
        // Background Image
        AsyncImage(
            model = quiz?.image ?: "",
            contentDescription = "",
            modifier = Modifier.fillMaxSize(),
            alignment = Alignment.CenterEnd,
            contentScale = ContentScale.Crop
        )

        // Gradient Overlay
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(
                    brush = Brush.linearGradient(
                        colors = listOf(startColor, endColor),
                        start = Offset.Zero,
                        end = androidx.compose.ui.geometry.Offset(0f, Float.POSITIVE_INFINITY)
                    )
                )
        )

        // Content
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // A 32dp top margin sits above the header row.
            Spacer(modifier = Modifier.height(32.dp))
            
            // The header row sets a 32dp icon beside two stacked lines of text, centred vertically
            // against each other.
            Row(
                modifier = Modifier.padding(horizontal = 20.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                Image(
                    painter = painterResource(id = R.drawable.today_daily_question_share),
                    contentDescription = "today question card view",
                    modifier = Modifier.size(32.dp)
                )
                // An 8dp gap separates the icon from the text column.
                Spacer(modifier = Modifier.width(8.dp))
                Column(
                    modifier = Modifier,
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The heading text comes from a string resource and does not depend on the
                    // quiz.
                    Text(
                        text = stringResource(id = R.string.quiz_heading_desc),
                        style = TextStyle(
                            color = colorResource(id = R.color.textDefaultVerificationColor),
                            fontSize = 16.textDp,
                            fontWeight = FontWeight.Bold
                        )
                    )
                    Spacer(modifier = Modifier.height(1.dp))
                    // The tag name shows as an empty line when the quiz or its tagName is null.
                    Text(
                        text = quiz?.tagName ?: "",
                        style = TextStyle(
                            color = colorResource(id = R.color.textDefaultVerificationColor),
                            fontSize = 14.textDp
                        )
                    )
                }
            }
            
            // A 24dp gap separates the header from the title.
            Spacer(modifier = Modifier.height(24.dp))
            
            Box(
                modifier = Modifier
                    .padding(horizontal = 24.dp)
                    .fillMaxWidth()
            ) {
                // The title is 24 units, the largest text on the card, and uses the font family
                // returned by safeFontFamily.
                Text(
                    text = quiz?.title ?: "",
                    style = TextStyle(
                        color = colorResource(id = R.color.textDefaultVerificationColor),
                        fontSize = 24.textDp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = safeFontFamily()
                    )
                )
            }
            
            Spacer(modifier = Modifier.height(24.dp))
            
            Box(
                modifier = Modifier
                    .padding(horizontal = 24.dp)
                    .fillMaxWidth()
            ) {
                // The description uses the same 24dp side inset as the title, so both blocks line
                // up.
                Text(
                    text = quiz?.desc ?: "",
                    style = TextStyle(
                        color = colorResource(id = R.color.textDefaultVerificationColor),
                        fontSize = 16.textDp
                    )
                )
            }
            
            // The column has a weighted child and the card bounds its height, so the column
            // stretches to the full card height. This spacer then takes whatever height is left,
            // which pushes the button towards the bottom edge.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
            )
            
            Box(
                modifier = Modifier
                    .fillMaxWidth()
            ) {
                // Padding is applied before width, so the box holding the button is 238dp wide (24
                // + 190 + 24). With CenterEnd alignment, the button's right edge ends up 24dp
                // inside the card's right edge.
                ContentButton(
                    modifier = Modifier
                        .align(Alignment.CenterEnd)
                        .padding(horizontal = 24.dp)
                        .width(190.dp),
                    text = stringResource(id = R.string.dynamic_link_answer),
                    onClick = {
                        onClick?.invoke(quiz)
                    }
                )
            }
            
            // A fixed 41dp margin is kept below the button.
            Spacer(modifier = Modifier.height(41.dp))
        }
    }
}
