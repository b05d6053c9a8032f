/*
 * Builds a Compose screen where the user types a code and a new password and submits both to
 * EmailViewModel.changePassword. Both fields are backed by TextFieldState objects held in the body
 * composable. A derived flag built from them controls the submit button's opacity and whether a
 * tap does anything. A tap first checks the password with EmailValidator, and progress comes back
 * through the changePasswordState LiveData, which shows a loading overlay while its status is
 * LOADING. A separate underlined link sets a flag that opens ContactUsDialog.
 */
package checkemail

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.input.TextFieldDecorator
import androidx.compose.foundation.text.input.TextFieldLineLimits
import androidx.compose.foundation.text.input.rememberTextFieldState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import app.autoresize.LovaryLoadingView
import com.privimex.beloved.R
import app.contactus.ContactUsDialog
import app.compose.ext.textDp
import app.extensions.ResourceUtils
import app.password.ui.CommonPasswordView
import app.resource.Status
import app.util.UiMessages
import app.util.EmailValidator
import com.privimex.beloved.feature.email.viewmodel.EmailViewModel
import ui.theme.safeFontFamily

/**
 * Public entry point: wraps the body in a full-size box aligned to the top start, so the body's
 * own padding and scrolling decide the layout.
 */
@Composable
fun CheckYourEmailScreen(viewModel: EmailViewModel) {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        CheckYourEmailBody(viewModel)
    }
}

@Composable
private fun CheckYourEmailBody(viewModel: EmailViewModel) {
    // Both text states are remembered, so typed text survives recomposition; they are read by the
    // derived submit flag and by the click handler.
    val emailState = rememberTextFieldState()
    val passwordState = rememberTextFieldState()
    // Focus flag for the first field, written by its onFocusChanged modifier and read only to pick
    // the border color.
    val (isEmailFocused, setEmailFocused) = remember { mutableStateOf(false) }

    // Animates between the focused and dark gray colors whenever the flag flips, instead of
    // switching the border color at once.
    val animatedBorderColor by animateColorAsState(
        targetValue = if (isEmailFocused) colorResource(R.color.focused_border) else colorResource(R.color.dark_gray),
        label = "borderColor"
    )

    // derivedStateOf reads both text states inside its block, so it recomputes when either text
    // changes but only triggers recomposition when the Boolean result itself changes. For example,
    // typing a second character into an already filled field leaves it true and causes no extra
    // work.
    val isSubmitEnabled by remember {

            derivedStateOf {
                areFieldsFilled(emailState, passwordState)
            }
    }

    val (forgotPasswordShown, setForgotPasswordShown) = remember { mutableStateOf(false) }
    // observeAsState yields null until the LiveData has emitted, which is why the status check
    // below uses a safe call.
    val loadState by viewModel.changePasswordState.observeAsState()
    // Used by the submit handler to drop focus from whichever field is active.
    val focusManger = androidx.compose.ui.platform.LocalFocusManager.current

    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 16.dp),
        contentAlignment = Alignment.TopStart
    ) {
        // verticalScroll lets the whole form scroll when it is taller than the screen.
        Column (modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally){
            Spacer(modifier = Modifier.height(24.dp))

            Text(
                text = stringResource(R.string.check_your_email_reset_title),
                style = TextStyle(
                    color = colorResource(R.color.white),
                    fontSize = 24.dp.textDp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = safeFontFamily()
                )
            )

            Spacer(modifier = Modifier.height(12.dp))


            // Builds one paragraph from a resource string, a line break, the view model's email in
            // a smaller text3 span, then ". " and a subtitle. Only the email part gets the span
            // style; the rest takes the outer Text style.
            val annotatedString = buildAnnotatedString {
                append(stringResource(R.string.password_request_initial_text))
                append("\n")

                withStyle(
                    style = SpanStyle(
                        color = colorResource(R.color.text3),
                        fontSize = 17.dp.textDp
                    )
                ) {
                    // Read directly from the view model when composing, not observed, so later
                    // changes to it won't redraw this text unless something else recomposes.
                    append(viewModel.email)
                }

                append(". ")
                append(stringResource(R.string.password_request_subtitle))
            }

            Text(
                text = annotatedString,
                style = TextStyle(
                    color = colorResource(R.color.white),
                    fontSize = 17.dp.textDp,
                    textAlign = TextAlign.Center
                )
            )

            Spacer(modifier = Modifier.height(45.dp))

            Box(modifier = Modifier.fillMaxWidth()) {
                Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                    Text(
                        text = stringResource(R.string.enter_the_verification_code_email_title),
                        modifier = Modifier.padding(16.dp),
                        style = TextStyle(
                            color = colorResource(R.color.white),
                            fontSize = 14.dp.textDp,
                            fontWeight = FontWeight.Medium
                        )
                    )
                    // The first field uses a number keyboard, and its border color follows the
                    // animated value driven by the focus callback above.
                    BasicTextField(
                        state = emailState,
                        modifier = Modifier
                            .onFocusChanged { setEmailFocused(it.isFocused) }
                            .border(1.dp, animatedBorderColor, RoundedCornerShape(12.dp)),
                        textStyle = TextStyle(
                            color = colorResource(R.color.white),
                            fontSize = 14.dp.textDp
                        ),
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                        lineLimits = TextFieldLineLimits.MultiLine(1, 1),
                        decorator = object : TextFieldDecorator {
                            // The decorator puts the placeholder and the real text field in the
                            // same box, with the text field drawn second so it sits on top. The
                            // box gives the field its 48dp height and horizontal padding.
                            @Composable
                            override fun Decoration(innerTextField: @Composable () -> Unit) {
                                Box(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(horizontal = 16.dp)
                                        .height(48.dp),
                                    contentAlignment = Alignment.CenterStart
                                ) {
                                    // The placeholder appears only while the field is empty; it
                                    // hides with the first typed character and returns when the
                                    // field is cleared.
                                    if (emailState.text.isEmpty()) {
                                        Text(
                                            text = stringResource(R.string.check_your_email_placeholder),
                                            style = androidx.compose.ui.text.TextStyle(
                                                color = colorResource(R.color.text2),
                                                fontSize = 14.dp.textDp
                                            )
                                        )
                                    }
                                    innerTextField()
                                }
                            }
                        }
                    )
                }
            }

            Spacer(modifier = Modifier.height(16.dp))


            Box(modifier = Modifier.fillMaxWidth()) {
                Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                    Text(
                        text = stringResource(R.string.new_password),
                        modifier = Modifier.padding(16.dp),
                        style = TextStyle(
                            color = colorResource(R.color.white),
                            fontSize = 14.dp.textDp,
                            fontWeight = FontWeight.Medium
                        )
                    )

                    // Shares passwordState with the derived submit flag and the click handler, so
                    // edits made in this view enable the button and reach changePassword.
                    CommonPasswordView(
                        state = passwordState,
                        modifier = Modifier.fillMaxWidth(),
                        placeholder = stringResource(R.string.new_password)
                    )
                }
            }

            Spacer(modifier = Modifier.height(61.dp))

            // When the fields are incomplete the button is only dimmed to 40% opacity; it stays
            // clickable, and the handler itself checks isSubmitEnabled.
            Box(
                modifier = Modifier
                    .alpha(if (isSubmitEnabled) 1f else 0.4f)
                    .width(220.dp)
                    .height(48.dp)
                    .background(
                        color = colorResource(R.color.btnback),
                        shape = RoundedCornerShape(24.dp)
                    )
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null
                    ) {
                        // Focus is cleared on every tap, before the enabled check, so even a tap
                        // on the dimmed button takes focus from the fields.
                        focusManger.clearFocus(true)

                        if (isSubmitEnabled) {
                            // The password must pass EmailValidator.isValidPassword before changePassword
                            // is called. On failure a toast is shown and nothing is sent.
                            if (!EmailValidator.isValidPassword(passwordState.text.toString())) {
                                UiMessages.showToast(ResourceUtils.getString(R.string.invalid_password_message))
                                return@clickable
                            }
                            // Sends both fields' current text as plain strings; the outcome is
                            // reported back only through changePasswordState.
                            viewModel.changePassword(emailState.text.toString(), passwordState.text.toString())
                        }
                    },
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = stringResource(R.string.submit),
                    style = TextStyle(
                        color = colorResource(R.color.white),
                        fontSize = 17.dp.textDp
                    )
                )
            }

            // No access link
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(48.dp),
                contentAlignment = Alignment.Center
            ) {
                // Tapping the underlined text only sets the flag; the dialog itself is composed at
                // the end of the body.
                Text(
                    text = stringResource(R.string.no_access_code_text),
                    modifier = Modifier.clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null
                    ) { setForgotPasswordShown(true) },
                    textDecoration = TextDecoration.Underline,
                    style = TextStyle(
                        color = colorResource(R.color.text3),
                        fontSize = 14.dp.textDp
                    )
                )
            }
        }

        // Copies the delegated state into a local value so the null-safe status check reads one
        // consistent value. The loading view comes after the Column in the same Box, so it is
        // drawn over the form. Any other status, or null, adds nothing.
        val loadResult = loadState
        when {
            loadResult?.status == Status.LOADING -> { LovaryLoadingView() }
        }
    }

    // Composed outside the padded Box, so padding doesn't apply to it. It receives a fixed page
    // label and the view model's email, and its callback clears the flag so the dialog goes away.
    if (forgotPasswordShown) {
        ContactUsDialog("Forgot Password page", viewModel.email) { setForgotPasswordShown(false) }
    }
}

/**
 * Returns true only when both fields hold at least one character. Whitespace counts, so a single
 * space in each field enables submit, and checking the password is left to EmailValidator in the
 * click handler.
 */
private fun areFieldsFilled(
    emailState: androidx.compose.foundation.text.input.TextFieldState,
    passwordState: androidx.compose.foundation.text.input.TextFieldState
): Boolean {
    val emailFilled = emailState.text.isNotEmpty()
    val passwordFilled = passwordState.text.isNotEmpty()
    return emailFilled && passwordFilled
}
