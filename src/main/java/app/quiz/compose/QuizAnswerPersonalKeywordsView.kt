/*
 * Renders a side-by-side comparison of two sets of three keywords, one for "me" and one for the
 * partner, each supplied by a LiveData of a Triple. The top-level composable observes both sources
 * as Compose state and passes their current values down to two equal-width item columns. Each
 * column shows a nickname-and-avatar header followed by three keyword chips. The column mirrors
 * its header order and alignment according to isMe. A chip shows "?" whenever its keyword is
 * absent, including before a LiveData has emitted.
 */
package app.quiz.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.DividerDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.LiveData
import com.privimex.beloved.R
import app.autoresize.AutoResizeText
import app.autoresize.FontSizeRange
import app.compose.ext.meNickName
import app.compose.ext.partnerNickName
import app.compose.ext.rememberAsyncMeAvatarImagePainter
import app.compose.ext.rememberAsyncPartnerAvatarImagePainter

/**
 * Recomposes whenever either LiveData emits, and the two halves update independently, so one side
 * can show keywords while the other still shows placeholders.
 */
@Composable
fun QuizAnswerPersonalKeywordsView(
    meKeywordsLiveData: LiveData<Triple<String, String, String>>,
    partnerKeywordLiveData: LiveData<Triple<String, String, String>>
) {
    // observeAsState without an initial value yields null until the LiveData holds a value, and
    // that null reaches the item view as a missing Triple.
    val meKeywords = meKeywordsLiveData.observeAsState()
    val partnerKeywords = partnerKeywordLiveData.observeAsState()

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(2.dp))
            .background(colorResource(R.color.main_background))
            .padding(top = 25.dp, bottom = 32.dp),
        contentAlignment = Alignment.TopStart
    ) {
        // IntrinsicSize.Min measures the row at its children's minimum intrinsic height, so the
        // fillMaxHeight separator stretches to the taller of the two columns rather than receiving
        // an unbounded height.
        Row(
            modifier = Modifier.fillMaxWidth().height(IntrinsicSize.Min).wrapContentSize()
        ) {
            // Weights of 1f on both sides split the row width evenly, after the 2dp separator
            // takes its share.
            QuizAnswerPersonalKeywordsItemView(
                modifier = Modifier.weight(1f),
                isMe = true,
                keywords = meKeywords.value
            )
            // Sits between the halves, 2dp wide and filling the row height fixed by the intrinsic
            // measurement above.
            HorizontalDivider(
                modifier = Modifier.fillMaxHeight().width(2.dp),
                thickness = DividerDefaults.Thickness,
                color = colorResource(R.color.grey_font)
            )
            QuizAnswerPersonalKeywordsItemView(
                modifier = Modifier.weight(1f),
                isMe = false,
                keywords = partnerKeywords.value
            )
        }
    }
}

/**
 * Lays out one side's header and three keyword chips; when keywords is null, every chip receives
 * null.
 */
@Composable
fun QuizAnswerPersonalKeywordsItemView(
    modifier: Modifier,
    isMe: Boolean,
    keywords: Triple<String, String, String>?
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 12.dp),
            horizontalAlignment = if (isMe) Alignment.End else Alignment.Start
        ) {
            // IntrinsicSize.Min here lets the spacer's fillMaxHeight match the taller of the
            // nickname text and the 20dp avatar.
            Row(
                modifier = Modifier.height(IntrinsicSize.Min),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Order is reversed by side: "me" shows nickname then avatar, and the partner
                // shows avatar then nickname, so both avatars end up next to the separator.
                if (isMe) {
                    Text(
                        text = meNickName(),
                        color = colorResource(R.color.black_font),
                        fontSize = 10.sp,
                        fontWeight = FontWeight.Bold
                    )
                    // Transparent divider used only as an 8dp gap between nickname and avatar.
                    HorizontalDivider(
                        modifier = Modifier.fillMaxHeight().width(8.dp),
                        thickness = DividerDefaults.Thickness,
                        color = colorResource(R.color.transparent)
                    )
                    // Modifier order matters here: the border is drawn around the full 20dp
                    // circle, then 2dp of padding insets the clipped image inside that ring. The
                    // partner avatar below has no padding, so its image reaches the border.
                    Image(
                        painter = rememberAsyncMeAvatarImagePainter(),
                        contentDescription = "avatar",
                        modifier = Modifier
                            .size(20.dp)
                            .border(
                                width = .5.dp,
                                color = colorResource(R.color.green),
                                shape = CircleShape
                            )
                            .padding(2.dp)
                            .clip(CircleShape)
                    )
                } else {
                    Image(
                        painter = rememberAsyncPartnerAvatarImagePainter(),
                        contentDescription = "avatar",
                        modifier = Modifier
                            .size(20.dp)
                            .border(
                                width = .5.dp,
                                color = colorResource(R.color.main_background),
                                shape = CircleShape
                            )
                            .clip(CircleShape)
                    )
                    HorizontalDivider(
                        modifier = Modifier.fillMaxHeight().width(8.dp),
                        thickness = DividerDefaults.Thickness,
                        color = colorResource(R.color.transparent)
                    )
                    Text(
                        text = partnerNickName(),
                        color = colorResource(R.color.black_font),
                        fontSize = 10.sp,
                        fontWeight = FontWeight.Bold
                    )
                }
            }
            // Transparent 14dp-thick divider acts as vertical spacing between the header and the
            // chips, and between each chip.
            HorizontalDivider(
                thickness = 14.dp,
                color = colorResource(R.color.transparent)
            )
            // The ?. operator passes null for every slot while the Triple is not yet available.
            QuizAnswerPersonalKeywordsButton(
                text = keywords?.first
            )
            HorizontalDivider(
                thickness = 14.dp,
                color = colorResource(R.color.transparent)
            )
            QuizAnswerPersonalKeywordsButton(
                text = keywords?.second
            )
            HorizontalDivider(
                thickness = 14.dp,
                color = colorResource(R.color.transparent)
            )
            QuizAnswerPersonalKeywordsButton(
                text = keywords?.third
            )
        }
    }
}

@Composable
fun QuizAnswerPersonalKeywordsButton(
    text: String?
) {
    // widthIn comes before padding, so the 57dp minimum includes the 8dp horizontal padding on
    // each side, leaving at least 41dp for the text; the background is drawn over that whole
    // measured box.
    Box(
        modifier = Modifier
            .clip(RoundedCornerShape(2.dp))
            .background(colorResource(R.color.grey_border))
            .widthIn(min = 57.dp)
            .padding(horizontal = 8.dp, vertical = 2.dp),
        contentAlignment = Alignment.Center
    ) {
        // A null keyword is shown as "?"; the text is limited to one line with an ellipsis and
        // given a font size range from 8sp to 13sp.
        AutoResizeText(
            text = text ?: "?",
            fontSizeRange = FontSizeRange(
                min = 8.sp,
                max = 13.sp
            ),
            color = colorResource(R.color.keyword_font),
            fontWeight = FontWeight.Bold,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }
}
