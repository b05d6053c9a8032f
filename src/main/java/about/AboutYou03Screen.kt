/*
 * Renders one questionnaire step in which the user picks a single option from the intimacy-needs
 * list that AboutYouViewModel supplies. The options are read once into remembered state, and the
 * current choice is read from the view model on each recomposition and highlighted by matching
 * ids. A tap stores the choice through the view model at once, then after a short delay hands it
 * to the caller's onClick. A remembered flag drops further taps until that delayed callback has
 * run. The back control passes null to updateRelationshipStage before calling onBack.
 */
package about

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import app.aboutyou.model.AboutYouBriefInfo
import app.compose.ext.textDp

import com.privimex.beloved.R
import com.privimex.beloved.compose.noRippleClickable
import com.privimex.beloved.compose.noRippleDebouncedClickable
import com.privimex.beloved.feature.about.viewmodel.AboutYouViewModel

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import ui.theme.safeFontFamily

@Composable
fun AboutYou03Screen(
    viewModel: AboutYouViewModel,
    onBack: () -> Unit,
    onClick: (AboutYouBriefInfo?) -> Unit
) {
    // The options are fetched only on first composition because remember keeps this state, so
    // later changes to what getIntimacyNeedsOptions returns do not reach this screen.
    val answers = remember { mutableStateOf(viewModel.getIntimacyNeedsOptions()) }
    // This is not remembered, so every recomposition reads getIntimacyNeeds again and the
    // highlight follows whatever the view model holds at that moment; a null result highlights no
    // option.
    val selectedAnswer: AboutYouBriefInfo? =
        viewModel.getIntimacyNeeds()

    // The top inset of the status bar, used by the spacer at the top of the column so the header
    // starts below the bar.
    val statusBarTop = WindowInsets.statusBars
        .asPaddingValues()
        .calculateTopPadding()

    // This flag guards against repeated taps. It is set when an answer is taken and cleared only
    // after the delayed onClick runs, so taps in between are ignored.
    val isAnswering = remember { mutableStateOf(false) }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(R.color.color_EFF0F3)),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            Spacer(Modifier.height(statusBarTop))
            // Header: back button, step indicator and a spacer of the same width
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(52.dp),
                contentAlignment = Alignment.TopStart
            ) {
                // The side boxes are both 68dp wide, so the weighted middle box is centred in the
                // row and the progress indicator sits at the horizontal centre of the screen.
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    Box(
                        modifier = Modifier
                            .fillMaxHeight()
                            .width(68.dp)
                            .noRippleClickable {
                                viewModel.updateRelationshipStage(null)
                                onBack()
                            },
                        contentAlignment = Alignment.Center
                    ) {
                        Image(
                            painter = painterResource(R.drawable.ic_back),
                            contentDescription = "",
                            modifier = Modifier.size(36.dp)
                        )
                    }
                    Box(
                        modifier = Modifier
                            .weight(1f)
                            .fillMaxHeight(),
                        contentAlignment = Alignment.Center
                    ) {
                        // The indicator is given the fixed value 3 for this screen.
                        AboutYouProgressView(3)
                    }
                    Box(
                        Modifier
                            .fillMaxHeight()
                            .width(68.dp)
                    )
                }
            }
            Spacer(Modifier.height(12.dp))

            // 标题

            Text(
                text = "",
                style = TextStyle(
                    color = colorResource(R.color.color_FF101010),
                    fontSize = textDp(20),
                    fontWeight = FontWeight.Bold
                ),
                modifier = Modifier.padding(start = 20.dp),
            )
            Spacer(Modifier.height(15.dp))
            // The weight makes this rounded white card take all the height left below the header
            // and title, because the outer Column fills the screen through the enclosing Box.
            Box(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(topStart = 32.dp, topEnd = 32.dp))
                    .background(colorResource(R.color.white)),
                contentAlignment = Alignment.TopStart
            ) {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // This inner column is weighted so the answer content takes the card's height
                    // minus the 20dp spacer at the bottom.
                    Column(
                        modifier = Modifier
                            .weight(1f)
                            .fillMaxWidth(),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Spacer(Modifier.height(20.dp))
                        // 内容
                        Box(
                            modifier = Modifier
                                .wrapContentSize()
                                .clip(RoundedCornerShape(50))
                                .background(colorResource(R.color.color_EEE3FF))
                                .padding(horizontal = 16.dp, vertical = 1.dp),
                            contentAlignment = Alignment.TopStart
                        ) {
                            Text(
                                text = stringResource(R.string.aboutyouonboarding03),
                                style = TextStyle(
                                    color = colorResource(R.color.color_FF5F0E),
                                    fontSize = textDp(14)
                                )
                            )
                        }
                        Spacer(Modifier.height(12.dp))
                        // The scope is tied to this composition. If the screen leaves composition
                        // during the delay, the coroutine is cancelled, so neither onClick nor the
                        // flag reset runs.
                        val scope = rememberCoroutineScope()
                        AboutYouAnswerView(
                            answers = answers.getAnswers(),
                            selectedAnswer = selectedAnswer,
                            onClick = { answer: AboutYouBriefInfo ->
                                if (isAnswering.isSubmitting()) return@AboutYouAnswerView
                                isAnswering.setSubmitting(true)

                                viewModel.updateIntimacyNeeds(answer)

                                scope.launch {
                                    // The selection has already been written to the view model, so
                                    // the screen has 350 ms in which it can show the new highlight
                                    // before the caller is told and may navigate away.
                                    delay(350L)
                                    onClick(answer)
                                    // The flag is cleared after the callback, so if the screen is
                                    // still shown the user can tap another answer.
                                    isAnswering.setSubmitting(false)
                                }
                            }
                        )
                    }
                    Spacer(Modifier.height(20.dp))
                }
            }

        }

    }
}

/**
 * Small readers and writers over the remembered states, used by the answer callback and the
 * options list.
 */
private fun MutableState<List<AboutYouBriefInfo>>.getAnswers(): List<AboutYouBriefInfo> = value

private fun MutableState<Boolean>.isSubmitting(): Boolean = value

private fun MutableState<Boolean>.setSubmitting(submitting: Boolean) {
    value = submitting
}

/**
 * This emits the question title, a spacer and the option column straight into the caller's Column
 * with no wrapper. The centred horizontal alignment of that parent therefore positions the title
 * and the option block. Each option's tap is forwarded with its own answer object.
 */
@Composable
private fun AboutYouAnswerView(
    answers: List<AboutYouBriefInfo>,
    selectedAnswer: AboutYouBriefInfo?,
    onClick: (AboutYouBriefInfo) -> Unit
) {
    val title = stringResource(R.string.aboutyou3question)
    Text(
        text = title,
        style = TextStyle(
            color = colorResource(R.color.color_FF101010),
            fontSize = textDp(20),
            fontWeight = FontWeight.Bold,
            fontFamily = safeFontFamily(),
            textAlign = TextAlign.Center
        ),
        modifier = Modifier.padding(horizontal = 27.dp)
    )
    Spacer(Modifier.height(20.dp))
    Column(
        modifier = Modifier.padding(horizontal = 42.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // An option is highlighted when its id equals the selected answer's id. With a null
        // selection nothing is highlighted, and options that share the selected id are all
        // highlighted.
        answers.forEach { answer: AboutYouBriefInfo ->
            val isSelected = selectedAnswer?.id == answer.id
            SelectableBox(
                modifier = Modifier.fillMaxWidth(),
                answer = answer,
                selected = isSelected,
                onClick = { onClick(answer) }
            )
        }
    }
}

/**
 * This draws one option as a rounded tile whose background and border colours depend on selected.
 * The click goes through noRippleDebouncedClickable rather than the plain clickable used for the
 * back button.
 */
@Composable
private fun SelectableBox(
    modifier: Modifier = Modifier,
    answer: AboutYouBriefInfo,
    selected: Boolean,
    onClick: () -> Unit
) {
    val bgRes = if (selected) {
        R.color.color_option_selected
    } else {
        R.color.color_FFF7F5
    }

    // A 1dp border is drawn in both states and only its colour changes, so selecting an option
    // does not change its size or shift its text.
    val borderRes = if (selected) {
        R.color.color_7000E0
    } else {
        R.color.color_00FFFFFF
    }

    // heightIn with wrapContentHeight keeps each tile at least 73dp tall while letting it grow
    // when a long title wraps onto more lines.
    Box(
        modifier = modifier
            .heightIn(min = 73.dp)
            .wrapContentHeight()
            .clip(RoundedCornerShape(4.dp))
            .background(colorResource(bgRes))
            .border(1.dp, colorResource(borderRes), RoundedCornerShape(4.dp))
            .padding(horizontal = 20.dp, vertical = 12.dp)
            .noRippleDebouncedClickable(onClick = onClick),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = answer.title.orEmpty(),
            style = TextStyle(
                color = colorResource(R.color.color_FF101010),
                fontSize = textDp(16),
            )
        )
    }
}
