/*
 * Builds a sheet-style contact panel that shows either the stored user ID or the given email in a
 * bordered field, with a copy button and a send button. ContactUsDialogView is the entry point: it
 * takes the context from composition and wraps the caller's click handler so that a support email
 * is composed through IntentHelpers before that handler runs. ContactUsDialogContextView lays out
 * the panel and hands its clicks to CopyEmailAction and TextClickAction, both built with the same
 * displayed text. The ID-or-email choice rests on whether the user ID is above zero, tested once
 * for the panel and again, read afresh, for the email body.
 */
package app.contactus

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp

import app.compose.ext.textDp
import app.extensions.IntentHelpers
import app.extensions.ResourceUtils
import app.preferences.UserPreferencesStore
import com.privimex.beloved.R
import com.privimex.beloved.bean.MailMetaData
import com.privimex.beloved.compose.noRippleClickable
import ui.compose.DragHandle

/**
 * Takes the context as a parameter and passes it to CopyEmailAction. onTextClick, when non-null,
 * receives displayText rather than necessarily the email: with a stored ID of 42 it is called with
 * "42".
 */
@Composable
fun ContactUsDialogContextView(
    context: Context,
    email: String,
    onTextClick: ((email: String) -> Unit)? = null
) {
    // The ID is read from preferences only on first composition, and remember keeps that value
    // across recompositions. Nothing here writes to the state, so a later change to the stored ID
    // is not seen while this composable stays in composition.
    val itUserId = remember { mutableIntStateOf(UserPreferencesStore.getUserId()) }
    // Any ID above zero takes priority over the email: ID 42 gives "42", while 0 or a negative ID
    // falls back to the email argument. This one string is shown, copied and passed to
    // onTextClick.
    val displayText = if (readCount(itUserId) > 0) readCount(itUserId).toString() else email
    // Resolved here because stringResource only works during composition, while CopyEmailAction
    // runs later from a click and needs the finished string.
    val alertCopy = stringResource(R.string.alert_copy)
    // Only the top corners are rounded, giving the sheet shape against the screen's bottom edge.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(colorResource(R.color.sheet_bg), RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp))
    ) {
        // Unbounded wrapContentHeight lets the column measure taller than the incoming maximum
        // height. The navigation bar and IME paddings keep its content above the system bar and
        // the keyboard.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(unbounded = true)
                .navigationBarsPadding()
                .imePadding(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            DragHandle(Modifier.padding(top = 8.dp))
            Spacer(modifier = Modifier.height(20.dp))
            Text(
                text = stringResource(R.string.contact_us),
                style = TextStyle(
                    color = colorResource(R.color.top_bar_text),
                    fontSize = textDp(16),
                    fontWeight = FontWeight.Bold
                )
            )
            Spacer(modifier = Modifier.height(23.dp))
            Text(
                text = stringResource(R.string.need_help_text),
                modifier = Modifier.padding(horizontal = 16.dp),
                style = TextStyle(
                    color = colorResource(R.color.top_bar_text),
                    fontSize = textDp(15)
                )
            )
            Spacer(modifier = Modifier.height(8.dp))
            // Uses the same ID test as displayText, so the label always matches what the field
            // shows.
            val userIdText = if (readCount(itUserId) > 0) R.string.need_help_user_id_text else R.string.need_help_email_text
            // The label is followed by a space and a resource string drawn in the link color. The
            // span only sets style and adds no click handling.
            val annotatedString = buildAnnotatedString {
                append(stringResource(userIdText))
                append(" ")
                withStyle(
                    SpanStyle(
                        color = colorResource(R.color.link_blue),
                        fontSize = textDp(15)
                    )
                ) {
                    append(stringResource(R.string.android_gmail))
                }
            }
            Text(
                text = annotatedString,
                modifier = Modifier.padding(horizontal = 16.dp),
                style = TextStyle(
                    color = colorResource(R.color.top_bar_text),
                    fontSize = textDp(15)
                )
            )
            Spacer(modifier = Modifier.height(15.dp))
            Box(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .fillMaxWidth()
                    .height(48.dp)
                    .border(1.dp, colorResource(R.color.divider), RoundedCornerShape(12.dp))
            ) {
                Text(
                    text = displayText,
                    modifier = Modifier
                        .align(Alignment.CenterStart)
                        .padding(start = 16.dp),
                    style = TextStyle(
                        color = colorResource(R.color.top_bar_text),
                        fontSize = textDp(14)
                    )
                )
                // Copy button. A new CopyEmailAction is built on each recomposition with the
                // current displayText and toast message.
                Box(
                    modifier = Modifier
                        .size(48.dp)
                        .align(Alignment.CenterEnd)
                        .background(
                            colorResource(R.color.primary_dark),
                            RoundedCornerShape(topEnd = 12.dp, bottomEnd = 12.dp)
                        )
                        .noRippleClickable(onClick = CopyEmailAction(context, displayText, alertCopy)),
                    contentAlignment = Alignment.Center
                ) {
                    Image(
                        painter = painterResource(R.drawable.ic_copy),
                        contentDescription = null,
                        modifier = Modifier.size(24.dp),
                        colorFilter = ColorFilter.tint(Color.White)
                    )
                }
            }
            Spacer(modifier = Modifier.height(30.dp))
            // Send button. TextClickAction forwards displayText to onTextClick, and through
            // ContactUsDialogView that first triggers sendIssueReport. With a null onTextClick the
            // tap does nothing.
            Box(
                modifier = Modifier
                    .width(220.dp)
                    .height(48.dp)
                    .background(colorResource(R.color.action_bg), RoundedCornerShape(24.dp))
                    .noRippleClickable(onClick = TextClickAction(onTextClick, displayText)),
                contentAlignment = Alignment.Center
            ) {
                Row(
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Image(
                        painter = painterResource(R.drawable.ic_gmail),
                        contentDescription = null,
                        modifier = Modifier.size(24.dp)
                    )
                    Spacer(modifier = Modifier.width(4.dp))
                    Text(
                        text = stringResource(R.string.send_email),
                        style = TextStyle(
                            color = colorResource(R.color.top_bar_text),
                            fontSize = textDp(14),
                            fontWeight = FontWeight.Bold
                        )
                    )
                }
            }
            Spacer(modifier = Modifier.height(20.dp))
        }
    }
}

/**
 * Supplies the context from LocalContext and wraps onTextClick, so each tap on the send button
 * composes the issue report first and then calls the caller's handler, if one is given.
 */
@Composable
fun ContactUsDialogView(
    pageName: String,
    email: String,
    onTextClick: ((email: String) -> Unit)? = null
) {
    val context = LocalContext.current
    // Keyed on all four captured values, so the wrapper is rebuilt whenever any of them changes
    // instead of holding a stale handler or page name.
    val onTextClickWrapper: (email: String) -> Unit = remember(context, pageName, email, onTextClick) {
        { text ->
            sendIssueReport(context, pageName, email)
            onTextClick?.invoke(text)
        }
    }

    ContactUsDialogContextView(context, email, onTextClickWrapper)
}

/**
 * Returns the state's current value. Reading intValue during composition subscribes the caller to
 * later writes to that state.
 */
private fun readCount(itUserId: MutableIntState): Int {
    return itUserId.intValue
}

/**
 * Builds the body from the user ID read at call time, not from the value remembered in the panel.
 * An ID of 7 gives "...by User ID: [7].", while 0 or less names the email. pn is inserted exactly
 * as given.
 */
private fun sendIssueReport(context: Context, pn: String, email: String) {
    val uid = UserPreferencesStore.getUserId()
    val body = if (uid > 0) {
        "This issue was reported from the $pn by User ID: [$uid]."
    } else {
        "This issue was reported from the $pn by Mail Account: [$email]."
    }
    // Sends to one fixed support recipient with a subject taken from string resources. The
    // trailing lambda calls openGmail whenever sendEmail invokes it.
    IntentHelpers.sendEmail(
        context = context,
        mailMetaData = MailMetaData(
            emailAddresses = listOf("support@contact.example"),
            subject = ResourceUtils.getString(R.string.title_activity_assessment),
            text = body
        )
    ) { openGmail(context) }
}

/**
 * Passes a fixed package name to openPlayStoreListing.
 */
private fun openGmail(context: Context) = IntentHelpers.openPlayStoreListing(context, "com.google.android.gm")
