/*
 * Shows a centered circular spinner over a full-size box that consumes clicks, acting as a
 * blocking loading overlay. The caller's modifier comes first in the chain, so fillMaxSize is
 * applied after it.
 */
package app.autoresize

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import app.extensions.DimensConstants
import ui.theme2.OnPrimary

@Composable
fun LovaryLoadingView(modifier: Modifier = Modifier) {
    Box(
        // Swallows clicks without a ripple so touches don't reach the content underneath.
        modifier = modifier
            .fillMaxSize()
            .composed {
                // composed lets remember run inside the modifier factory, keeping one interaction
                // source per element across recompositions.
                clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = {},
                )
            },
        contentAlignment = Alignment.Center,
    ) {
        // No progress value is passed, so the indicator is indeterminate and spins for as long as
        // this view stays in composition.
        CircularProgressIndicator(
            modifier = Modifier.size(DimensConstants.comfortSize),
            color = OnPrimary,
        )
    }
}
