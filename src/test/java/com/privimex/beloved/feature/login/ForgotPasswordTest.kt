/*
 * Tests the password reset flow under Robolectric against the test server. The first test opens
 * the reset dialog from the password screen's title and confirms it, which lands on the
 * check-your-email screen, where a toast reports the mail as sent. There a made-up code is
 * refused, and the code the server last issued for the address resets the password, which then
 * signs in. The second test opens that screen directly, recreates it, and submits the code read
 * before recreation. The screen's form is Compose inside a view, so it is driven through the
 * semantics tree rather than through views.
 */
package com.privimex.beloved.feature.login

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.core.view.children
import app.api.UserService
import com.privimex.beloved.R
import com.privimex.beloved.feature.email.CheckYourEmailActivity
import com.privimex.beloved.feature.login.dialog.ResetPasswordDialog
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast
import start.AppStart
import start.Couple
import stubs.server.BelovedServer
import start.until

/** Forgot password: the reset dialog mails a code; only that code resets the password, and the new one signs in. */
@RunWith(RobolectricTestRunner::class)
class ForgotPasswordTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun server() {
            AppStart.startServer()
        }
    }

    /**
     * Finds the first view, depth first, that implements ViewRootForTest (the Compose host) and
     * returns its merged semantics nodes; !! fails the test if there is none. Unlike composeNodes,
     * it does not run the looper first.
     */
    private fun nodes(view: View): List<SemanticsNode> {
        fun root(v: View): ViewRootForTest? = v as? ViewRootForTest ?: (v as? ViewGroup)?.children?.firstNotNullOfOrNull { root(it) }
        return root(view)!!.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
    }

    /** Types the code and a new password on the check-your-email screen and submits them. */
    private fun submit(screen: CheckYourEmailActivity, code: String) {
        val nodes = nodes(screen.binding.composeView)
        nodes.filter { it.config.getOrNull(SemanticsActions.SetText) != null }
            .zip(listOf(code, "newpass77")) { field, text -> field.config[SemanticsActions.SetText].action!!(AnnotatedString(text)) }
        // The submit button is found by its merged text matching the resource string; first throws
        // if no node matches.
        nodes.first { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() == RuntimeEnvironment.getApplication().getString(R.string.submit) }
            .config[SemanticsActions.OnClick].action!!()
    }

    @Test
    fun mailedCodeResetsThePassword() {
        val email = "forgot-password@example.com"
        Couple.Phone(email)
        val emailScreen = Robolectric.buildActivity(EmailInputActivity::class.java).setup().get()
        // start is called with the email screen as context, Robolectric records the launch, and
        // the test builds the password screen from that intent itself.
        PasswordInputActivity.start(emailScreen, email)
        val passwordScreen = Robolectric.buildActivity(PasswordInputActivity::class.java, AppStart.nextStarted(1000)).setup().get()
        passwordScreen.binding.titleText.performClick()
        // The dialog is found by its fragment tag once the title tap has shown it.
        until { passwordScreen.supportFragmentManager.findFragmentByTag("ResetPasswordDialog") != null }
        val dialog = passwordScreen.supportFragmentManager.findFragmentByTag("ResetPasswordDialog") as ResetPasswordDialog
        assertEquals("We will email a reset code to $email", dialog.binding.messageText.text.toString())
        dialog.binding.optionLayout.performClick()
        val toCheck = AppStart.nextStarted(1000)!!
        assertEquals(CheckYourEmailActivity::class.java.name, toCheck.component?.className)

        val screen = Robolectric.buildActivity(CheckYourEmailActivity::class.java, toCheck).setup().get()
        val app = RuntimeEnvironment.getApplication()
        // Waiting for this toast first means the mail step has finished before any code is typed.
        until { ShadowToast.getTextOfLatestToast() == app.getString(R.string.email_did_set_successfully) }
        // 12345 is taken as a code the server did not issue; the refusal text comes from the
        // server.
        submit(screen, "12345")
        until { ShadowToast.getTextOfLatestToast() == "The verification code is wrong." }
        // The code the test server last issued for this address, as the mail would carry it.
        submit(screen, BelovedServer.lastResetCode(email)!!)
        until { ShadowToast.getTextOfLatestToast() == app.getString(R.string.account_verified_successfully) }
        // isNew false from a login with the new password shows that it opens the existing account.
        assertEquals(false, Couple.await(UserService.loginWithEmail(email, "newpass77", null)).isNew)
    }

    @Test
    fun mailedCodeStillResetsAfterTheScreenIsRecreated() {
        // nanoTime makes the address differ on each call, so the server holds no earlier account
        // or code for it.
        val email = "forgot-recreated-${System.nanoTime()}@example.com"
        Couple.Phone(email)
        val app = RuntimeEnvironment.getApplication()
        val controller = Robolectric.buildActivity(CheckYourEmailActivity::class.java, CheckYourEmailActivity.createIntent(app, email)).setup()
        until { ShadowToast.getTextOfLatestToast() == app.getString(R.string.email_did_set_successfully) }
        val code = BelovedServer.lastResetCode(email)!!

        // Clearing the recorded toasts means the wait below needs a toast shown after recreation,
        // not the first one.
        ShadowToast.reset()
        // recreate() destroys and rebuilds the activity; the code issued before must still be
        // accepted by the new instance.
        val screen = controller.recreate().get()
        until { ShadowToast.getTextOfLatestToast() == app.getString(R.string.email_did_set_successfully) }
        submit(screen, code)
        until { ShadowToast.getTextOfLatestToast() == app.getString(R.string.account_verified_successfully) }
    }
}
