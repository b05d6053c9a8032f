/*
 * A Robolectric test that signs in, sends the app to the background and back, and then polls the
 * stub server's recorded requests for the expected reports. The server starts once for the whole
 * class. awaitReport matches reports on one JSON field and lets the main looper run between
 * checks, so queued app work can send them.
 */
package app.report

import android.os.Looper
import android.provider.Settings
import com.privimex.beloved.feature.setting.SettingActivity
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import start.AppStart
import start.Couple
import stubs.server.BelovedServer
import java.time.Duration

/** The online-time reports: a sign-in, and each return of the app from the background; the sign-in's device ids. */
@RunWith(RobolectricTestRunner::class)
class OnlineReportTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun server() {
            AppStart.startServer()
        }
    }

    /** Waits for a [kind] report of [email] whose [key] is [value]. */
    private fun awaitReport(email: String, kind: String, key: String, value: String) {
        // Polls for up to 15000 ms. Each pass runs the main looper 20 ms forward, then sleeps 10
        // ms so background threads can reach the server.
        val end = System.currentTimeMillis() + 15000
        while (BelovedServer.records(email, kind).none { it.asJsonObject[key]?.asString == value }) {
            check(System.currentTimeMillis() < end) { "no $key $value: " + BelovedServer.records(email, kind) }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(10)
        }
    }

    @Test
    fun aSignInAndAReturnFromTheBackgroundAreReported() {
        val email = "report@example.com"
        // The device id is set before sign-in so that the aggregate_device report carries
        // android-7.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "android-7")
        Couple.signIn(email)
        awaitReport(email, "online_time", "scene", "2")
        awaitReport(email, "aggregate_device", "android_id", "android-7")

        val screen = Robolectric.buildActivity(SettingActivity::class.java).setup()
        // Stopping the only activity and then restarting it is the return from the background that
        // must report scene 5.
        screen.pause().stop()
        screen.restart().start().resume()
        awaitReport(email, "online_time", "scene", "5")
        screen.pause().stop().destroy()
    }
}
