/*
 * Renders the analysis section of a game result: a header, then two detail blocks that each pair
 * an imagined answer from one content string with the real answer from the other. createQuest
 * splits each raw content string into an (imagined, real) pair. GameResultAnalysisView routes the
 * halves crosswise into two GameAnalysisDetailView calls, and each of those lays out two
 * ContentAnalysisDetailItemView rows. The flags passed in decide, per row, whether its text is
 * shown as waiting and whether it is blurred behind a lock overlay whose tap forwards to onAction.
 */
package app.compose.game

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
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
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.privimex.beloved.R

import app.compose.ext.meNickName
import app.compose.ext.partnerNickName
import app.compose.ext.rememberAsyncMeAvatarImagePainter
import app.compose.ext.rememberAsyncPartnerAvatarImagePainter
import app.compose.ext.textDp

import app.ui.content.ContentAnalysisItemView

/**
 * Parses both content strings once per change and feeds them crosswise into two detail blocks: the
 * me block and the other side's block. meFlag drives locking and parentFlag drives waiting.
 */
@Composable
fun GameResultAnalysisView(modifier: Modifier = Modifier, meFlag: Boolean, parentFlag: Boolean, meContent: String, parentContent: String, onAction: () -> Unit) {
    // Keyed on meContent, so the parse reruns only when that string changes. It holds the
    // (imagined, real) split of meContent.
    val claStateParent = remember(meContent) { mutableStateOf(createQuest(meContent)) }
    // Keyed on parentContent. It holds the (imagined, real) split of parentContent.
    val claStateMe = remember(parentContent) { mutableStateOf(createQuest(parentContent)) }
    // Nothing here writes this state, so its value always equals the current meFlag. The remember
    // key resets it whenever meFlag changes.
    val claStateMeFlag = remember(meFlag) { mutableStateOf(meFlag) }
    Box(
        modifier = modifier
            .fillMaxWidth(),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier
                    .wrapContentSize(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    modifier = Modifier
                        .size(24.dp),
                    painter = painterResource(id = R.drawable.analysis),
                    contentDescription = "analysis"
                )
                Text(
                    modifier = Modifier
                        .padding(4.dp),
                    text = stringResource(id = R.string.result_section_6),
                    color = colorResource(id = R.color.textColorBrown),
                    fontSize = textDp(20),
                    fontWeight = FontWeight.Bold
                )
            }
            Spacer(modifier = Modifier.height(16.dp))
            // Top block: the imagined answer from meContent is paired with the real answer from
            // parentContent.
            GameAnalysisDetailView(
                me = true,
                answerFlag = claStateMeFlag.value,
                questionFlag = parentFlag,
                answer = claStateParent.value.first,
                question = claStateMe.value.second,
                clickAction = onAction
            )
            Spacer(modifier = Modifier.height(20.dp))
            // Bottom block crosses the sources the other way: imagined answer from parentContent,
            // real answer from meContent. The flags are the same, and the me argument decides
            // which row they affect.
            GameAnalysisDetailView(
                me = false,
                answerFlag = claStateMeFlag.value,
                questionFlag = parentFlag,
                answer = claStateMe.value.first,
                question = claStateParent.value.second,
                clickAction = onAction
            )
        }
    }
}

/**
 * Splits text holding "Real Answer:" followed later by "Imagined Answer:" into Pair(imagined,
 * real). It returns two empty strings for empty input or when either marker is missing, and it
 * expects the real marker to come before the last imagined marker. Example: "Real Answer:
 * yes\nImagined Answer: no\n" gives (" no", " yes"); the space after each marker is kept.
 */
fun createQuest(json: String) : Pair<String, String> {
    if (json.isEmpty()) return Pair("", "")
    // Real Answer:
    // Imagined Answer:
    val realMarker = "Real Answer:"
    val realIndex = json.indexOf(realMarker)
    val imaginedMarker = "Imagined Answer:"
    // lastIndexOf takes the final imagined marker, so any earlier copy of that marker stays inside
    // the real answer text.
    val imaginedIndex = json.lastIndexOf(imaginedMarker)
    if (realIndex >= 0 && imaginedIndex >= 0) {
        // The real answer runs from the end of its marker to the start of the imagined marker, so
        // it includes the newline that separates them.
        var realAnswer = json.substring(realIndex + realMarker.length, imaginedIndex)
        var imaginedAnswer = json.substring(imaginedIndex + imaginedMarker.length)
        // replace removes every newline, not just the trailing one, so "a\nb\n" becomes "ab". Text
        // without a trailing newline keeps its inner line breaks.
        if (imaginedAnswer.endsWith("\n")) {
            imaginedAnswer = imaginedAnswer.replace("\n", "")
        }
        else if (imaginedAnswer.endsWith(" \n")) {
            imaginedAnswer = imaginedAnswer.replace(" \n", "");
        }
        // Same cleanup for the real answer, which in the usual layout ends with the newline before
        // the imagined marker.
        if (realAnswer.endsWith("\n")) {
            realAnswer = realAnswer.replace("\n", "")
        }
        else if (realAnswer.endsWith(" \n")) {
            realAnswer = realAnswer.replace(" \n", "");
        }
        // Order is (imagined, real); callers read first as the answer and second as the question.
        return Pair(imaginedAnswer, realAnswer)
    }
    return Pair("", "")
}

/**
 * Draws one block of two rows on the page background. The first row shows an avatar and the
 * answer; the second shows shared content and the question. me selects whose avatar appears, which
 * nickname order fills the titles, and which row the waiting and lock flags affect.
 */
@Composable
fun GameAnalysisDetailView(modifier: Modifier = Modifier, me: Boolean, answerFlag: Boolean, questionFlag: Boolean, answer: String, question: String, clickAction: () -> Unit) {
    // The same two string resources are formatted twice with the nicknames in opposite order. The
    // me block uses partner-first titles and the other block uses me-first titles.
    val singleS0 = stringResource(id = R.string.result_section_10, *arrayOf(partnerNickName(), meNickName()))
    val singleS1 = stringResource(id = R.string.result_section_11, *arrayOf(partnerNickName()))
    val doubleS0 = stringResource(id = R.string.result_section_10, *arrayOf(meNickName(), partnerNickName()))
    val doubleS1 = stringResource(id = R.string.result_section_11, *arrayOf(meNickName()))
    // Keyed only on me, so the chosen titles are fixed on first composition for a given me and are
    // not re-read if the nicknames later change.
    val showConfig = remember(me) { mutableStateOf(if (me) singleS0 to singleS1 else doubleS0 to doubleS1) }
    // waiting flags of the two items, depending on whose side this is
    val firstWaiting = if (me) true else questionFlag
    val secondWaiting = if (me) questionFlag else true
    // lock flags of the two items
    val firstLocked = if (me) false else answerFlag
    val secondLocked = if (me) answerFlag else false
    Box(
        modifier = modifier
            .fillMaxWidth()
            .background(colorResource(id = R.color.page_background))
            .padding(top = 34.dp),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            ContentAnalysisDetailItemView(locked = firstLocked, content = {
                if (me) {
                    Image(
                        modifier = Modifier
                            .fillMaxSize()
                            .clip(CircleShape),
                        painter = rememberAsyncMeAvatarImagePainter(),
                        contentDescription = "avatar"
                    )
                }
                else {
                    // The partner avatar gets a thin circular border and a 2dp inset before
                    // clipping, unlike the me avatar.
                    Image(
                        modifier = Modifier
                            .fillMaxSize()
                            .border(0.5.dp, colorResource(id = R.color.divider), CircleShape)
                            .padding(2.dp)
                            .clip(CircleShape),
                        painter = rememberAsyncPartnerAvatarImagePainter(),
                        contentDescription = "avatar"
                    )
                }
            }, title = showConfig.value.first, subtitle = answer, waiting = firstWaiting, clickAction = clickAction)
            // The second row takes a shared content lambda in its icon slot instead of an avatar
            // and shows the question text.
            ContentAnalysisDetailItemView(locked = secondLocked, content = AnalysisSingletons.contentAnalysisLambda, title = showConfig.value.second, subtitle = question, waiting = secondWaiting, clickAction = clickAction)
        }
    }
}

/**
 * Lays out one row: a title strip filling the width beside a 24dp slot for content, then the
 * subtitle drawn by ContentAnalysisItemView. When locked, the subtitle is blurred, a lock icon and
 * message are overlaid, and taps call clickAction. When unlocked, taps do nothing.
 */
@Composable
fun ContentAnalysisDetailItemView(
    modifier: Modifier = Modifier,
    locked: Boolean,
    content: @Composable (BoxScope.() -> Unit),
    title: String,
    waiting: Boolean,
    subtitle: String,
    clickAction: () -> Unit
) {
    Box(
        modifier = modifier
            .fillMaxWidth(),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // weight with fill set to true makes the title take all width left over after the
                // fixed 24dp slot and its end padding.
                Box(
                    modifier = Modifier
                        .weight(1f, true)
                        .padding(end = 10.dp),
                    contentAlignment = Alignment.TopStart
                ) {
                    Box(
                        modifier = Modifier
                            .background(colorResource(id = R.color.primaryLight))
                            .padding(start = 16.dp, top = 2.dp, end = 8.dp, bottom = 2.dp),
                        contentAlignment = Alignment.Center
                    ) {
                        Text(
                            text = title,
                            color = colorResource(id = R.color.textColorBrown),
                            fontSize = textDp(17),
                            fontWeight = FontWeight.Bold
                        )
                    }
                }
                Box(
                    modifier = Modifier
                        .padding(end = 16.dp)
                        .size(24.dp),
                    contentAlignment = Alignment.TopStart,
                    content = content
                )
            }
            // locked is checked at tap time, so this box forwards taps only while locked.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { if (locked) clickAction() },
                contentAlignment = Alignment.TopStart,
            ) {
                // A 16dp blur hides the subtitle while locked; 0dp leaves it sharp.
                Box(modifier = Modifier
                    .fillMaxWidth()
                    .blur(if (locked) 16.dp else 0.dp), contentAlignment = Alignment.TopStart) {
                    ContentAnalysisItemView(waiting = waiting, content = subtitle)
                }
                // Declared after the blurred box inside the same Box, so the lock overlay is drawn
                // on top of it and centred.
                if (locked) {
                    Column(
                        modifier = Modifier
                            .wrapContentSize()
                            .align(Alignment.Center),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Image(
                            modifier = Modifier
                                .size(32.dp),
                            painter = painterResource(id = R.drawable.lock),
                            contentDescription = "game answer lock"
                        )
                        Text(
                            text = stringResource(id = R.string.result_section_15),
                            color = colorResource(id = R.color.textColorGreen),
                            fontSize = textDp(15),
                            fontWeight = FontWeight.Bold,
                            textAlign = TextAlign.Center
                        )
                    }
                }
            }
        }
    }
}
