/*
 * Builds the change-password screen in Jetpack Compose: three secure text fields hold the current,
 * new and confirmation passwords, and a derived flag that is true only when all three are
 * non-empty sets the Save button's opacity and decides whether a tap does anything. A tap clears
 * focus, checks the new password against EmailValidator and then against the confirmation, showing
 * a toast and stopping at the first failure; otherwise it passes both passwords to
 * PasswordViewModel.changePassword. The view model's result LiveData is observed as state, and a
 * loading overlay is shown while it reports LOADING.
 */
package feature.password.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.foundation.text.input.rememberTextFieldState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import app.autoresize.LovaryLoadingView
import app.compose.ext.textDp
import app.extensions.ResourceUtils
import app.password.ui.CommonPasswordView
import app.password.ui.SecureTextFieldWithFocusStyle
import app.preferences.UserPreferencesStore
import app.resource.Resource
import app.resource.Status
import app.util.EmailValidator
import app.util.UiMessages
import com.privimex.beloved.R
import com.privimex.beloved.compose.noRippleClickable
import com.privimex.beloved.feature.email.CheckYourEmailActivity
import com.privimex.beloved.feature.password.viewmodel.PasswordViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
fun ChangePasswordBody(
    modifier: Modifier = Modifier,
    viewModel: PasswordViewModel,
) {
    val currentPasswordState = rememberTextFieldState()
    val newPasswordState = rememberTextFieldState()
    val confirmPasswordState = rememberTextFieldState()
    // derivedStateOf reads the three text states, so the flag is recomputed when any field
    // changes, but readers recompose only when the Boolean flips. For example, typing a second
    // character into a field that is already filled leaves the flag true and causes no
    // recomposition through it. remember keeps a single derived state for the composable's
    // lifetime.
    val buttonEnabled = remember {
        derivedStateOf {
            areAllFieldsFilled(
                currentPasswordState,
                newPasswordState,
                confirmPasswordState
            )
        }
    }
    val context = LocalContext.current
    // observeAsState has no initial value, so this is null until the LiveData first emits;
    // getLoadState passes that null through, and the status check below uses a safe call.
    val resultState = viewModel.result.observeAsState()
    val manager = LocalFocusManager.current
    Box(
        modifier = modifier
            .fillMaxWidth()
            .background(colorResource(R.color.screen_background))
    ) {
        // The 110 dp bottom padding keeps the scrolling content clear of the Save button, which
        // sits 53 dp above the bottom and is 48 dp tall, 101 dp in all.
        Column(
            modifier = Modifier
                .padding(bottom = 110.dp)
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(modifier = Modifier.height(16.dp))
            // Only the current-password field uses PasswordView, which adds a title and focus
            // handling; the new and confirmation fields below use CommonPasswordView directly,
            // each with its own title Text.
            PasswordView(
                stringResource(R.string.account_current_password),
                stringResource(R.string.account_current_password_hint),
                currentPasswordState
            )
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(48.dp),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = stringResource(R.string.password_forgot_password),
                    modifier = Modifier.noRippleClickable {
                        // The email is read from UserPreferencesStore when the link is tapped, not
                        // during composition.
                        val intent =
                            CheckYourEmailActivity.createIntent(context, UserPreferencesStore.getEmail())
                        context.startActivity(intent)
                    },
                    textDecoration = TextDecoration.Underline,
                    style = TextStyle(
                        color = colorResource(R.color.brown),
                        fontSize = textDp(14),
                        fontWeight = FontWeight.W500
                    )
                )
            }
            Box(
                modifier = Modifier.fillMaxWidth()
            ) {
                Column {
                    Text(
                        text = stringResource(R.string.password_enter_new_password),
                        modifier = Modifier.padding(16.dp),
                        style = TextStyle(
                            color = colorResource(R.color.Black),
                            fontSize = textDp(14),
                            fontWeight = FontWeight.W500
                        )
                    )
                    CommonPasswordView(
                        newPasswordState,
                        Modifier.fillMaxWidth(),
                        stringResource(R.string.password_enter_your_new_password)
                    )
                }
            }
            Spacer(modifier = Modifier.height(16.dp))
            Box(
                modifier = Modifier.fillMaxWidth()
            ) {
                Column {
                    Text(
                        text = stringResource(R.string.password_confirm_your_new_password),
                        modifier = Modifier.padding(16.dp),
                        style = TextStyle(
                            color = colorResource(R.color.Black),
                            fontSize = textDp(14),
                            fontWeight = FontWeight.W500
                        )
                    )
                    CommonPasswordView(
                        confirmPasswordState,
                        Modifier.fillMaxWidth(),
                        stringResource(R.string.password_confirm_your_new_password_hint)
                    )
                }
            }
        }
        // Declared after the Column in the same Box, so it is drawn over the scroll area and stays
        // at the bottom center whatever the scroll position.
        Box(
            modifier = Modifier
                .padding(bottom = 53.dp)
                .align(Alignment.BottomCenter)
                .alpha(if (isButtonEnabled(buttonEnabled)) 1.0f else 0.4f)
                .width(220.dp)
                .height(48.dp)
                .background(colorResource(R.color.btn_color_brown), RoundedCornerShape(24.dp))
                .noRippleClickable {
                    // Focus is cleared with force before any check, so every tap dismisses the
                    // keyboard, even when a field is empty and nothing else happens.
                    manager.clearFocus(force = true)
                    // The flag is read at tap time, so a tap while any field is empty only clears
                    // focus.
                    if (isSubmitEnabled(buttonEnabled)) {
                        val currentPassword = currentPasswordState.text.toString()
                        val newPassword = newPasswordState.text.toString()
                        val confirmPassword = confirmPasswordState.text.toString()
                        // Checks run in order and stop at the first failure: a new password that
                        // fails the validator shows only that toast, even when the confirmation
                        // also differs.
                        if (!EmailValidator.isValidPassword(newPassword)) {
                            UiMessages.showToast(
                                ResourceUtils.getString(R.string.account_validate_new_password)
                            )
                            return@noRippleClickable
                        }
                        if (newPassword != confirmPassword) {
                            UiMessages.showToast(
                                ResourceUtils.getString(R.string.account_validate_password_match)
                            )
                            return@noRippleClickable
                        }
                        // The current password is not checked here beyond being non-empty; it goes
                        // to the view model as typed.
                        viewModel.changePassword(currentPassword, newPassword)
                    }
                },
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = stringResource(R.string.password_save),
                style = TextStyle(
                    colorResource(R.color.white),
                    fontSize = textDp(14)
                )
            )
        }
        // Drawn last in the Box, the loading view covers the form and the button while the result
        // status is LOADING; any other status, or a null result, shows nothing.
        val loadState = getLoadState(resultState)
        if (loadState?.status == Status.LOADING) {
            LovaryLoadingView()
        }
    }
}

/**
 * Fills the whole screen and delegates all content to ChangePasswordBody with its default
 * modifier.
 */
@Composable
fun ChangePasswordScreen(viewModel: PasswordViewModel) {
    Box(modifier = Modifier.fillMaxSize()) {
        ChangePasswordBody(viewModel = viewModel)
    }
}

/**
 * checks if all text fields are filled */
private fun areAllFieldsFilled(
    currentPasswordState: TextFieldState,
    newPasswordState: TextFieldState,
    confirmPasswordState: TextFieldState
): Boolean {
    // Emptiness is judged by character count, so a field holding only spaces counts as filled.
    return currentPasswordState.text.isNotEmpty() &&
        newPasswordState.text.isNotEmpty() &&
        confirmPasswordState.text.isNotEmpty()
}

/**
 * returns true if the button is enabled */
private fun isButtonEnabled(buttonEnabled: State<Boolean>): Boolean {
    // Reading value during composition, as the alpha modifier does, subscribes that scope to the
    // derived state, so the opacity switches between 1.0 and 0.4 when the flag flips.
    return buttonEnabled.value
}

/**
 * returns true if the submit button is enabled */
private fun isSubmitEnabled(buttonEnabled: State<Boolean>): Boolean {
    // Uses the same flag as the opacity, so the button looks enabled exactly when a tap goes on to
    // validation.
    return isButtonEnabled(buttonEnabled)
}

/**
 * returns the current load state */
private fun getLoadState(resultState: State<Resource<Boolean>?>): Resource<Boolean>? {
    return resultState.value
}

@Composable
fun PasswordView(
    title: String,
    placeHolderText: String,
    state: TextFieldState
) {
    // The focus requester, the bring-into-view requester and the coroutine scope are remembered so
    // they survive recomposition; the focus requester is attached to the text field through its
    // modifier.
    val currentFieldFocusRequester = remember { FocusRequester() }
    val contactBringIntoViewRequester = remember { BringIntoViewRequester() }
    val coroutineScope = rememberCoroutineScope()
    Box(
        modifier = Modifier.fillMaxWidth()
    ) {
        Column {
            Text(
                text = title,
                modifier = Modifier.padding(16.dp),
                style = TextStyle(
                    color = colorResource(R.color.Black),
                    fontSize = textDp(14),
                    fontWeight = FontWeight.W500
                )
            )
            // The focus callback is wrapped in remember keyed on the scope and the requester, so
            // the field receives the same lambda instance across recompositions until either key
            // changes.
            SecureTextFieldWithFocusStyle(
                state,
                Modifier
                    .fillMaxWidth()
                    .focusRequester(currentFieldFocusRequester),
                placeHolderText,
                remember(coroutineScope, contactBringIntoViewRequester) {
                    { focusState: FocusState ->
                        onPasswordFocusChanged(
                            coroutineScope,
                            contactBringIntoViewRequester,
                            focusState
                        )
                    }
                }
            )
        }
    }
}

/**
 * handles focus state changes of password field.
 * if a field is focused, it brings it into view.
 *
 * @param scope coroutine scope for launching bring-into-view operations
 * @param bringIntoViewRequester requester used to bring the field into view
 * @param focusState current focus state */
private fun onPasswordFocusChanged(
    scope: CoroutineScope,
    bringIntoViewRequester: BringIntoViewRequester,
    focusState: FocusState
) {
    // Only gaining focus triggers an action; losing focus does nothing. bringIntoView suspends, so
    // it is launched in the scope tied to PasswordView's composition, which cancels it if the view
    // leaves composition.
    if (focusState.isFocused) {
        scope.launch { bringIntoViewRequester.bringIntoView() }
    }
}
