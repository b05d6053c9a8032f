/*
 * Builds a rounded special-day card whose headline shows how many whole months have passed since
 * the card's favourite date, and supplies that month calculation. The card stacks a cropped
 * background image, a top-to-bottom gradient overlay, and a column of text with a button pushed to
 * the bottom. A tap anywhere on the card and a press on its button both call the same onCardAction
 * with the card, which may be null. monthsSince never throws: any failure in formatting or parsing
 * gives 0.
 */
package compose.today

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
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
import com.privimex.beloved.R
import app.compose.ext.partnerNickName
import app.compose.ext.textDp
import app.util.TimeFormats
import com.privimex.beloved.bean.today.TodaySpecialDayCard
import ui.theme.safeFontFamily
import java.time.LocalDate
import java.time.Period
import java.util.Date

@Composable
fun TodaySpecialDayCardView(
    modifier: Modifier = Modifier,
    card: TodaySpecialDayCard? = null,
    onCardAction: ((TodaySpecialDayCard?) -> Unit)? = null,
) {
    val context = LocalContext.current
    val gradientStart = Color(ContextCompat.getColor(context, R.color.common_special_card_gradient_start))
    val gradientEnd = Color(ContextCompat.getColor(context, R.color.common_special_card_gradient_end))
    // A null card, item or date reaches monthsSince as null, which then measures from today and
    // yields 0 months.
    val date = card?.specialDayItem?.getFavoriteDate()
    val since = monthsSince(date)
    val firstLine = stringResource(R.string.today_special_day_card_first_line, since)

    // Padding is applied before clip, so the rounded corners sit inside the 20dp side inset. Clip
    // comes before clickable, so the tap ripple keeps the rounded shape.
    Box(
        modifier
            .fillMaxSize()
            .padding(horizontal = 20.dp, vertical = 0.dp)
            .clip(RoundedCornerShape(32.dp))
            .clickable { onCardAction?.invoke(card) },
        contentAlignment = Alignment.TopStart,
    ) {
        Image(
            painter = painterResource(R.drawable.today_special_day_card_bg),
            contentDescription = "",
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop,
        )
        // An infinite end y makes the gradient span the full height of the box, from gradientStart
        // at the top to gradientEnd at the bottom.
        Box(
            Modifier
                .fillMaxSize()
                .background(
                    brush = Brush.linearGradient(listOf(gradientStart, gradientEnd), start = Offset.Zero, end = Offset(0f, Float.POSITIVE_INFINITY)),
                )
        )
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Spacer(modifier = Modifier.height(40.dp))
            Text(
                text = firstLine,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp),
                style = TextStyle(
                    color = colorResource(R.color.common_text_on_white),
                    fontSize = 28.textDp(),
                    fontWeight = FontWeight.Bold,
                    fontFamily = safeFontFamily(),
                ),
            )
            Spacer(modifier = Modifier.height(15.dp))
            Text(
                text = stringResource(R.string.today_special_day_card_second_line),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp),
                style = TextStyle(
                    color = colorResource(R.color.common_text_on_white),
                    fontSize = 17.textDp(),
                    lineHeight = 17.textDp() * 1.3,
                ),
            )
            // This weighted filler takes all the height left in the column, so the button row sits
            // at the bottom, just above the 41dp spacer.
            Box(modifier = Modifier
                .fillMaxWidth()
                .weight(1f))
            Box(
                modifier = Modifier.fillMaxWidth(),
                contentAlignment = Alignment.TopStart,
            ) {
                ContentButton(
                    modifier = Modifier
                        .align(Alignment.CenterEnd)
                        .padding(horizontal = 24.dp)
                        .width(190.dp),
                    text = stringResource(R.string.today_special_day_card_button_prefix)
                        .plus(" ")
                        .plus(partnerNickName()),
                    onClick = {
                        onCardAction?.invoke(card)
                    },
                )
            }

            Spacer(modifier = Modifier.height(41.dp))
        }
    }
}

fun monthsSince(date: Date?): Int {
    return runCatching {
        val iso = TimeFormats.isoDateFormat
        // Formatting and re-parsing with the same format drops any part of the date that the
        // format does not keep. A null date is replaced by the current moment.
        val start = iso.parse(iso.format(date ?: Date())) ?: Date()
        // LocalDate.parse expects an ISO local date string, so output from the format in any other
        // shape throws, and the result falls back to 0.
        val period = Period.between(LocalDate.parse(iso.format(start)), LocalDate.now())
        // Leftover days are dropped: a period of 1 year, 2 months and 20 days gives 14. A date
        // after today gives a negative count.
        period.years * 12 + period.months
    }.getOrDefault(0)
}
