package com.privimex.beloved.feature.login

import android.app.Activity
import androidx.activity.result.ActivityResult
import app.api.UserService
import com.privimex.beloved.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast
import start.AppStart
import start.Couple
import stubs.signin.LocalGoogleSignIn

/** Sign in with Google: the sign-in result goes to the server, and the user on to the next screen. */
@RunWith(RobolectricTestRunner::class)
class GoogleSignInTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun server() {
            AppStart.startServer()
        }
    }

    /** The login screen, handed the sign-in screen's answer; the screen that it opens. */
    private fun signIn(result: ActivityResult, millis: Long = 5000): String? {
        Robolectric.buildActivity(LoginActivity::class.java).setup().get().handleSignInResult(result)
        return AppStart.nextStarted(millis)?.component?.className
    }

    @Test
    fun googleAccountSignsUpThenSignsInAndACancelIsAnError() {
        val email = "google-user@example.com"
        val account = ActivityResult(Activity.RESULT_OK, LocalGoogleSignIn.resultIntent(email))
        // a new account goes on to the profile set-up
        assertEquals(AvatarSetActivity::class.java.name, signIn(account))
        Couple.await(UserService.updateNickname("Kim", false))
        // the same account again, now named and not paired, goes on to pairing
        assertEquals(BindActivityOld::class.java.name, signIn(account))
        assertEquals(email, Couple.await(UserService.fetchSingleUser()).singleUser!!.email)

        assertNull(signIn(ActivityResult(Activity.RESULT_CANCELED, null), 300))
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.login_error_general), ShadowToast.getTextOfLatestToast())
    }
}
