/*
 * Lays out two equal-width controls in one padded row and passes each callback through unchanged,
 * so a null callback reaches the child as null.
 */
package app.ui.today

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.privimex.beloved.R
import compose.today.BackToTopView
import compose.today.ContentButton

/**
 * The Today explore card's button row: back to top on the left, explore more on the right.
 */
@Composable
fun ExploreButton(onBackToTop: (() -> Unit)? = null, onExplore: (() -> Unit)? = null) {
    Row(Modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 16.dp)) {
        // Both children weigh 1f, so they split what remains after the 20dp side paddings and the
        // 9dp spacer evenly, whatever the row width.
        BackToTopView(Modifier.weight(1f), onBackToTop)
        Spacer(Modifier.width(9.dp))
        ContentButton(Modifier.weight(1f), stringResource(R.string.today_explore_more), onExplore)
    }
}
