/*
 * Exercises pairing on the old bind screen under Robolectric against the test server. Each test
 * signs out of the chat connection and signs in a fresh user. It then opens the screen and waits
 * until the fragment shows this user's code as the server gives it, with the characters spaced
 * apart. Entering the partner's code, read through the partner's own API session, moves on to the
 * questionnaire and leaves one bind_notify system notice in the partner's message poll. A wrong
 * code puts the server's reason in an alert dialog and starts nothing. When the partner binds with
 * this user's code from the other side, the screen finishes and moves on to the notification
 * prompt.
 */
package com.privimex.beloved.feature.login

import android.app.NotificationManager
import android.content.Intent
import android.os.Looper
import app.api.UserService
import app.chat.ChatManager
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.privimex.beloved.R
import com.privimex.beloved.feature.about.AboutYouActivity
import com.privimex.beloved.feature.common.AlertDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import start.AppStart
import start.Compose
import start.Couple
import java.net.URL
import java.time.Duration

/** Pairing: the bind screen shows this user's code and binds with the partner's; both sides learn of it. */
@RunWith(RobolectricTestRunner::class)
class BindTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun server() {
            // Runs once for the class, before any test, so every test reaches the same server.
            AppStart.startServer()
        }
    }

    private val app = RuntimeEnvironment.getApplication()

    /** Signs in as [email], with the app's sign-out step first: an earlier test's user may still hold the IM connection. */
    private fun signIn(email: String) {
        ChatManager.logout()
        Couple.signIn(email)
    }

    /** Opens the bind screen with [intent] and waits for this user's code from the server. */
    private fun bindScreen(intent: Intent = Intent(app, BindActivityOld::class.java)): BindActivityOld {
        // setup() runs the activity through to resumed and visible() attaches its window; the
        // fragment sits in the container whose id the binding holds.
        val activity = Robolectric.buildActivity(BindActivityOld::class.java, intent).setup().visible().get()
        val fragment = activity.supportFragmentManager.findFragmentById(activity.binding.content.id) as BindFragment
        // The same code is fetched through the API; the screen must show it with a space between
        // characters, for example "AB12" as "A B 1 2".
        val code = Couple.await(UserService.fetchBindCode()).bindCode!!
        // The screen fills the code in later, so the check waits first; without the wait it could
        // read empty text.
        waitFor { fragment.binding.bindCodeView.text.isNotEmpty() }
        assertEquals(code.toList().joinToString(" "), fragment.binding.bindCodeView.text.toString())
        return activity
    }

    /**
     * Polls [done] until it is true or [millis] have passed. Each round runs the main-looper work
     * due within 20 ms and sleeps 10 ms of real time, so replies from background network threads
     * can arrive. On timeout it returns silently, leaving the caller's later asserts to report the
     * failure; the 15000 default allows at most about 1500 rounds.
     */
    private fun waitFor(millis: Long = 15000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + millis
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(10)
        }
    }

    /**
     * Types the code into the fragment's field and taps its action; the outcome comes later, so
     * callers wait or poll afterwards.
     */
    private fun enter(activity: BindActivityOld, code: String) {
        val fragment = activity.supportFragmentManager.findFragmentById(activity.binding.content.id) as BindFragment
        fragment.binding.inputField.setText(code)
        fragment.binding.optionLayout.performClick()
    }

    @Test
    fun partnersCodeBindsThenTheAppGoesOnAndThePartnerIsTold() {
        // A second account with its own API session, used to read its code and to see what it was
        // told.
        val partner = Couple.Phone("bind-partner@example.com")
        signIn("bind-me@example.com")
        val connect = Robolectric.buildActivity(ConnectYourPartnerActivity::class.java,
            Intent(app, ConnectYourPartnerActivity::class.java)).setup().visible().get()
        // Continue on the connect screen must start the bind screen; its intent is then reused, so
        // the bind screen opens as the app opened it.
        Compose.tap(connect, app.getString(R.string.continue_))
        val bindIntent = shadowOf(app).nextStartedActivity
        assertEquals(BindActivityOld::class.java.name, bindIntent.component?.className)
        val activity = bindScreen(bindIntent)

        // The partner's code comes straight from the server through the partner's session, with
        // nothing typed on a second device.
        enter(activity, partner.call("GET", "/client/user/bind_code")["bind_code"].asString)
        assertEquals(AboutYouActivity::class.java.name, AppStart.nextStarted(8000)?.component?.className)
        assertEquals(app.getString(R.string.congratulations), ShadowToast.getTextOfLatestToast())
        // From the partner's side, the lover record names the other user, which is expected to be
        // this user's nickname "Alex".
        val lover = partner.call("GET", "/client/user/lover")["lover"].asJsonObject
        assertEquals("Alex", lover["other_user"].asJsonObject["nickname"].asString)
        val imToken = partner.call("POST", "/client/user/rong/token", JsonObject())["token"].asString
        // After an IM token for the partner is fetched, the test server's poll endpoint, found
        // through the beloved.server.url property, lists the partner's messages from the start
        // (after=0). Only W:SysNtf entries are kept, and exactly one bind_notify must be among
        // them.
        val notices = JsonParser.parseString(URL(System.getProperty("beloved.server.url") + "im/poll?token=$imToken&after=0")
            .readText()).asJsonArray.map { it.asJsonObject }.filter { it["objectName"].asString == "W:SysNtf" }
        assertEquals(listOf("""{"action":"bind_notify"}"""), notices.map { it["content"].asString })
    }

    @Test
    fun aWrongCodeShowsTheServersReason() {
        signIn("bind-wrong@example.com")
        val activity = bindScreen()
        // A code the server rejects; the dialog text below is the server's reason, passed on as it
        // came.
        enter(activity, "NOPE42")
        waitFor { activity.supportFragmentManager.findFragmentByTag("AlertDialog") != null }
        val dialog = activity.supportFragmentManager.findFragmentByTag("AlertDialog") as AlertDialog
        // Runs pending main-looper work so that the dialog's view is filled before its text is
        // read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("This bind code is invalid or has expired.", dialog.binding.firstText.text.toString())
        assertNull(AppStart.nextStarted(300))
    }

    @Test
    fun whenThePartnerUsesThisCodeTheScreenGoesOnToTheNotificationPrompt() {
        // Notifications are turned off first, so the path after binding leads to the prompt that
        // asks for them.
        shadowOf(app.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        signIn("bind-owner@example.com")
        val activity = bindScreen()
        // The code this screen shows; the partner binds with it from the other side and nothing is
        // tapped here, so the screen must learn of the bind by itself.
        val code = Couple.await(UserService.fetchBindCode()).bindCode!!
        val partner = Couple.Phone("bind-owner-partner@example.com")
        partner.call("POST", "/client/user/single/bind", JsonObject().apply { addProperty("bind_code", code) })
        assertEquals(NotificationPostActivity::class.java.name, AppStart.nextStarted(8000)?.component?.className)
        assertEquals(app.getString(R.string.congratulations), ShadowToast.getTextOfLatestToast())
        assertTrue(activity.isFinishing)
    }
}
