/*
 * Draws a thin segmented bar for a quiz answer item, showing how far the progress count reaches.
 */
package app.quiz.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.privimex.beloved.R

// Five segments: the first `progress` ones in the primary color, the rest in the background color.
@Composable
fun QuizAnswerItemProgressView(modifier: Modifier, progress: Int) {
    Box(modifier, Alignment.TopStart) {
        Row(
            Modifier.fillMaxWidth(),
            Arrangement.spacedBy(10.dp),
            Alignment.Top
        ) {
            // Each segment has weight(1f), so the segments split the row width equally after the
            // 10dp gaps. A progress of 2 makes this loop add two primary boxes.
            for (index in 0..<progress) {
                Box(
                    Modifier
                        .height(8.dp)
                        .weight(1f)
                        .background(colorResource(R.color.colorPrimary))
                )
            }
            // This loop starts where the first one stopped. For progress 2 it adds indices 2 to 4,
            // three background boxes, so the row holds five segments for any progress from 0 to 5.
            for (index in progress..<5) {
                Box(
                    Modifier
                        .height(8.dp)
                        .weight(1f)
                        .background(colorResource(R.color.colorNormalBackground))
                )
            }
        }
    }
}
