package app.password.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.input.TextFieldDecorator
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.foundation.text.input.clearText
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import app.compose.ext.textDp
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.compose.LottieAnimatable
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionResult
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieAnimatable
import com.airbnb.lottie.compose.rememberLottieComposition
import com.privimex.beloved.R

/**
 * Every flag this decorator reads or flips belongs to the CommonPasswordView that built it.
 */
internal class PasswordDecorator(
    private val state: TextFieldState,
    private val placeholder: String?,
    private val errorState: MutableState<Boolean>,
    private val revealedState: MutableState<Boolean>,
) : TextFieldDecorator {

    @Composable
    override fun Decoration(innerTextField: @Composable () -> Unit) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .height(48.dp),
            contentAlignment = Alignment.CenterStart,
        ) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // weight(1f) gives the text area all the width left after the icons, keeping the
                // icons at the right edge.
                Box(
                    modifier = Modifier.weight(1f),
                    contentAlignment = Alignment.CenterStart,
                ) {
                    // Reading state.text here recomposes the decoration on each edit, so the
                    // placeholder disappears as soon as one character is typed.
                    if (state.text.isEmpty()) {
                        Text(
                            text = placeholder ?: stringResource(id = R.string.common_password_placeholder),
                            style = TextStyle(
                                color = colorResource(id = R.color.gray_300),
                                fontSize = textDp(14),
                            ),
                        )
                    }
                    innerTextField()
                }
                Spacer(modifier = Modifier.width(16.dp))
                // Tapping this icon clears the field; the empty text reaches PasswordFlowCollector
                // after 300 ms, and because it is shorter than the stored text while the error is
                // set, the error is reset, e.g. stored "abc1" with error true gives 0 < 4, so
                // passwordText becomes "" and the error false.
                if (isErrorState(errorState)) {
                    Image(
                        painter = painterResource(id = R.drawable.baseline_cancel_24),
                        contentDescription = "Toggle password visibility",
                        modifier = Modifier
                            .padding(end = 16.dp)
                            .size(24.dp)
                            .clearableModifier(state),
                        contentScale = ContentScale.Fit,
                    )
                }
                val eyeAnimatable: LottieAnimatable = rememberLottieAnimatable()
                val openComposition = rememberLottieComposition(
                    spec = LottieCompositionSpec.Asset("lottie/password/eye_open.json"),
                )
                val closeComposition = rememberLottieComposition(
                    spec = LottieCompositionSpec.Asset("lottie/password/eye_close.json"),
                )
                // True only until the first effect run, acting as a flag that skips animation on
                // the initial composition; it is separate from LottieAnimatable.isPlaying.
                val isPlaying = remember { mutableStateOf(true) }
                // Using the reveal flag as the key restarts this effect each time the flag flips,
                // e.g. false to true plays the open composition once.
                LaunchedEffect(isRevealedState(revealedState)) {
                    // The first run only records the initial state; later changes animate the eye icon.
                    if (isPlaying.isPlayingState()) {
                        isPlaying.setPlayingState(false)
                    } else {
                        eyeAnimatable.animate(
                            composition = if (isRevealedState(revealedState)) {
                                openComposition.getCompositionValue()
                            } else {
                                closeComposition.getAnimationValue()
                            },
                        )
                    }
                }
                // The whole 28 dp box is the tap target for toggling visibility.
                Box(
                    modifier = Modifier
                        .size(28.dp)
                        .toggleModifier(eyeAnimatable, revealedState),
                    contentAlignment = Alignment.TopStart,
                ) {
                    // Shows the composition matching the current flag; either may be null until
                    // its asset has loaded.
                    val composition: LottieComposition? = if (isRevealedState(revealedState)) openComposition.getCompositionValue() else closeComposition.getAnimationValue()
                    LottieAnimation(
                        composition = composition,
                        progress = { eyeAnimatable.progressOf() },
                        modifier = Modifier.fillMaxSize(),
                    )
                }
            }
        }
    }

    /**
     * While idle the progress is pinned to 1, so the icon rests on the last frame of the chosen
     * composition, including before any animation has played.
     */
    private fun LottieAnimatable.progressOf(): Float = if (isPlaying) progress else 1f

    private fun LottieCompositionResult.getCompositionValue(): LottieComposition? = value

    private fun LottieCompositionResult.getAnimationValue(): LottieComposition? = value

    private fun MutableState<Boolean>.isPlayingState(): Boolean = value

    private fun MutableState<Boolean>.setPlayingState(value: Boolean) {
        this.value = value
    }

    /**
     * composed gives each use its own remembered interaction source; indication = null removes the
     * press ripple.
     */
    private fun Modifier.clearableModifier(state: TextFieldState): Modifier = composed {
        val interactionSource = remember { MutableInteractionSource() }
        clickable(
            interactionSource = interactionSource,
            indication = null,
            onClick = ClearTextAction(state)::clearText,
        )
    }

    private class ClearTextAction(private val state: TextFieldState) {
        fun clearText() {
            state.clearText()
        }
    }

    private fun Modifier.toggleModifier(
        animatable: LottieAnimatable,
        state: MutableState<Boolean>,
    ): Modifier = composed {
        val interactionSource = remember { MutableInteractionSource() }
        clickable(
            interactionSource = interactionSource,
            indication = null,
            onClick = ToggleVisibilityAction(
                animatable = animatable,
                state = state,
            )::toggleVisibility,
        )
    }

    /**
     * Holds the animatable and the flag rather than values read during composition, so each tap
     * sees their current state.
     */
    private class ToggleVisibilityAction(
        private val animatable: LottieAnimatable,
        private val state: MutableState<Boolean>,
    ) {
        fun toggleVisibility() {
            // A tap during an animation is dropped, so the flag cannot change while the previous
            // open or close animation is still playing.
            if (!animatable.isPlaying) {
                setRevealedState(state, !isRevealedState(state))
            }
        }
    }
}
