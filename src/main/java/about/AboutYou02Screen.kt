/*
 * Shows the relationship-stage step of an about-you flow: a header with a back button and a
 * progress view, a title, and a rounded panel listing the options that AboutYouViewModel supplies.
 * A tap on an option goes through onAnswerSelected, which stores the answer in the view model at
 * once and passes it to onClick 350 ms later. A back tap clears the stored stage and calls onBack.
 * A remembered isProcessing flag is shared between the screen and onAnswerSelected, and
 * setSelectedState and setBooleanState write it to block further taps until the delayed callback
 * has run. AboutYouAnswerView turns each option into a SelectableBox and highlights the one whose
 * id matches the stored answer.
 */
package about

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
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
import app.aboutyou.model.AboutYouDetailedInfo
import app.compose.ext.textDp
import com.privimex.beloved.R
import com.privimex.beloved.compose.noRippleClickable
import com.privimex.beloved.compose.noRippleDebouncedClickable
import com.privimex.beloved.feature.about.viewmodel.AboutYouViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ui.theme.safeFontFamily

/**
 * Screen composable. It wires the view model's options and the current answer into
 * AboutYouAnswerView, and routes taps either to onBack or through onAnswerSelected to onClick.
 */
@Composable
fun AboutYou02Screen(
    viewModel: AboutYouViewModel,
    onBack: () -> Unit,
    onClick: (AboutYouDetailedInfo) -> Unit
) {
    // 初始化数据和选中状态
    val options = remember { mutableStateOf(viewModel.getRelationshipStageOptions()) }
    // Read straight from the view model on each composition rather than remembered, so the
    // highlight reflects whatever the view model returns when this function recomposes.
    val selectedAnswer = viewModel.getRelationshipStage()
    // The outer Box fills the whole screen, so this status-bar height is used as a top spacer to
    // keep the header below the status bar.
    val topPadding = WindowInsets.statusBars.asPaddingValues().calculateTopPadding()

    // Remembered so the flag survives recompositions for the whole window between a tap and its
    // delayed onClick.
    val isProcessing = remember { mutableStateOf(false) }
    // This scope is tied to the composition, so a delayed onClick still pending when the screen
    // leaves composition is cancelled and never runs.
    val coroutineScope = rememberCoroutineScope()

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(id = R.color.bg_00)),
        contentAlignment = Alignment.TopStart
    ) {
        // 主体内容
        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.Start,
        ) {
            Spacer(modifier = Modifier.height(topPadding))
            // 顶部导航栏
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(52.dp),
                contentAlignment = Alignment.TopStart
            ) {
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // 返回按钮
                    Box(
                        modifier = Modifier
                            .fillMaxHeight()
                            .width(68.dp)
                            .noRippleClickable {
                                // Sets the stored stage to null before onBack runs.
                                viewModel.updateRelationshipStage(null)
                                onBack()
                            },
                        contentAlignment = Alignment.Center
                    ) {
                        Image(
                            painter = painterResource(id = R.drawable.ic_back),
                            contentDescription = "",
                            modifier = Modifier.size(36.dp)
                        )
                    }
                    // 进度条
                    Box(
                        modifier = Modifier
                            .weight(1f)
                            .fillMaxHeight(),
                        contentAlignment = Alignment.Center
                    ) {
                        AboutYouProgressView(2)
                    }
                    // This empty box has the same 68 dp width as the back button, so the weighted
                    // progress box between them sits centred on the screen.
                    Box(
                        modifier = Modifier
                            .fillMaxHeight()
                            .width(68.dp)
                    )
                }
            }
            Spacer(modifier = Modifier.height(12.dp))
            // 大标题
            Text(
                text = stringResource(id = R.string.str_about_you_01),
                modifier = Modifier.padding(start = 20.dp),
                style = TextStyle(
                    fontSize = textDp(20),
                    color = colorResource(id = R.color.text_04),
                    fontWeight = FontWeight.Bold,
                )
            )
            Spacer(modifier = Modifier.height(15.dp))
            // 主内容主体
            Box(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(topStart = 32.dp, topEnd = 32.dp))
                    .background(colorResource(id = R.color.bg_01)),
                contentAlignment = Alignment.TopStart
            ) {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // weight(1f) gives this column all the panel height left over after the 20 dp
                    // spacer below, which keeps that spacer pinned to the bottom.
                    Column(
                        modifier = Modifier
                            .weight(1f)
                            .fillMaxWidth(),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Spacer(modifier = Modifier.height(20.dp))
                        // 进度条
                        Box(
                            modifier = Modifier
                                .wrapContentSize()
                                .clip(RoundedCornerShape(50))
                                .background(color = colorResource(id = R.color.bg_57))
                                .padding(horizontal = 16.dp, vertical = 1.dp),
                            contentAlignment = Alignment.TopStart
                        ) {
                            Text(
                                text = stringResource(id = R.string.str_about_you_02),
                                style = TextStyle(
                                    fontSize = textDp(14),
                                    color = colorResource(id = R.color.text_06)
                                )
                            )
                        }
                        Spacer(modifier = Modifier.height(12.dp))
                        // 选项列表
                        AboutYouAnswerView(
                            list = currentAnswers(options),
                            selected = selectedAnswer,
                            onClick = { answer ->
                                onAnswerSelected(viewModel, coroutineScope, onClick, isProcessing, answer)
                            }
                        )
                    }
                    Spacer(modifier = Modifier.height(20.dp))
                }
            }
        }
    }
}

/**
 * Returns the list held in the remembered state. That state is only set once, from
 * getRelationshipStageOptions at first composition, so later changes in the view model do not show
 * here.
 */
private fun currentAnswers(state: MutableState<List<AboutYouDetailedInfo>>): List<AboutYouDetailedInfo> {
    return state.value
}

/**
 * Handles a tap on an answer. The first tap raises isProcessing and stores the answer, and a
 * coroutine calls onClick after 350 ms and then lowers the flag.
 */
private fun onAnswerSelected(
    viewModel: AboutYouViewModel,
    coroutineScope: CoroutineScope,
    onClick: (AboutYouDetailedInfo) -> Unit,
    isProcessing: MutableState<Boolean>,
    answer: AboutYouDetailedInfo
) {
    // Drops repeat taps while a callback is pending. For example, with taps at 0 ms and 200 ms
    // only the first reaches the view model and onClick, while a tap at 400 ms, after the flag is
    // reset, is accepted.
    if (isProcessing.value) return
    setSelectedState(isProcessing, true)
    // The view model is updated before the delay, so the choice is stored even if the coroutine is
    // cancelled before onClick.
    viewModel.updateRelationshipStage(answer)
    coroutineScope.launch {
        delay(350L)
        onClick(answer)
        // The flag is cleared only after onClick returns, so taps during the callback itself are
        // still ignored.
        setSelectedState(isProcessing, false)
    }
}

private fun setBooleanState(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

/**
 * Emits a heading, a spacer and an option column straight into the caller's layout with no wrapper
 * of its own. Inside AboutYou02Screen they therefore stack within the caller's centred Column.
 */
@Composable
fun AboutYouAnswerView(
    list: List<AboutYouDetailedInfo>,
    selected: AboutYouDetailedInfo?,
    onClick: (AboutYouDetailedInfo) -> Unit
) {
    Text(
        text = stringResource(id = R.string.str_about_you_03),
        modifier = Modifier.padding(horizontal = 27.dp),
        style = TextStyle(
            fontSize = textDp(20),
            color = colorResource(id = R.color.text_04),
            fontWeight = FontWeight.Bold,
            fontFamily = safeFontFamily(),
            textAlign = TextAlign.Center
        )
    )
    Spacer(modifier = Modifier.height(20.dp))
    Column(
        modifier = Modifier.padding(horizontal = 23.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // Options are matched by id, not by identity, so a separate instance with the same id is
        // still highlighted. When selected is null, no box is highlighted.
        list.forEach { item ->
            SelectableBox(
                modifier = Modifier.fillMaxWidth(),
                answer = item,
                isSelected = selected?.id == item.id
            ) {
                onClick(item)
            }
        }
    }

}

/**
 * One option card. Its colours depend on isSelected, and it shows the title above the subtitle.
 */
@Composable
private fun SelectableBox(
    modifier: Modifier = Modifier,
    answer: AboutYouDetailedInfo,
    isSelected: Boolean,
    onClick: () -> Unit
) {
    // Background and border colours both switch on isSelected, so a selected card differs in fill
    // and in outline.
    val backgroundColor =
        if (isSelected) colorResource(id = R.color.bg_synastry_score) else colorResource(id = R.color.bg_74)
    val borderColor = colorResource(id = if (isSelected) R.color.border_08 else R.color.border_14)

    // heightIn gives each card a 73 dp minimum, and wrapContentHeight lets it grow for longer
    // text. Because clickable comes after padding, taps are handled only inside the 20 by 12 dp
    // inset.
    Box(
        modifier = modifier
            .heightIn(min = 73.dp)
            .wrapContentHeight()
            .clip(RoundedCornerShape(4.dp))
            .background(backgroundColor)
            .border(1.dp, borderColor, RoundedCornerShape(4.dp))
            .padding(horizontal = 20.dp, vertical = 12.dp)
            .noRippleDebouncedClickable(600L) {
                onClick()
            },
        contentAlignment = Alignment.TopStart
    ) {
        Column(horizontalAlignment = Alignment.Start) {
            // A null title or subtitle is shown as an empty string, and the 2 dp spacer between
            // them stays in place.
            Text(
                text = answer.title ?: "",
                style = TextStyle(
                    fontSize = textDp(16),
                    color = colorResource(id = R.color.text_19),
                    fontWeight = FontWeight.Bold
                )
            )
            Spacer(modifier = Modifier.height(2.dp))
            Text(
                text = answer.subTitle ?: "",
                style = TextStyle(
                    fontSize = textDp(13),
                    color = colorResource(id = R.color.text_20)
                )
            )
        }
    }
}

/**
 * Writes the given flag. Here it sets isProcessing on a tap and resets it after onClick.
 */
private fun setSelectedState(state: MutableState<Boolean>, value: Boolean) {
    setBooleanState(state, value)
}
