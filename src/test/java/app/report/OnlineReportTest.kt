package app.report

import android.os.Looper
import com.privimex.beloved.feature.setting.SettingActivity
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import start.AppStart
import start.Couple
import stubs.server.BelovedServer
import java.time.Duration

/** The online-time reports: a sign-in, and each return of the app from the background. */
@RunWith(RobolectricTestRunner::class)
class OnlineReportTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun server() {
            AppStart.startServer()
        }
    }

    private fun awaitScene(email: String, scene: Int) {
        val end = System.currentTimeMillis() + 5000
        while (BelovedServer.records(email, "online_time").none { it.asJsonObject["scene"].asInt == scene }) {
            check(System.currentTimeMillis() < end) { "no scene $scene: " + BelovedServer.records(email, "online_time") }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(10)
        }
    }

    @Test
    fun aSignInAndAReturnFromTheBackgroundAreReported() {
        val email = "report@example.com"
        Couple.signIn(email)
        awaitScene(email, 2)

        val screen = Robolectric.buildActivity(SettingActivity::class.java).setup()
        screen.pause().stop()
        screen.restart().start().resume()
        awaitScene(email, 5)
        screen.pause().stop().destroy()
    }
}
