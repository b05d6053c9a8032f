/*
 * Renders a promotional card with three layers drawn in order: a cropped background image, a
 * top-to-bottom gradient over it, and a column of content. The column holds a title, a five-row
 * benefit list, a flexible gap and a right-aligned button. Tapping the card and the button both
 * call onAction with the same item, and when onAction is null neither tap does anything. Sizes are
 * kept as plain floats and turned into dp where they are used; only the corner radius is a Dp from
 * the start.
 */
package compose.today

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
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
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import app.compose.ext.textDp
import com.privimex.beloved.R
import app.feed.section.TodayEmptyItem
import ui.theme.safeFontFamily

/**
 * Builds the card; item is not read here and is only handed back through onAction when the card or
 * its button is tapped.
 */
@Composable
fun TodayPremiumCardView(
    modifier: Modifier = Modifier,
    item: TodayEmptyItem? = null,
    onAction: ((TodayEmptyItem?) -> Unit)? = null,
) {
    // Gradient colours are resolved through the current context each time this runs, so they
    // follow that context's resources and are not cached across recompositions.
    val context = LocalContext.current
    val start = Color(ContextCompat.getColor(context, R.color.feed_premium_gradient_start))
    val end = Color(ContextCompat.getColor(context, R.color.feed_premium_gradient_end))

    // Radius of the rounded clip; it is applied after the outer padding, so the corners belong to
    // the inset area, not the full parent width.
    val cornerDp = 32.dp
    // Used twice: as the card's outer side margin and again as the title's inner side padding, so
    // the title text starts 20 + 20 = 40dp from the parent's edge.
    val paddingDp = 20f
    val paddingTopDp = 31f
    val paddingBottomDp = 41f
    val blockSpacerDp = 22f
    // Width of the button's content only; the 24dp side padding applied before it makes the button
    // take 24 + 190 + 24 = 238dp.
    val buttonWidthDp = 190f

    // Для передачи в лямбду
    val onClick: () -> Unit = remember(onAction, item) { { onAction?.invoke(item) } }

    // Modifier order matters: padding comes first, so the 20dp side margins lie outside the clip
    // and outside the clickable area, and the ripple is drawn inside the rounded shape. Children
    // of this Box stack in declaration order, so the image is at the bottom, the gradient covers
    // it, and the column sits on top. In the gradient below, an end offset of
    // Float.POSITIVE_INFINITY makes the gradient run to the bottom of the drawing area, whatever
    // the card's height.
    Box(
        modifier = modifier
            .fillMaxSize()
            .padding(horizontal = paddingDp.dp)
            .clip(RoundedCornerShape(cornerDp))
            .clickable(onClick = onClick),
        contentAlignment = Alignment.TopStart
    ) {
        // 1. background image
        Image(
            painter = painterResource(id = R.drawable.ic_premium_card_image),
            contentDescription = "",
            contentScale = ContentScale.Crop,
            modifier = Modifier.fillMaxSize()
        )

        // 2. gradient overlay
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(
                    brush = Brush.linearGradient(
                        colors = listOf(start, end),
                        start = androidx.compose.ui.geometry.Offset(0f, 0f),
                        end = androidx.compose.ui.geometry.Offset(0f, Float.POSITIVE_INFINITY)
                    )
                )
        )

        // 3. main column
        Column(
            modifier = Modifier
        ) {
            // Top inset of 31dp before the title; it is a spacer rather than padding because the
            // column itself has no padding.
            Spacer(modifier = Modifier.height(paddingTopDp.dp))
            // Title
            Box(modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = paddingDp.dp)) {
                // Title style is built inline from a resource colour, size 24 through textDp, bold
                // weight and the font returned by safeFontFamily.
                Text(
                    text = stringResource(R.string.today_card_premium_title),
                    style = androidx.compose.ui.text.TextStyle(
                        color = colorResource(R.color.primary_500),
                        fontSize = textDp(24),
                        fontWeight = FontWeight.Bold,
                        fontFamily = safeFontFamily(),
                    )
                )
            }
            // Fixed 22dp gap between the title and the benefit list.
            Spacer(modifier = Modifier.height(blockSpacerDp.dp))

            // Content item (benefit list)
            TodayPremiumContentView()

            // The weighted box takes whatever height the column has left after its fixed children,
            // which pushes the button down toward the bottom spacer. If the column gets no height
            // limit, this gap adds no space.
            Box(modifier = Modifier
                .fillMaxWidth()
                .weight(1f))

            // Button
            Box(modifier = Modifier
                .fillMaxWidth()
            )
            {
                // The button label comes from a string resource, while the benefit rows below use
                // text written directly in code.
                val buttonText = stringResource(R.string.today_card_premium_btn)
                // Remembered with the same keys as the card's lambda, so a new lambda is made only
                // when onAction or item changes; both calls do the same thing.
                val onButtonClick: () -> Unit = remember(onAction, item) { { onAction?.invoke(item) } }
                // Aligned to the end of a full-width box, so the button's right edge sits 24dp in
                // from the card's clipped edge.
                ContentButton(
                    modifier = Modifier
                        .align(Alignment.CenterEnd)
                        .padding(horizontal = 24.dp)
                        .width(buttonWidthDp.dp),
                    text = buttonText,
                    onClick = onButtonClick
                )
            }
            // Bottom inset of 41dp, kept below the button even when the weighted gap above shrinks
            // to nothing.
            Spacer(modifier = Modifier.height(paddingBottomDp.dp))
        }
    }
}

/**
 * Draws five fixed benefit rows, each an icon followed by text whose pieces switch between two
 * resource colours; it takes no data.
 */
@Composable
fun TodayPremiumContentView(
    modifier: Modifier = Modifier,
) {
    // Start inset for the list; it matches the title's padding so the icons line up under the
    // title text.
    val padding = 20f
    val iconSpacer = 8f
    // Vertical gap placed between rows; none follows the last row, so four gaps add 48dp in total.
    val blockSpacer = 12f
    val iconSize = 20f

    // The end padding is only 5dp, so long row text can wrap close to the card's right edge.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .padding(start = padding.dp, end = 5.dp)
    ) {
        Column {
            // 1st line
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The same list icon at 20dp in every row; the Row centres it vertically against
                // the text, including when the text wraps to several lines.
                Image(
                    painter = painterResource(id = R.drawable.ic_today_premium_list_item),
                    contentDescription = "",
                    modifier = Modifier.size(iconSize.dp)
                )
                Spacer(modifier = Modifier.width(iconSpacer.dp))
                // Both colours are looked up again in each row; every row resolves the same two
                // resources.
                val color1 = colorResource(R.color.primary_500)
                val color2 = colorResource(R.color.grayscale_700)
                Text(
                    text = buildAnnotatedString {
                        // The lead phrase uses primary_500 and the ending uses grayscale_700; the
                        // spaces at the ends of the pieces keep words apart when they are joined.
                        withStyle(SpanStyle(color = color1)) { append("See the difference ") };
                        withStyle(SpanStyle(color = color2)) { append("from day one") }
                    },
                    fontSize = textDp(18)
                )
            }
            // 12dp gap between the first and second rows.
            Spacer(modifier = Modifier.height(blockSpacer.dp))

            // 2nd line
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Image(
                    painter = painterResource(id = R.drawable.ic_today_premium_list_item),
                    contentDescription = "",
                    modifier = Modifier.size(iconSize.dp)
                )
                Spacer(modifier = Modifier.width(iconSpacer.dp))
                val color1 = colorResource(R.color.primary_500)
                val color2 = colorResource(R.color.grayscale_700)
                Text(
                    text = buildAnnotatedString {
                        // The order is flipped from the first row: the number is drawn in
                        // grayscale and the rest of the phrase in primary.
                        withStyle(SpanStyle(color = color2)) { append("1M+ ") };
                        withStyle(SpanStyle(color = color1)) { append("couples trust CoupleGrow") }
                    },
                    fontSize = textDp(18)
                )
            }
            Spacer(modifier = Modifier.height(blockSpacer.dp))

            // 3rd line
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Image(
                    painter = painterResource(id = R.drawable.ic_today_premium_list_item),
                    contentDescription = "",
                    modifier = Modifier.size(iconSize.dp)
                )
                Spacer(modifier = Modifier.width(iconSpacer.dp))
                val color1 = colorResource(R.color.primary_500)
                val color2 = colorResource(R.color.grayscale_700)
                Text(
                    text = buildAnnotatedString {
                        // Three pieces alternate primary, grayscale, primary, so only the time
                        // span stands out in the middle.
                        withStyle(SpanStyle(color = color1)) { append("Stronger intimacy in just ") };
                        withStyle(SpanStyle(color = color2)) { append("5 minutes ") };
                        withStyle(SpanStyle(color = color1)) { append("a day") }
                    },
                    fontSize = textDp(18)
                )
            }
            // Gap before the fourth row; the same 12dp is used between every pair of rows.
            Spacer(modifier = Modifier.height(blockSpacer.dp))

            // 4th line
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Image(
                    painter = painterResource(id = R.drawable.ic_today_premium_list_item),
                    contentDescription = "",
                    modifier = Modifier.size(iconSize.dp)
                )
                Spacer(modifier = Modifier.width(iconSpacer.dp))
                val color1 = colorResource(R.color.primary_500)
                val color2 = colorResource(R.color.grayscale_700)
                Text(
                    text = buildAnnotatedString {
                        // Same pattern as the second row: grayscale figure, then primary
                        // description.
                        withStyle(SpanStyle(color = color2)) { append("1000+ ") };
                        withStyle(SpanStyle(color = color1)) { append("expert-designed activities & insights") }
                    },
                    fontSize = textDp(18)
                )
            }
            Spacer(modifier = Modifier.height(blockSpacer.dp))

            // 5th line
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Image(
                    painter = painterResource(id = R.drawable.ic_today_premium_list_item),
                    contentDescription = "",
                    modifier = Modifier.size(iconSize.dp)
                )
                Spacer(modifier = Modifier.width(iconSpacer.dp))
                val color1 = colorResource(R.color.primary_500)
                val color2 = colorResource(R.color.grayscale_700)
                Text(
                    text = buildAnnotatedString {
                        // The closing row draws its lead-in in primary and its ending in
                        // grayscale, with no spacer after it.
                        withStyle(SpanStyle(color = color1)) { append("Enjoy Premium together — at ") };
                        withStyle(SpanStyle(color = color2)) { append("no extra cost!") }
                    },
                    fontSize = textDp(18)
                )
            }
        }
    }
}
