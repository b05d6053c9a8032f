package app.password.ui

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.border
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
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicSecureTextField
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.foundation.text.input.TextObfuscationMode
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import app.compose.ext.textDp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieAnimatable
import com.airbnb.lottie.compose.rememberLottieComposition
import com.privimex.beloved.R

/**
 * The caller owns the text through state, so reading or clearing the password happens there; this
 * function keeps only focus and visibility state of its own.
 */
@Composable
fun SecureTextFieldWithFocusStyle(
    state: TextFieldState,
    modifier: Modifier = Modifier,
    placeholder: String = "Password",
    onFocusChange: ((androidx.compose.ui.focus.FocusState) -> Unit)? = null
) {
    // Starts false, so the field opens masked; only a click on the eye icon changes it.
    var passwordVisible by remember { mutableStateOf(false) }
    var isFocused by remember { mutableStateOf(false) }
    
    // 动画颜色
    val normalBorderColor = colorResource(id = R.color.text_30)
    val focusedBorderColor = colorResource(id = R.color.text_primary)
    
    // When isFocused flips, the colour animates to the new target instead of jumping, and the
    // border modifier below redraws with each step.
    val animatedBorderColor by animateColorAsState(
        targetValue = if (isFocused) focusedBorderColor else normalBorderColor,
        label = "borderColor"
    )

    BasicSecureTextField(
        state = state,
        modifier = modifier
            .onFocusChanged { focusState ->
                onFocusChange?.invoke(focusState)
                // The caller's callback runs before the local flag changes, so it sees the new
                // FocusState while the border is still animating from its old colour.
                isFocused = focusState.isFocused
            }
            .border(1.dp, animatedBorderColor, RoundedCornerShape(12.dp)),
        textStyle = TextStyle(
            color = colorResource(id = R.color.text_primary),
            fontSize = 14.textDp()
        ),
        decorator = {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .height(48.dp),
                contentAlignment = Alignment.CenterStart
            ) {
                // The text area has weight 1, so it gets whatever width is left after the 17dp
                // spacer and the 28dp icon.
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // 输入框和placeholder区域
                    Box(
                        modifier = Modifier.weight(1f),
                        contentAlignment = Alignment.CenterStart
                    ) {
                        // Placeholder
                        if (state.text.isEmpty()) {
                            // The inner field from it() is composed after this Text in the same
                            // Box, so it draws on top of the placeholder, which shows only while
                            // the text is empty.
                            Text(
                                text = placeholder,
                                style = TextStyle(
                                    color = colorResource(id = R.color.text_26),
                                    fontSize = 14.textDp()
                                )
                            )
                        }
                        // 实际输入框
                        it()
                    }
                    
                    Spacer(modifier = Modifier.width(17.dp))
                    
                    // 眼睛图标
                    val lottieAnimatable = rememberLottieAnimatable()
                    val eyeOpenComposition by rememberLottieComposition(
                        LottieCompositionSpec.Asset("lottie/password/eye_open.json")
                    )
                    val eyeClosedComposition by rememberLottieComposition(
                        LottieCompositionSpec.Asset("lottie/password/eye_close.json")
                    )
                    // This starts true while passwordVisible starts false, so on first display the
                    // effect sees a difference and plays the closed-eye animation once from
                    // progress 0.
                    var lastState by remember { mutableStateOf(true) }
                    
                    // Plays the matching eye animation whenever the visibility toggles
                    LaunchedEffect(passwordVisible) {
                        if (lastState != passwordVisible) {
                            when {
                                passwordVisible -> {
                                    // animate suspends until the animation finishes, so lastState
                                    // is written only after playback ends.
                                    lottieAnimatable.animate(
                                        composition = eyeOpenComposition,
                                        initialProgress = 0f
                                    )
                                }
                                else -> {
                                    lottieAnimatable.animate(
                                        composition = eyeClosedComposition,
                                        initialProgress = 0f
                                    )
                                }
                            }
                        }
                        // Records the state just animated, so a later run of the effect plays only
                        // when the flag really differs from it.
                        lastState = passwordVisible
                    }
                    
                    Box(
                        modifier = Modifier
                            .size(28.dp)
                            .composed {
                                // Wrapping this in composed lets the interaction source be
                                // remembered inside the modifier, and a null indication draws no
                                // ripple. Clicks are ignored while the animation plays, so the key
                                // of the effect cannot change and cancel it part way.
                                clickable(
                                    interactionSource = remember { MutableInteractionSource() },
                                    indication = null,
                                    onClick = {
                                        if (!lottieAnimatable.isPlaying) {
                                            passwordVisible = !passwordVisible
                                        }
                                    }
                                )
                            },
                        contentAlignment = Alignment.TopStart
                    ) {
                        // While playing, progress follows the animatable. At rest it is pinned to
                        // 1f, the last frame of the composition for the current state. For
                        // example, after hiding, the final frame of eye_close stays on screen.
                        LottieAnimation(
                            composition = if (passwordVisible) eyeOpenComposition else eyeClosedComposition,
                            progress = { if (lottieAnimatable.isPlaying) lottieAnimatable.progress else 1f },
                            modifier = Modifier.fillMaxSize()
                        )
                    }
                }
            }
        },
        textObfuscationMode = if (passwordVisible) {
            // Plain text is shown only after the eye is clicked.
            TextObfuscationMode.Visible
        } else {
            // Masked mode still shows the most recently typed character briefly before hiding it.
            TextObfuscationMode.RevealLastTyped
        }
    )
}
