/*
 * Renders a list of answered game questions, one card per question, with each card comparing a
 * guessed answer against the real answer. GameAnswerView picks which guess, answer and result flag
 * to show for each item based on isMe, and passes them to GameAnswerItemView. GameAnswerItemView
 * decides the text colour, the status emoji and whether the card is blurred and locked, then draws
 * two rows through GameAnswerItemOptionView. When a card is locked, its click is routed through
 * ConditionalClickAction to onAction; unlocked cards ignore clicks.
 */
package app.compose.game

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.blur
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.compose.ext.rememberAsyncMeAvatarImagePainter
import app.compose.ext.rememberAsyncPartnerAvatarImagePainter
import app.compose.ext.textDp

import app.extensions.ResourceUtils

import app.state.GlobalState

import com.privimex.beloved.R
import com.privimex.beloved.bean.GameQuestionBothAnswers

@Composable
internal fun GameAnswerView(
    isMe: Boolean,
    isConfigLock: Boolean,
    answers: List<GameQuestionBothAnswers>?,
    onAction: (() -> Unit)
) {
    // The derived state only mirrors answers, and remember rebuilds it when a different answers
    // instance is passed in.
    val answerList = remember(answers) {
        derivedStateOf {
            answers
        }
    }
    // A null list counts as size 0, so no cards and no spacers are drawn.
    val size = answerList.value?.size ?: 0
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(colorResource(id = R.color.color_F6F6F6))
            .padding(bottom = 32.dp),
        contentAlignment = Alignment.TopStart,
    ) {
        Column {
            answerList.value?.forEachIndexed { i: Int, item: GameQuestionBothAnswers ->
                val title = item.questionTitle ?: ""
                // The first two questions (indexes 0 and 1) are never locked; for example, with
                // isConfigLock true, the item at index 2 is the first one blurred.
                val isLock = isConfigLock && i >= 2
                // When isMe is true, the card shows my guess against the partner's real answer
                // with isMeRight; otherwise it shows the partner's guess against my answer with
                // isPartnerRight.
                var (me, partner, isRight) = if (isMe) {
                    Triple(item.meGuessAnswer, item.partnerAnswer, item.isMeRight)
                } else {
                    Triple(item.partnerGuessAnswer, item.meAnswer, item.isPartnerRight)
                }
                // Titles are numbered from 1, and any "[##]" marker is replaced with the localized
                // "your guess" text; for example, "Q [##]" at index 0 becomes "1. Q " followed by
                // that text.
                GameAnswerItemView(
                    ("${i + 1}. $title").replace(
                        "[##]",
                        ResourceUtils.getString(R.string.game_your_guess)
                    ),
                    isMe,
                    isRight,
                    me, partner, isLock,
                    onAction
                )
                // A spacer is added only between cards; with size 3, it appears after indexes 0
                // and 1 but not after 2.
                if (i < size - 1) {
                    Spacer(modifier = Modifier.height(12.dp))
                }
            }
        }
    }
}

@Composable
internal fun GameAnswerItemView(
    title: String,
    isMe: Boolean,
    isRight: Boolean,
    me: String?,
    partner: String?,
    isLock: Boolean,
    onAction: () -> Unit
) {
    // The subscription status is read once, when this item first enters the composition, and it is
    // not checked again on later recompositions.
    val revealed = remember {
        mutableStateOf(
            GlobalState.isSubscribed()
        )
    }
    // The card counts as known only if both the guess and the answer are non-null and non-blank;
    // if either is missing, the result is treated as unknown.
    var isUnknown = true
    if (null != me && false == me.isBlank()) {
        if (null != partner && false == partner.isBlank()) {
            isUnknown = false
        }
    }
    // A missing or blank value is shown as "?" instead of empty text.
    val showMe = if (null == me || true == me.isBlank()) "?" else me
    val showPartner = if (null == partner || true == partner.isBlank()) "?" else partner
    // The colour is fixed in this order: a revealed card or an unknown card uses color_4D4D4D;
    // otherwise isRight chooses color_F84134 and a wrong result chooses color_22AA42. It is
    // recalculated only when isRight changes.
    val textColorId = remember(isRight) {
        mutableIntStateOf(
            if (revealed.value) R.color.color_4D4D4D else if (isUnknown) R.color.color_4D4D4D else if (isRight) R.color.color_F84134 else R.color.color_22AA42
        )
    }
    // Passing isLock as the enabled flag means onAction runs only for locked cards, and taps on
    // unlocked cards do nothing.
    val actionEnable = ConditionalClickAction(isLock, onAction)
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp)
            .background(colorResource(R.color.color_EBEBEB)),
        contentAlignment = Alignment.TopStart,
    ) {
        Column {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 12.dp, top = 16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = title,
                    modifier = Modifier.weight(1f).padding(end = 12.dp),
                    color = colorResource(id = R.color.color_4D4D4D),
                    fontSize = 15.sp,
                )
                // The right or wrong emoji appears only when the card is not revealed and both
                // values are known, so unknown cards show no status icon.
                if (!revealed.value && !isUnknown) {
                    Box(
                        modifier = Modifier.size(width = 36.dp, height = 20.dp),
                        contentAlignment = Alignment.TopStart
                    ) {
                        Image(
                            painter = painterResource(if (isRight) R.drawable.icon_game_right_emoji else R.drawable.icon_game_wrong_emoji),
                            modifier = Modifier.fillMaxSize(),
                            contentDescription = "icon_status",
                            contentScale = ContentScale.FillBounds,
                        )
                    }
                }
            }
            // The whole answer area is the tap target, which is why the lock overlay below also
            // triggers onAction.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .composed {
                        // The interaction source is remembered inside composed so that each use of
                        // this modifier keeps its own instance across recompositions.
                        val interactionSource = remember {
                            MutableInteractionSource()
                        }
                        // Setting indication to null removes the visual press feedback; the click
                        // still reaches actionEnable.
                        clickable(
                            interactionSource = interactionSource,
                            indication = null,
                            onClick = actionEnable
                        )
                    },
                contentAlignment = Alignment.TopStart,
            ) {
                // The blur is applied only to this inner box, so the lock overlay drawn later in
                // the same parent stays sharp on top of it.
                Box(
                    modifier = Modifier
                        .blur(radius = if (isLock) 16.dp else 0.dp)
                        .fillMaxWidth()
                        .padding(
                            start = 12.dp,
                            top = 8.dp,
                            end = 12.dp,
                            bottom = 16.dp
                        )
                        .background(colorResource(R.color.color_F6F6F6)),
                    contentAlignment = Alignment.TopStart
                ) {
                    Column(
                        modifier = Modifier.fillMaxWidth(),
                    ) {
                        // The first row shows the guess with the colour computed above, and
                        // isRight is false here to select the guesser's avatar and label.
                        GameAnswerItemOptionView(
                            isMe,
                            false,
                            showMe,
                            textColorId.intValue
                        )
                        HorizontalDivider(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(start = 12.dp, end = 24.dp),
                            thickness = 1.dp,
                            color = colorResource(R.color.color_CDCDCD),
                        )
                        // The second row shows the real answer in the fixed neutral colour, and
                        // isRight is true here to select the other person's avatar and the
                        // guess_answer label.
                        GameAnswerItemOptionView(
                            isMe,
                            true,
                            showPartner,
                            R.color.color_4D4D4D,
                        )
                    }
                }
                // The overlay is drawn after the blurred box, so it sits above it and is centred
                // in the clickable area.
                if (isLock) {
                    Column(
                        modifier = Modifier
                            .wrapContentSize()
                            .align(Alignment.Center),
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        Image(
                            painter = painterResource(R.drawable.icon_detail_lock),
                            contentDescription = "game answer lock",
                            modifier = Modifier.size(32.dp),
                        )
                        Text(
                            stringResource(R.string.game_unlock_with_pro),
                            color = colorResource(R.color.color_BA0529),
                            fontSize = textDp(value = 15),
                            fontWeight = FontWeight.Bold,
                            textAlign = TextAlign.Center,
                        )
                    }
                }
            }
        }
    }
}

/**
 * Here isRight marks the second row rather than a correct answer, and it picks the avatar, the
 * label and the border style.
 */
@Composable
internal fun GameAnswerItemOptionView(
    isMe: Boolean,
    isRight: Boolean,
    content: String,
    textColorId: Int
) {
    // The row marked isRight shows the other person's avatar. For example, with isMe true, the
    // first row shows my avatar and the second shows the partner's; with isMe false, this is
    // swapped.
    val showAvatar = if (isMe) {
        if (isRight) {
            rememberAsyncPartnerAvatarImagePainter()
        } else {
            rememberAsyncMeAvatarImagePainter()
        }
    } else {
        if (isRight) {
            rememberAsyncMeAvatarImagePainter()
        } else {
            rememberAsyncPartnerAvatarImagePainter()
        }
    }
    // The isRight row is always labelled with guess_answer, whatever isMe is; the other row is
    // labelled as mine or the partner's depending on isMe.
    val showName = if (isRight) {
        stringResource(R.string.guess_answer)
    } else {
        if (isMe) {
            stringResource(id = R.string.game_answer_me)
        } else {
            stringResource(R.string.game_answer_partners)
        }
    }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The avatar and label take 45% of the row width, and the content text fills the rest.
        Row(
            modifier = Modifier
                .fillMaxWidth(0.45f)
                .padding(start = 12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The isRight avatar gets color_avatar_border with no inset; the other avatar gets
            // color_122211 and a 2dp inset inside its 16dp circle before clipping.
            Image(
                painter = showAvatar,
                contentDescription = "avatar",
                modifier = Modifier
                    .size(16.dp)
                    .border(
                        0.5.dp, colorResource(
                            id = if (isRight) R.color.color_avatar_border
                            else R.color.color_122211
                        ), CircleShape
                    )
                    .padding(if (isRight) 0.dp else 2.dp)
                    .clip(CircleShape),
            )
            Text(
                text = showName,
                modifier = Modifier.padding(start = 4.dp),
                color = colorResource(id = R.color.color_4D4D4D),
                fontSize = 15.sp,
            )
        }
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.TopStart
        ) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 12.dp, top = 16.dp, end = 12.dp, bottom = 16.dp),
                contentAlignment = Alignment.CenterStart,
            ) {
                // textColorId is a colour resource id, resolved here through colorResource.
                Text(
                    content,
                    color = colorResource(id = textColorId),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold
                )
            }
        }
    }
}
