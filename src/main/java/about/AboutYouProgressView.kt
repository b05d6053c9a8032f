/*
 * Draws a step progress bar: a grey 2dp track, a green fill whose width grows with currentPage,
 * and a 54dp marker image shifted along the same axis. Both lengths are remembered with
 * currentPage as the key, so they are recomputed only when the page changes.
 */
package about

import com.privimex.beloved.R
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

@Composable
fun AboutYouProgressView(currentPage: Int) {
    // Each page adds 25dp. Page 3 gives a 75dp fill and a 50dp marker offset, so the marker trails
    // the fill by one step. The track is 205dp minus 30dp of padding, which is 175dp, and page 7
    // fills it completely.
    val currentProgressWidth = remember(currentPage) { mutableStateOf((currentPage * 25).dp) }
    val currentMarkerXOffset = remember(currentPage) { mutableStateOf(((currentPage - 1) * 25).dp) }
    Box(
        modifier = Modifier
            .width(205.dp)
            .height(52.dp),
        contentAlignment = Alignment.TopStart
    ) {
        Box(
            modifier = Modifier
                .padding(start = 15.dp, top = 35.dp, end = 15.dp)
                .fillMaxWidth()
                .height(2.dp),
            contentAlignment = Alignment.TopStart
        ) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(color = colorResource(id = R.color.grey_C7))
            )
            Box(
                modifier = Modifier
                    .fillMaxHeight()
                    .width(currentProgressWidth.value)
                    .background(color = colorResource(id = R.color.green_progress_bar_color))
            )
        }
        // The marker sits in the outer box, not in the padded track, so its offset is measured
        // from the outer box's left edge.
        Image(
            modifier = Modifier
                .padding(start = currentMarkerXOffset.value)
                .size(54.dp),
            contentDescription = "",
            painter = painterResource(id = R.drawable.ic_about_you_step_marker)
        )
    }
}
