package app.password.ui

import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.foundation.text.input.clearText
import androidx.compose.runtime.MutableState
import app.util.EmailValidator
import kotlinx.coroutines.flow.FlowCollector

internal class PasswordFlowCollector(
    private val state: TextFieldState,
    private val passwordText: MutableState<String>,
    private val errorState: MutableState<Boolean>,
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        handleText(value)
    }

    // Deleting from an invalid password clears the whole field.
    private fun handleText(value: String) {
        // A shorter value counts as a deletion. With no error shown it is stored as the
        // new passwordText.
        if (value.length < getPasswordTextState(passwordText).length) {
            if (isErrorShown(errorState)) {
                setPasswordTextState(passwordText, "")
                // The emptied field re-enters the flow as "". That is not shorter than "", so it
                // takes the else branch.
                state.clearText()
                setErrorShown(errorState, false)
            } else {
                setPasswordTextState(passwordText, value)
            }
        } else {
            setPasswordTextState(passwordText, value)
            // Valid text clears the error. Invalid text never sets it here; only losing focus
            // does.
            if (EmailValidator.isValidPassword(value)) {
                setErrorShown(errorState, false)
            }
        }
    }
}
