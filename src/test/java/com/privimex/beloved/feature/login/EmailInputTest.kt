/*
 * Checks the email sign-up entry and the password-set screen under Robolectric, with the test
 * server started once for the class. submit builds a fresh EmailInputActivity, types the address
 * and taps the action button, then leaves it to the caller to inspect toasts and started screens.
 * A malformed address gives the invalid-email toast and starts nothing, while an unknown address
 * moves on to PasswordSetActivity. The password screen is opened directly with the address under
 * the "eK" extra and refuses a three-character password with a snackbar.
 */
package com.privimex.beloved.feature.login

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import com.privimex.beloved.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import start.AppStart

/** Sign-up by email: the address is checked, then a new address goes on to setting a password. */
@RunWith(RobolectricTestRunner::class)
class EmailInputTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun server() {
            AppStart.startServer()
        }
    }

    private fun submit(email: String): EmailInputActivity {
        val activity = Robolectric.buildActivity(EmailInputActivity::class.java).setup().get()
        activity.binding.inputText.setText(email)
        activity.binding.optionLayout.performClick()
        return activity
    }

    @Test
    fun newAddressGoesToPasswordSetAndABadOneIsRefused() {
        submit("not-an-address")
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.email_invalid), ShadowToast.getTextOfLatestToast())
        // With the 500 limit, nothing was started, which shows the bad address never reached the
        // next step.
        assertNull(AppStart.nextStarted(500))

        submit("new-user@example.com")
        assertEquals(PasswordSetActivity::class.java.name, AppStart.nextStarted(5000)?.component?.className)
    }

    @Test
    fun aShortPasswordIsRefusedWithThePasswordMessage() {
        val intent = Intent(RuntimeEnvironment.getApplication(), PasswordSetActivity::class.java).putExtra("eK", "short-pw@example.com")
        val activity = Robolectric.buildActivity(PasswordSetActivity::class.java, intent).setup().get()
        activity.binding.passwordInput.setText("abc")
        activity.binding.confirmPasswordInput.setText("abc")
        activity.binding.optionLayout.performClick()
        // The snackbar appears through posted work, so the looper runs before its text view is
        // looked up by the Material library's id.
        shadowOf(Looper.getMainLooper()).idle()
        val shown = activity.window.decorView.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)
        assertEquals(activity.getString(R.string.invalid_password_message), shown?.text?.toString())
    }
}
