/*
 * Renders a quiz's answer comparison: renderQuizAnswers observes a LiveData of the quiz info,
 * turns it into a list of per-question answer pairs, and lays out one QuizAnswerItem per question
 * with dividers between them. Each QuizAnswerItem shows the question title, then a row for the
 * current user and a row for the partner, each with avatar, name and a progress bar drawn by
 * QuizAnswerItemProgressView. The levels and the partner-answer flag come down from the observed
 * response on every recomposition. Names and the subscription flag are read from the preference
 * store and global state once, when each item first enters composition.
 */
package app.quiz.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.LiveData
import app.compose.ext.rememberAsyncMeAvatarImagePainter
import app.compose.ext.rememberAsyncPartnerAvatarImagePainter
import app.compose.ext.textDp
import app.preferences.UserPreferencesStore
import app.state.GlobalState
import com.privimex.beloved.R
import com.privimex.beloved.bean.quiz.QuizQuestionBothAnswers
import com.privimex.beloved.bean.response.quiz.QuizInfoResponse

/**
 * Draws one question's comparison. meLevel goes to the progress view unchanged, partnerLevel may
 * be replaced by 0, and hasPartnerAnswers only decides whether the hourglass is shown.
 */
@Composable
fun QuizAnswerItem(
    title: String,
    meLevel: Int,
    partnerLevel: Int,
    hasPartnerAnswers: Boolean
) {
    // remember has no keys, so the nickname is read only on this item's first composition; later
    // changes in the preference store do not reach the Text while the item stays composed. A null
    // nickname becomes an empty string so Text always gets a value.
    val meName = remember { mutableStateOf(UserPreferencesStore.getTruncatedNickname() ?: "") }
    val partnerName = remember { mutableStateOf(UserPreferencesStore.getPartnerDisplayName()) }
    // Holds the result of GlobalState.isSubscribed() from first composition. When it is true, the
    // partner bar is drawn at level 0 and the hourglass is shown, whatever partnerLevel and
    // hasPartnerAnswers are.
    val isWaiting = remember { mutableStateOf(GlobalState.isSubscribed()) }

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp, vertical = 25.dp),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = title,
                color = colorResource(id = R.color.black_2),
                fontSize = 15.sp
            )
            // The 0.543 fraction and End alignment match the bar boxes below, which also use 0.543
            // and CenterEnd, so these two labels sit over the bar column with SpaceBetween pushing
            // them to its two ends. Changing one fraction without the others breaks that
            // alignment.
            Row(
                modifier = Modifier
                    .padding(top = 12.dp)
                    .fillMaxWidth(fraction = 0.543f)
                    .align(Alignment.End),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                Text(
                    text = stringResource(id = R.string.foru),
                    color = colorResource(id = R.color.blue_7),
                    fontSize = 10.sp
                )
                Text(
                    text = stringResource(id = R.string.yours),
                    color = colorResource(id = R.color.blue_7),
                    fontSize = 10.sp
                )
            }
            // A Box rather than a Row: the name row is pinned to the start and the bar box to the
            // end, and neither constrains the other's width, so both are laid out in the same
            // space.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 8.dp),
                contentAlignment = Alignment.TopStart
            ) {
                Row(
                    modifier = Modifier
                        .wrapContentSize()
                        .align(alignment = Alignment.CenterStart),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Modifier order matters here. The border is drawn around the full 16dp, then
                    // the 2dp padding insets the content and the clip rounds what is left, so the
                    // avatar is a 12dp circle inside the ring. The partner avatar has no padding,
                    // so its image fills the ring.
                    Image(
                        painter = rememberAsyncMeAvatarImagePainter(),
                        contentDescription = "avatar",
                        modifier = Modifier
                            .size(16.dp)
                            .border(
                                width = 0.5.dp,
                                color = colorResource(id = R.color.gray_4),
                                shape = CircleShape
                            )
                            .padding(2.dp)
                            .clip(CircleShape)
                    )
                    Text(
                        text = meName.value,
                        modifier = Modifier
                            .padding(start = 2.dp),
                        color = colorResource(id = R.color.black_2),
                        fontSize = 15.sp
                    )
                }
                Box(
                    modifier = Modifier
                        .fillMaxWidth(fraction = 0.543f)
                        .align(Alignment.CenterEnd),
                    contentAlignment = Alignment.Center
                ) {
                    QuizAnswerItemProgressView(
                        modifier = Modifier.fillMaxWidth(),
                        progress = meLevel
                    )
                }
            }
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 12.dp),
                contentAlignment = Alignment.TopStart
            ) {
                Row(
                    modifier = Modifier
                        .wrapContentSize()
                        .align(alignment = Alignment.CenterStart),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Image(
                        painter = rememberAsyncPartnerAvatarImagePainter(),
                        contentDescription = "avatar",
                        modifier = Modifier
                            .size(16.dp)
                            .border(
                                width = 0.5.dp,
                                color = colorResource(id = R.color.blue_6),
                                shape = CircleShape
                            )
                            .clip(CircleShape)
                    )
                    Text(
                        text = partnerName.value,
                        modifier = Modifier
                            .padding(start = 2.dp),
                        color = colorResource(id = R.color.black_2),
                        fontSize = 15.sp
                    )
                }
                Box(
                    modifier = Modifier
                        .fillMaxWidth(fraction = 0.543f)
                        .align(Alignment.CenterEnd),
                    contentAlignment = Alignment.Center
                ) {
                    // Example: with isWaiting true and partnerLevel 4, the bar gets 0; with
                    // isWaiting false it gets 4.
                    val level = if (isWaiting.value) {
                        0
                    } else {
                        partnerLevel
                    }
                    QuizAnswerItemProgressView(
                        modifier = Modifier.fillMaxWidth(),
                        progress = level
                    )
                    // Declared after the progress view in the same Box, so the hourglass is drawn
                    // on top of the bar, centred. It appears when isWaiting is true or when the
                    // response has no partner answers, even if partnerLevel is non-zero.
                    if (isWaiting.value || !hasPartnerAnswers) {
                        Image(
                            painter = painterResource(id = R.drawable.hourglass),
                            contentDescription = "waiting",
                            modifier = Modifier
                                .size(16.dp)
                        )
                    }
                }
            }
        }
    }
}

/**
 * Top-level list: shows a header with icon and title, then a tinted panel holding one
 * QuizAnswerItem per entry built from the latest QuizInfoResponse. Nothing appears under the
 * header until the LiveData emits a non-null value.
 */
@Composable
fun renderQuizAnswers(quizInfoResponseLiveData: LiveData<QuizInfoResponse?>) {
    val state = quizInfoResponseLiveData.observeAsState()
    // derivedStateOf inside remember rebuilds the list only when state.value changes, not on every
    // recomposition of this function. No remember key is needed because the derived state tracks
    // the observed state itself.
    val answerList = remember {
        derivedStateOf {
            state.value?.buildQuizQuestionBothAnswersList()
        }
    }
    // Falls back to 0 when there is no response yet or the builder returns null. It is used only
    // to decide which items get a trailing divider.
    val count = answerList.value?.size ?: 0
    val quizInfo = state.value
    // A single flag for the whole response, passed to every item. A missing partnerAnswers object
    // marks all questions as waiting, even if individual entries carry partner levels.
    val hasPartnerAnswers = quizInfo?.partnerAnswers != null
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 12.dp, end = 12.dp, top = 40.dp),
        contentAlignment = Alignment.TopStart,
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier.wrapContentSize(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painter = painterResource(id = R.drawable.quiz),
                    contentDescription = "answer",
                    modifier = Modifier.size(24.dp)
                )
                Text(
                    text = stringResource(id = R.string.answer),
                    modifier = Modifier.padding(4.dp),
                    color = colorResource(id = R.color.black_2),
                    fontSize = textDp(value = 20),
                    fontWeight = FontWeight.Bold
                )
            }
            Spacer(
                modifier = Modifier.height(16.dp)
            )
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(colorResource(id = R.color.white_2))
                    .clip(RoundedCornerShape(2.dp)),
                contentAlignment = Alignment.TopStart
            ) {
                Column(
                    modifier = Modifier,
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // A null list renders nothing inside the panel. Numbering starts at 1 from the
                    // list index, so the order of the built list is the order shown.
                    answerList.value?.forEachIndexed { index, quizQuestionBothAnswers ->
                        val num = index + 1
                        // A null title or level falls back to an empty string or 0. An entry with
                        // no title therefore still renders as, for example, "2. ", and null levels
                        // draw empty bars.
                        val questionTitle = quizQuestionBothAnswers.questionTitle ?: ""
                        val meAnswerViewLevel = quizQuestionBothAnswers.meAnswerViewLevel ?: 0
                        val partnerAnswerViewLevel =
                            quizQuestionBothAnswers.partnerAnswerViewLevel ?: 0
                        QuizAnswerItem(
                            "${num}. $questionTitle",
                            meLevel = meAnswerViewLevel,
                            partnerLevel = partnerAnswerViewLevel,
                            hasPartnerAnswers
                        )
                        // Dividers go only between items. With 3 items, the dividers follow
                        // indices 0 and 1, and none follows the last item at index 2. With count 0
                        // the loop never runs.
                        if (index < (count - 1)) {
                            HorizontalDivider(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(horizontal = 20.dp),
                                thickness = 1.dp,
                                color = colorResource(id = R.color.gray_5)
                            )
                        }
                    }
                }
            }
        }
    }
}
