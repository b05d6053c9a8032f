/*
 * Renders one step of the about-you questionnaire, asking how heavy the user's stress is, under a
 * header with a back button and a step-4 progress view. The answer options are read once from the
 * view model, and the current choice is read from it on every recomposition. A tap on an option
 * first passes a 600 ms per-option throttle, then goes through dispatchAnswer to selectAnswer.
 * selectAnswer checks a busy flag that all options share, stores the answer in the view model,
 * waits 350 ms and then calls onClick. The busy helpers only read or write that one flag.
 */
package about

import com.privimex.beloved.R
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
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
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.WindowInsets
import app.aboutyou.model.AboutYouBriefInfo
import app.compose.ext.textDp
import com.privimex.beloved.feature.about.viewmodel.AboutYouViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ui.theme.safeFontFamily

/**
 * 关于你问卷第 4 步页面：展示问题并选择答案。
 */
@Composable
fun AboutYou04Screen(viewModel: AboutYouViewModel, onBack: () -> Unit, onClick: (AboutYouBriefInfo) -> Unit) {
    // The options are kept in remembered state, so recomposition does not call
    // getStressLevelOptions again; nothing on this screen writes a new list into it.
    val questionnaire = remember { mutableStateOf(viewModel.getStressLevelOptions()) }
    // The option whose id equals this value is drawn as selected; null leaves every option
    // unselected.
    val answer = viewModel.getStressLevel()

    // The status bar height, used below as a top spacer so the header starts beneath the system
    // bar.
    val top = WindowInsets.statusBars.asPaddingValues().calculateTopPadding()

    // One flag shared by every option. It is set by the first accepted tap and cleared only after
    // the delayed callback has run, so taps in that window are dropped.
    val busy = remember { mutableStateOf(false) }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(id = R.color.app_bg)),
        contentAlignment = Alignment.TopStart
    ) {
        Column(Modifier.fillMaxWidth()) {
            Spacer(Modifier.height(top))
            Box(
                Modifier
                    .fillMaxWidth()
                    .height(52.dp)
            ) {

                Row {
                    Box(
                        Modifier
                            .fillMaxHeight()
                            .width(68.dp)
                            .composed {
                                val source = remember { MutableInteractionSource() }

                                // The null indication means no ripple. The tap runs BackAction,
                                // which changes view-model state before it calls onBack.
                                clickable(
                                    interactionSource = source,
                                    indication = null,
                                    onClick = BackAction(viewModel, onBack)
                                )
                            },
                        contentAlignment = Alignment.Center
                    ) {
                        Image(
                            painterResource(R.mipmap.ic_baseline_arrow_back), "",
                            modifier = Modifier
                                .size(36.dp)
                        )
                    }

                    Box(
                        Modifier
                            .weight(1f)
                            .fillMaxHeight(),
                        contentAlignment = Alignment.Center
                    ) {
                        // The progress view is told that this is step 4.
                        AboutYouProgressView(4)
                    }
                    // This empty box is as wide as the back button, so the weighted middle box,
                    // and the progress view inside it, stays centred in the row.
                    Box(
                        Modifier
                            .fillMaxHeight()
                            .width(68.dp)
                    )
                }

            }

            Spacer(Modifier.height(12.dp))
            val titleModifier: Modifier = Modifier.padding(start = 20.dp)
            Text(
                text = "",
                modifier = titleModifier,
                style = TextStyle(
                    color = colorResource(id = R.color.text_01),
                    fontSize = 20.textDp(),
                    fontWeight = FontWeight.Bold,
                )
            )
            Spacer(Modifier.height(15.dp))

            // weight(1f) makes the white, top-rounded panel take all the height left below the
            // header and the title.
            Box(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(topStart = 32.dp, topEnd = 32.dp))
                    .background(colorResource(id = R.color.app_bg_w)),
                contentAlignment = Alignment.TopStart
            ) {

                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    // This column takes the panel's height minus the 20 dp spacer below it, and
                    // keeps the label, the question and the options at its top.
                    Column(
                        Modifier
                            .weight(1f)
                            .fillMaxWidth(),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {

                        Spacer(Modifier.height(20.dp))

                        Box(
                            modifier = Modifier
                                .wrapContentSize(Alignment.Center)
                                .clip(RoundedCornerShape(50))
                                .background(colorResource(id = R.color.card_border))
                                .padding(horizontal = 16.dp, vertical = 1.dp),
                            contentAlignment = Alignment.TopStart
                        ) {
                            Text(
                                text = stringResource(R.string.about_you_stress_heavy_confirm_label),
                                style = TextStyle(
                                    color = colorResource(id = R.color.card_text_01), fontSize = 14.textDp()
                                )
                            )
                        }


                        Spacer(Modifier.height(12.dp))

                        // The scope is tied to this composition. If the screen leaves composition
                        // during the 350 ms wait, the pending onClick and the busy reset are
                        // cancelled.
                        val scope = rememberCoroutineScope()
                        val answers = readAnswers(questionnaire)

                        // Every option tap is routed through selectAnswer, so the shared busy
                        // guard applies to all of them.
                        AboutYouAnswerView(answers, answer, onClick = { selectAnswer(viewModel, scope, busy, onClick, it) })

                    }


                    Spacer(Modifier.height(20.dp))

                }


            }
        }
    }
}

/**
 * 读取当前的答案列表。
 */
private fun readAnswers(state: MutableState<List<AboutYouBriefInfo>>): List<AboutYouBriefInfo> =
    state.value

/**
 * 提交答案后等待一小段反馈延时再进入下一流程。
 */
private fun selectAnswer(
    model: AboutYouViewModel,
    scope: CoroutineScope,
    busy: MutableState<Boolean>,
    onClick: (AboutYouBriefInfo) -> Unit,
    answer: AboutYouBriefInfo
) {
    // For example, taps on two different options at 0 ms and 200 ms: the second sees busy as true
    // and returns, so only the first answer is stored and forwarded.
    if (isBusy(busy)) return
    setBusy(busy, true)
    // The answer is stored at once, while the forwarding to onClick waits for the delay.
    model.updateStressLevel(answer)

    scope.launch {
        delay(350)
        onClick(answer)
        // Busy is cleared only after onClick returns, so no second submission can start before the
        // callback has finished.
        updateBusy(busy, false)
    }
}

/**
 * 读取提交中标记。
 */
private fun isBusy(state: MutableState<Boolean>): Boolean =
    state.value

/**
 * 快速重复点击选项时只允许第一次进入提交流程。
 */
private fun setBusy(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

/**
 * 更新提交中标记。
 */
private fun updateBusy(state: MutableState<Boolean>, value: Boolean) {
    // This only delegates to setBusy.
    setBusy(state, value)
}

@Composable
/**
 * 展示Answer列表内容。
 *
 * 视觉上保留卡片化区域和统一间距。
 */
private fun AboutYouAnswerView(
    answers: List<AboutYouBriefInfo>,
    selected: AboutYouBriefInfo?,
    onClick: (AboutYouBriefInfo) -> Unit
) {
    Text(
        text = stringResource(R.string.about_you_stress_heavy_question),
        modifier = Modifier.padding(horizontal = 27.dp),
        style = TextStyle(
            color = colorResource(id = R.color.text_01),
            fontSize = 20.textDp(),
            fontWeight = FontWeight.Bold,
            fontFamily = safeFontFamily(),
            textAlign = TextAlign.Center
        )
    )
    Spacer(Modifier.height(20.dp))
    Column(
        modifier = Modifier
            .padding(horizontal = 42.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // One SelectableBox is drawn per entry, in list order; an empty list draws no options,
        // only the question text.
        answers.forEach { item ->
            SelectableBox(
                modifier = Modifier.fillMaxWidth(),
                answer = item,
                selected = selected?.id == item.id,
                onClick = { dispatchAnswer(onClick, item) }
            )
        }
    }
}

/**
 * 点击选项后把结果交给流程层处理。
 */
private fun dispatchAnswer(onClick: (AboutYouBriefInfo) -> Unit, answer: AboutYouBriefInfo) {
    onClick(answer)
}

@Composable
// 局部封装选中盒展示片段。
/**
 * 展示SelectableBox内容。
 *
 * 视觉上保留卡片化区域和统一间距。
 */
private fun SelectableBox(
    modifier: Modifier = Modifier,
    answer: AboutYouBriefInfo,
    selected: Boolean,
    onClick: () -> Unit
) {
    val shape = RoundedCornerShape(4.dp)

    // An option with a null title is shown with empty text instead of failing.
    val value = answer.title ?: ""
    // Selected and unselected options differ only in background and border colour; the text colour
    // is the same for both.
    val bgColor = colorResource(id = if (selected) R.color.app_bg_01 else R.color.card_bg_w)
    val borderColor = colorResource(id = if (selected) R.color.card_text_02 else R.color.color_eff3ff)

    // clip comes before background and border, so the fill is cut to the same 4 dp rounded shape
    // that the border outlines.
    val newModifier = modifier
        .heightIn(min = 73.dp)
        .wrapContentHeight()
        .clip(shape)
        .background(bgColor)
        .border(1.dp, borderColor, shape)
        .padding(horizontal = 20.dp, vertical = 12.dp)
        .composed {
            val source = remember { MutableInteractionSource() }
            // This holds the time of the last accepted tap for this option only. Its start value
            // of 0 lets the first tap through.
            val state = remember { mutableLongStateOf(0L) }

            clickable(
                interactionSource = source,
                indication = null
            ) {
                // 600 毫秒内的重复点击被忽略
                val now = System.currentTimeMillis()
                // For example, taps at 1000, 1400 and 1700 ms: 1400 − 1000 = 400 is ignored, and
                // 1700 − 1000 = 700 is accepted, because ignored taps do not move the stored time.
                if (now - state.longValue >= 600L) {
                    state.longValue = now
                    onClick()
                }
            }
        }
    Box(
        modifier = newModifier,
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = value,
            style = TextStyle(
                color = colorResource(id = R.color.text_01),
                fontSize = 16.textDp()
            )
        )
    }
}
