/*
 * Fills the screen with ContentAnalyzingWaitingScreen and passes onBackPress through unchanged.
 * onSkip becomes its label-click handler and onContinue its wait-timeout handler, and both stay
 * null when omitted.
 */
package app.ui.content

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.privimex.beloved.compose.content.ContentAnalyzingWaitingScreen

@Composable
fun AnalyzingScreen(
    onBackPress: () -> Unit,
    onSkip: (() -> Unit)? = null,
    onContinue: (() -> Unit)? = null
) {
    Box(
        modifier = Modifier.fillMaxSize()
    ) {
        ContentAnalyzingWaitingScreen(
            onBackPress = onBackPress,
            onLabelClick = onSkip,
            onWaitTimeout = onContinue
        )
    }
}
