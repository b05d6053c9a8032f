/*
 * Renders one step of a sign-up questionnaire where the user picks a single relationship-goal
 * option from a list supplied by the view model. AboutYou05Screen reads the options and the
 * current choice from the view model and lays out a header with a back button and a progress view.
 * It hands the option list to AboutYouAnswerView, which builds one SelectableBox per option. A tap
 * travels from SelectableBox's debounced click through onSelect into the screen, which stores the
 * choice in the view model at once and passes it to the caller after a short delay. The back
 * button clears the stored choice before calling onBack.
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
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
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
import com.privimex.beloved.feature.about.viewmodel.AboutYouViewModel
import app.aboutyou.model.AboutYouBriefInfo
import app.compose.ext.textDp
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ui.theme.safeFontFamily

/**
 * Shows the whole step; onBack runs after the view model's choice is reset to null, and onClick
 * receives the chosen option about 350 ms after the tap.
 */
@Composable
fun AboutYou05Screen(
    viewModel: AboutYouViewModel,
    onBack: () -> Unit,
    onClick: (info: AboutYouBriefInfo) -> Unit,
) {
    // The options are fetched once, when this state is first remembered, and later recompositions
    // keep that same list.
    val answers = remember { mutableStateOf(viewModel.getRelationshipGoalsOptions()) }
    // Read on every recomposition straight from the view model, not held in Compose state here, so
    // it reflects whatever the view model returns at that moment.
    val selectedAnswerOrNull = viewModel.getRelationshipGoals()

    // Top padding equal to the status bar inset, so the header starts below the system status bar.
    val statusBarHeight =
        WindowInsets.statusBars.asPaddingValues().calculateTopPadding()

    // Guards against overlapping selections: while true, further taps are ignored until the
    // delayed onClick has run.
    val isProcessing = remember {
        mutableStateOf(false)
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(R.color.sign_up_page_background)),
        contentAlignment = Alignment.TopStart
    ) {

        Column(modifier = Modifier.fillMaxWidth()) {

            // Manual inset spacer, because the root Box fills the whole screen, including the area
            // behind the status bar.
            Spacer(modifier = Modifier.height(statusBarHeight))

            // Header row is 8 + 44 = 52 dp tall.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(8.dp + 44.dp),
                contentAlignment = Alignment.TopStart
            ) {

                /**
                 * [返回] 进度指示条 [占位]
                 */
                Row(verticalAlignment = Alignment.Top, horizontalArrangement = Arrangement.Start) {
                    // 68 dp back-button area with no ripple; composed is used so that remember can
                    // run inside the modifier.
                    Box(
                        modifier = Modifier
                            .fillMaxHeight()
                            .width(68.dp)
                            .composed {
                                // Click without ripple indication
                                clickable(
                                    interactionSource = remember { MutableInteractionSource() },
                                    indication = null,
                                    onClick = {
                                        viewModel.setRelationshipGoals(null)
                                        onBack()
                                    },
                                )
                            },
                        contentAlignment = Alignment.Center
                    ) {
                        Image(
                            painter = painterResource(id = R.drawable.sign_up_page_back_icon),
                            contentDescription = "",
                            modifier = Modifier.size(36.dp)
                        )
                    }
                    // Takes the width left between the two 68 dp side boxes, for example 360 − 136
                    // = 224 dp on a 360 dp wide screen, which keeps the progress view centred.
                    Box(
                        modifier = Modifier
                            .weight(1f)
                            .fillMaxHeight(),
                        contentAlignment = Alignment.Center
                    ) {
                        // Step number 5 is passed to the progress view.
                        AboutYouProgressView(5)
                    }
                    // Empty box matching the back button's width, so the progress view stays
                    // horizontally centred.
                    Box(
                        modifier = Modifier
                            .fillMaxHeight()
                            .width(68.dp),
                    )
                }

            }

            /**
             * + space 12.dp
             * Title
             */
            Spacer(modifier = Modifier.height(12.dp))
            Text(
                text = stringResource(id = R.string.about_you_title_5),
                modifier = Modifier.padding(start = 20.dp),
                style = TextStyle(
                    color = colorResource(R.color.text),
                    fontSize = 20.textDp,
                    fontWeight = FontWeight.Bold
                )
            )

            /**
             * + space 15.dp
             */
            Spacer(modifier = Modifier.height(15.dp))

            /**
             * Background
             */
            Box(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth()
                    .clip(
                        RoundedCornerShape(
                            topEnd = 32.dp,
                            topStart = 32.dp
                        )
                    )
                    .background(color = colorResource(R.color.background)),
                contentAlignment = Alignment.TopStart
            ) {

                // This inner column's weighted child fills all the height except the trailing 20
                // dp spacer, which keeps that gap at the bottom of the rounded panel.
                Column(horizontalAlignment = Alignment.CenterHorizontally) {

                    Column(
                        modifier = Modifier
                            .weight(1f)
                            .fillMaxWidth(),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {

                        Spacer(modifier = Modifier.height(20.dp))

                        /**
                         * Tips
                         */
                        Box(
                            modifier = Modifier
                                .wrapContentSize()
                                .clip(RoundedCornerShape(50))
                                .background(colorResource(id = R.color.broading))
                                .padding(
                                    start = 16.dp,
                                    end = 16.dp,
                                    top = 1.dp,
                                    bottom = 1.dp
                                ),
                            contentAlignment = Alignment.TopStart
                        ) {
                            Text(
                                text = stringResource(id = R.string.mutual_likes_only),
                                style = TextStyle(
                                    color = colorResource(id = R.color.main_theme),
                                    fontSize = 14.textDp,
                                )
                            )
                        }

                        /**
                         * + space 12.dp
                         */
                        Spacer(modifier = Modifier.height(12.dp))

                        // Tied to this composition, so a pending delayed onClick is cancelled if
                        // the screen leaves composition before the delay ends.
                        val scope = rememberCoroutineScope()

                        AboutYouAnswerView(
                            list = answers.value,
                            selected = selectedAnswerOrNull
                        ) {
                            // Example: taps at 0 ms and 100 ms. The first sets the flag and
                            // schedules onClick for about 350 ms, and the second is dropped
                            // because the flag is still true.
                            if (!isProcessing.value) {
                                isProcessing.value = true
                                // The view model is updated immediately, before the delay, so it
                                // holds the choice while onClick is still pending.
                                viewModel.updateRelationshipGoals(it)
                                scope.launch {
                                    // 350 ms pause between recording the choice and handing it to
                                    // the caller.
                                    delay(350)
                                    onClick(it)
                                    // Reset only after onClick returns, so a new selection is
                                    // accepted only once the previous one has been delivered.
                                    isProcessing.value = false
                                }
                            }
                        }

                    }

                    /**
                     * + Space 20.dp
                     */
                    Spacer(modifier = Modifier.height(20.dp))

                }

            }


        }

    }

}

/**
 * Draws the subtitle and a vertical list of options, marking one as selected by id and forwarding
 * the tapped item to onSelect.
 */
@Composable
private fun AboutYouAnswerView(
    list: List<AboutYouBriefInfo>,
    selected: AboutYouBriefInfo?,
    onSelect: (info: AboutYouBriefInfo) -> Unit,
) {
    Text(
        text = stringResource(id = R.string.about_you_sub_title_5),
        modifier = Modifier.padding(horizontal = 27.dp),
        style = TextStyle(
            color = colorResource(id = R.color.text),
            fontSize = 20.textDp,
            fontWeight = FontWeight.Bold,
            fontFamily = safeFontFamily(),
            textAlign = TextAlign.Center
        )
    )

    /**
     * + space 20.dp
     */
    Spacer(modifier = Modifier.height(20.dp))

    // Options are stacked with 8 dp gaps and indented 42 dp on each side.
    Column(
        verticalArrangement = Arrangement.spacedBy(8.dp),
        modifier = Modifier.padding(horizontal = 42.dp),
        horizontalAlignment = Alignment.Start,
    ) {

        for (item in list) {

            // Matching is done by id, not by object identity, so a separate instance with the same
            // id still shows as selected.
            SelectableBox(
                modifier = Modifier.fillMaxWidth(),
                info = item,
                selected = selected?.id == item.id
            ) {
                onSelect(item)
            }

        }

    }
}

/**
 * One option tile whose colours depend on selected and whose clicks are debounced before onClick
 * is called.
 */
@Composable
private fun SelectableBox(
    modifier: Modifier = Modifier,
    info: AboutYouBriefInfo,
    selected: Boolean,
    onClick: () -> Unit
) {

    // Border and background each switch between the active and inactive colour resources according
    // to selected.
    val borderColor =
        colorResource(id = if (selected) R.color.sign_up_answer_item_active_border else R.color.sign_up_answer_item_border)
    val backgroundColor =
        colorResource(id = if (selected) R.color.sign_up_answer_item_active_background else R.color.sign_up_answer_item_background)

    // The minimum height is 62 + 11 = 73 dp, and longer titles can make the tile grow beyond it.
    Box(
        modifier = Modifier
            .then(modifier)
            .heightIn(min = 62.dp + 11.dp)
            .wrapContentHeight()
            .clip(RoundedCornerShape(4.dp))
            .background(backgroundColor)
            .border(1.dp, borderColor, RoundedCornerShape(4.dp))
            .padding(start = 20.dp, end = 20.dp, top = 12.dp, bottom = 12.dp)
            .composed {
                // Debounced click without ripple indication
                val interactionSource = remember { MutableInteractionSource() }
                // Starts at 0, and the current clock time is far above 600 ms, so the first click
                // always passes.
                val lastClickTime = remember { mutableLongStateOf(0L) }
                // Example: clicks at t, t+300 and t+600 ms. The first and third run onClick, and
                // the second is dropped because less than 600 ms passed since t.
                clickable(
                    interactionSource = interactionSource,
                    indication = null,
                    onClick = {
                        val now = System.currentTimeMillis()
                        if (now - lastClickTime.longValue >= 600) {
                            // The timestamp is updated only for accepted clicks, so a dropped
                            // click does not extend the wait.
                            lastClickTime.longValue = now
                            onClick()
                        }
                    }
                )
            },
        contentAlignment = Alignment.Center
    ) {
        // A null title is shown as empty text.
        Text(
            text = info.title ?: "",
            style = TextStyle(
                color = colorResource(id = R.color.text),
                fontSize = 16.textDp
            )
        )
    }

}
