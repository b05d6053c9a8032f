package app.password.ui

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicSecureTextField
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.foundation.text.input.TextObfuscationMode
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import app.compose.ext.textDp
import app.util.EmailValidator
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import com.privimex.beloved.R

@Composable
fun CommonPasswordView(
    state: TextFieldState,
    modifier: Modifier = Modifier,
    placeholder: String? = null,
) {
    // Flipped by the eye icon in PasswordDecorator; true shows the whole password instead of
    // masking it.
    val isRevealed = remember { mutableStateOf(false) }
    val isFocused = remember { mutableStateOf(false) }
    // Set on focus loss with invalid input and cleared by PasswordFlowCollector; drives the
    // border, the helper text colour and the decorator's clear icon.
    val isError = remember { mutableStateOf(false) }

    // Error outranks focus, so an invalid field keeps the red border even while focused; the
    // colour change is animated rather than switched at once.
    val borderColor = animateColorAsState(
        targetValue = when {
            isErrorState(isError) -> colorResource(id = R.color.red_500)
            isFocused(isFocused) -> colorResource(id = R.color.gray_900)
            else -> colorResource(id = R.color.gray_100)
        },
        label = "borderColor",
    )
    // Last debounced text seen by PasswordFlowCollector, compared by length to tell deletions from
    // additions.
    val passwordText = remember { mutableStateOf("") }

    // Keyed on state so the collection restarts only when a different TextFieldState is passed in.
    LaunchedEffect(state) {
        // Each edit changes the text; debounce(300) emits only after 300 ms without change, so
        // typing "abc" quickly yields a single "abc", and distinctUntilChanged drops a repeat of
        // the same string.
        snapshotFlow { state.text.toString() }
            .debounce(300)
            .distinctUntilChanged()
            .collect(
                PasswordFlowCollector(
                    state = state,
                    passwordText = passwordText,
                    errorState = isError,
                ),
            )
    }

    // Focus tracking and the animated border apply to the text field itself, not to the column
    // that also holds the helper text.
    val configuredModifier = modifier
        .onFocusChanged { focusState ->
            onPasswordFocusChanged(
                state = state,
                focusedState = isFocused,
                errorState = isError,
                focusState = focusState,
            )
        }
        .background(Color.White, RoundedCornerShape(12.dp))
        .border(width = 1.dp, color = getBorderColor(borderColor), RoundedCornerShape(12.dp))

    val textStyle = TextStyle(
        color = colorResource(id = R.color.gray_900),
        fontSize = textDp(14),
    )

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        BasicSecureTextField(
            state = state,
            modifier = configuredModifier,
            textStyle = textStyle,
            decorator = PasswordDecorator(
                state = state,
                placeholder = placeholder,
                errorState = isError,
                revealedState = isRevealed,
            ),
            textObfuscationMode = if (isRevealed(isRevealed)) {
                TextObfuscationMode.Visible
            } else {
                // Masked, with the most recently typed character briefly visible.
                TextObfuscationMode.RevealLastTyped
            },
        )
        Spacer(modifier = Modifier.height(8.dp))
        // The helper text turns red together with the border whenever the error flag is set.
        Text(
            text = stringResource(id = R.string.common_password_helper),
            modifier = Modifier.padding(horizontal = 10.dp),
            style = TextStyle(
                color = if (isErrorState(isError)) {
                    colorResource(id = R.color.red_500)
                } else {
                    colorResource(id = R.color.gray_700)
                },
                fontSize = textDp(12),
            ),
        )
    }
}

private fun isRevealed(state: MutableState<Boolean>): Boolean = state.value

private fun getPasswordText(state: MutableState<String>): String = state.value

private fun setPasswordText(state: MutableState<String>, value: String) {
    state.value = value
}

// Marks the field as invalid once it loses focus with non-empty, invalid input.
private fun onPasswordFocusChanged(
    state: TextFieldState,
    focusedState: MutableState<Boolean>,
    errorState: MutableState<Boolean>,
    focusState: FocusState,
) {
    setFocused(focusedState, focusState.isFocused)
    // Only the change to unfocused validates; the error is never cleared here, only by
    // PasswordFlowCollector.
    if (!isFocused(focusedState)) {
        val input = state.text.toString()
        // Empty input is left alone, so leaving a blank field raises no error.
        if (input.isNotEmpty() && !EmailValidator.isValidPassword(input)) {
            setError(errorState, true)
        }
    }
}

private fun setPasswordRevealed(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

private fun isFocused(state: MutableState<Boolean>): Boolean = state.value

private fun setFocused(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

internal fun isErrorState(state: MutableState<Boolean>): Boolean = state.value

private fun setError(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

private fun getBorderColor(state: State<Color>): Color = state.value

/**
 * These internal wrappers let PasswordDecorator and PasswordFlowCollector read and write the same
 * states through the private accessors above.
 */
internal fun isRevealedState(state: MutableState<Boolean>): Boolean = isRevealed(state)

internal fun getPasswordTextState(state: MutableState<String>): String = getPasswordText(state)

internal fun setPasswordTextState(state: MutableState<String>, value: String) {
    setPasswordText(state, value)
}

internal fun setRevealedState(state: MutableState<Boolean>, value: Boolean) {
    setPasswordRevealed(state, value)
}

internal fun isErrorShown(state: MutableState<Boolean>): Boolean = isErrorState(state)

internal fun setErrorShown(state: MutableState<Boolean>, value: Boolean) {
    setError(state, value)
}
