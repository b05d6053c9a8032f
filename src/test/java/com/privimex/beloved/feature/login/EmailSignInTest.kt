/*
 * Walks an existing account through email sign-in under Robolectric. The email screen starts the
 * password screen, and the test opens that intent as its own activity. A wrong password must show
 * the server's message and start nothing. Couple.PASSWORD then signs in and leads to the bind
 * screen.
 */
package com.privimex.beloved.feature.login

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import start.AppStart
import start.Couple
import start.until

/** Email sign-in of an existing account: address, then password; a wrong one shows the server's error. */
@RunWith(RobolectricTestRunner::class)
class EmailSignInTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun server() {
            AppStart.startServer()
        }
    }

    @Test
    fun existingAccountSignsInWithItsPasswordOnly() {
        val email = "email-sign-in@example.com"
        Couple.Phone(email) // the account exists, named and not paired
        val emailScreen = Robolectric.buildActivity(EmailInputActivity::class.java).setup().get()
        emailScreen.binding.inputText.setText(email)
        emailScreen.binding.optionLayout.performClick()
        val toPassword = AppStart.nextStarted(5000)!!
        assertEquals(PasswordInputActivity::class.java.name, toPassword.component?.className)

        // The started intent is reused, so the screen receives whatever extras the email screen
        // put on it.
        val screen = Robolectric.buildActivity(PasswordInputActivity::class.java, toPassword).setup().get()
        screen.binding.passwordInput.setText("not-my-password")
        screen.binding.optionLayout.performClick()
        // The expected text is the server's own message, not a resource string, so it reaches the
        // toast only after the request returns.
        until { ShadowToast.getTextOfLatestToast() == "The email or password is incorrect." }
        assertNull(AppStart.nextStarted(300))

        screen.binding.passwordInput.setText(Couple.PASSWORD)
        screen.binding.optionLayout.performClick()
        assertEquals(BindActivityOld::class.java.name, AppStart.nextStarted(5000)?.component?.className)
    }
}
