/*
 * Renders one closed-loop card inside a full-size box with 20dp horizontal padding, choosing the
 * card composable from closedLoopType. The card's own click goes straight to onCardClick, while
 * its type click is wrapped so that the caller receives the same TodayClosedLoop that selected the
 * card.
 */
package compose.today

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.feed.section.TodayClosedLoop

@Composable
fun ClosedLoopCardView(
    modifier: Modifier = Modifier,
    closedLoop: TodayClosedLoop? = null,
    onCardClick: (() -> Unit)? = null,
    onTypeClick: ((TodayClosedLoop) -> Unit)? = null
) {
    Box(
        modifier = modifier
            .fillMaxSize()
            .padding(horizontal = 20.dp),
        contentAlignment = Alignment.TopStart
    ) {
        // A null closedLoop makes this subject null, so nothing is drawn; any type other than 1, 2
        // or 3 also matches no branch and leaves the box empty.
        when (closedLoop?.closedLoopType) {
            1 -> TodayClosedLoopCardView1(
                Modifier,
                onCardClick, {
                    onTypeClick?.invoke(closedLoop)
                },
            )

            2 -> ClosedLoopCard(
                Modifier,
                onCardClick, {
                    onTypeClick?.invoke(closedLoop)
                },
            )

            3 -> TodayClosedLoopCardView3(
                Modifier,
                onCardClick, {
                    onTypeClick?.invoke(closedLoop)
                },
            )
        }
    }
}
