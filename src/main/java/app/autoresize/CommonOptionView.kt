/*
 * Renders a pill-shaped button whose background and label colors come from its enabled and pressed
 * state, and which swaps the label for a looping Lottie animation while loading. The same
 * interaction source is passed to clickable and observed through collectIsPressedAsState, so the
 * colors follow touches even though the ripple indication is turned off. Callers supply the size
 * through modifier; the animation fills whatever box that gives.
 */
package app.autoresize

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import app.compose.ext.textDp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import com.privimex.beloved.R

@Composable
fun CommonOptionView(
    modifier: Modifier,
    optionText: String,
    loading: Boolean = false,
    darkLoading: Boolean = false,
    enabled: Boolean = true,
    onClick: () -> Unit,
) {
    val interactionSource = remember { MutableInteractionSource() }
    val isPressed by interactionSource.collectIsPressedAsState()

    // enabled is checked before isPressed, so a disabled button keeps its grey colors whatever the
    // pressed state reports.
    val bg = when {
        enabled.not() -> colorResource(R.color.color_eeeeee)
        isPressed -> colorResource(R.color.color_2cb031)
        else -> colorResource(R.color.color_29a52a)
    }

    val textColor = when {
        enabled.not() -> colorResource(R.color.color_bbbbbb)
        isPressed -> colorResource(R.color.color_000000_60)
        else -> colorResource(R.color.color_000000)
    }

    Box(
        modifier = modifier
            .clip(RoundedCornerShape(50))
            .background(bg)
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                enabled = enabled,
                onClick = onClick,
            ),
        contentAlignment = Alignment.Center,
    ) {
        if (loading) {
            val loadingLottie = LottieCompositionSpec.Asset(
                if (darkLoading) "lottie/common/bottom_loading_black.json" else "lottie/common/bottom_loading_white.json"
            )
            // The composition result is a State whose value is null until the asset is parsed;
            // reading it here recomposes once it arrives. The animation is scaled to 90% of the
            // box.
            LottieAnimation(
                composition = rememberLottieComposition(loadingLottie).value,
                modifier = Modifier
                    .fillMaxSize()
                    .scale(0.9f),
                iterations = LottieConstants.IterateForever,
            )
        } else {
            Text(
                text = optionText,
                color = textColor,
                fontSize = 17.textDp,
                fontWeight = FontWeight.Bold,
            )
        }
    }
}
