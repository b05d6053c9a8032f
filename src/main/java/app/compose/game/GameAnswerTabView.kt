/*
 * Shows a two-page answer screen: a pill-shaped tab row above a horizontal pager, with page 0 for
 * the user's answers and page 1 for the partner's. The latest LiveData value supplies the question
 * list and the lock flag, and every page passes both, plus the action callback, to GameAnswerView.
 * One PagerState ties the parts together. The tab row reads its current page to pick the selected
 * tab, tab clicks scroll the pager, and CustomIndicator animates a rounded highlight between tab
 * bounds whenever that page changes.
 */
package app.compose.game

import androidx.compose.animation.core.animateDp
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Tab
import androidx.compose.material3.TabPosition
import androidx.compose.material3.TabRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.zIndex
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.LiveData
import com.privimex.beloved.R
import com.privimex.beloved.feature.game.binder.GameResultAnswerViewBinder.GameResultAnswerViewBinderData
import kotlinx.coroutines.launch
import app.autoresize.AutoResizeText
import app.autoresize.FontSizeRange

@Composable
fun GameAnswerTabView(resultAnswerLiveData: LiveData<GameResultAnswerViewBinderData?>, onAction: () -> Unit) {
    val resultAnswerState = resultAnswerLiveData.observeAsState()
    // Keyed on the observed value, so each new emission builds a fresh derivedStateOf. When the
    // data or its gameInfoResponse is null, the list is null and is passed down unchanged.
    val questionsState = remember(resultAnswerState.value) {
        derivedStateOf {
            resultAnswerState.value?.gameInfoResponse?.buildGameQuestionBothAnswersList()
        }
    }

    // Re-created for every new emission, so any earlier value is dropped. Missing data or a null
    // hasLocked both give false.
    val hasLockedState = remember(resultAnswerState.value) {
        mutableStateOf(resultAnswerState.value?.hasLocked ?: false)
    }

    // The page count is fixed at 2. It must stay in step with tabContentList and with the branches
    // in the pager's when block, so adding a tab means changing all three.
    val pagerState = rememberPagerState(
        initialPage = 0,
        initialPageOffsetFraction = 0f,
        pageCount = { 2 },
    )

    val tabContentList = listOf(
        stringResource(R.string.your_answers),
        stringResource(R.string.partners_answers)
    )

    val coroutineScope = rememberCoroutineScope()

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentSize()
            .background(colorResource(id = R.color.appColor10)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp, vertical = 24.dp),
            contentAlignment = Alignment.TopStart
        ) {
            TabRow(
                modifier = Modifier
                    .height(40.dp)
                    .background(
                        color = colorResource(id = R.color.wildSand),
                        shape = RoundedCornerShape(50) // Rounded background for the TabRow
                    ),
                selectedTabIndex = pagerState.currentPage,
                containerColor = Color.Transparent,
                indicator = { tabPositions ->
                    CustomIndicator(
                        tabPositions = tabPositions,
                        pagerState = pagerState,
                    )
                }
            ) {
                // The list index is used as the pager page index, so the order of the titles must
                // match the page order.
                tabContentList.forEachIndexed { index, title ->
                    val isSelectedState = pagerState.currentPage == index
                    // Only the text color depends on selection: appColor2 when selected, dustyGray
                    // otherwise.
                    val colorRes = if (isSelectedState) {
                        R.color.appColor2
                    } else {
                        R.color.dustyGray
                    }
                    Tab(
                        selected = isSelectedState,
                        selectedContentColor = colorResource(id = R.color.appColor10),
                        text = {
                            Box(
                                modifier = Modifier.fillMaxSize(),
                                contentAlignment = Alignment.Center
                            ) {
                                // The title is sized between 10 and 14 sp on a single line and
                                // ellipsized if it still does not fit the tab.
                                AutoResizeText(
                                    text = title,
                                    fontSizeRange = FontSizeRange(min = 10.sp, max = 14.sp),
                                    color = colorResource(id = colorRes),
                                    overflow = TextOverflow.Ellipsis,
                                    maxLines = 1
                                )
                            }
                        },
                        modifier = Modifier.zIndex(6f),
                        onClick = {
                            coroutineScope.launch {
                                // scrollToPage is a suspend call, so it runs in the remembered
                                // scope. It jumps to the page without animating it, but the
                                // indicator still slides because it follows currentPage.
                                pagerState.scrollToPage(index)
                            }
                        }
                    )
                }
            }
        }
        // Shares pagerState with the tab row, so a swipe also moves the tab selection and the
        // indicator.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier,
        ) {
            when (it) {
                // Both pages share one branch, and isMe is true only for page 0. Any page number
                // outside 0 and 1 renders nothing.
                0, 1 -> {
                    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
                        GameAnswerView(isMe = if (it == 0) true else false, hasLockedState.value, questionsState.value, onAction)
                    }
                }
            }
        }
    }
}


@Composable
fun CustomIndicator(tabPositions: List<TabPosition>, pagerState: PagerState) {
    // The transition's target is the current page, so each change of currentPage starts a new
    // animation of the indicator's edges.
    val transition = updateTransition(pagerState.currentPage, label = "")

    // Both branches use the same 350 ms tween, so the direction of travel does not change the
    // timing.
    val indicatorStart by transition.animateDp(
        transitionSpec = {
            if (initialState < targetState) {
                tween(durationMillis = 350)
            } else {
                tween(durationMillis = 350)
            }
        }, label = ""
    ) {
        // The page number indexes tabPositions directly, so there must be at least as many tab
        // positions as pages.
        tabPositions[it].left
    }

    val indicatorEnd by transition.animateDp(
        transitionSpec = {
            if (initialState < targetState) {
                tween(durationMillis = 350)
            } else {
                tween(durationMillis = 350)
            }
        }, label = ""
    ) {
        tabPositions[it].right
    }

    // The box is offset to the animated left edge, and its width is the animated right edge minus
    // the left edge. For example, moving from a tab at 0–150 dp to one at 150–300 dp keeps the
    // width at 150 dp while it slides. The padding insets the pill by 2 dp on the sides and 6 dp
    // top and bottom. zIndex 1 is below the 6f given to each Tab, so the tab text draws over the
    // pill.
    Box(
        modifier = Modifier
            .offset(x = indicatorStart)
            .wrapContentSize(Alignment.BottomStart)
            .width(indicatorEnd - indicatorStart)
            .padding(horizontal = 2.dp, vertical = 6.dp)
            .fillMaxSize()
            .background(colorResource(id = R.color.appColor2), RoundedCornerShape(50))
            .zIndex(1f)

    )
}
