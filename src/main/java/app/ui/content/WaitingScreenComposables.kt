/*
 * Provides two centered, bold, 28 sp texts for the analysis waiting screen. Each is also stored as
 * an AnimatedVisibilityScope lambda, so it can be passed as content to an animated-visibility
 * slot.
 */
package app.ui.content

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import com.privimex.beloved.R

object WaitingScreenComposables {

    /**
     * Stored once as object properties, so every access returns the same lambda instance instead
     * of building a new one for each call.
     */
    val firstTextLambda: @Composable AnimatedVisibilityScope.() -> Unit =
        { firstWaitingText() }

    val secondTextLambda: @Composable AnimatedVisibilityScope.() -> Unit =
        { secondWaitingText() }

    @Composable
    fun AnimatedVisibilityScope.firstWaitingText() {
        Text(
            text = stringResource(id = R.string.content_analysis_waiting_text),
            color = colorResource(id = R.color.PrimaryBlack),
            fontSize = 28.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center
        )
    }

    @Composable
    fun AnimatedVisibilityScope.secondWaitingText() {
        // Differs from firstWaitingText only in the string resource it shows.
        Text(
            text = stringResource(id = R.string.content_analysis_waiting_text_enter),
            color = colorResource(id = R.color.PrimaryBlack),
            fontSize = 28.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center
        )
    }
}
