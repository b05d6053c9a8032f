package app.state

import android.os.Looper
import com.privimex.beloved.feature.splash.SplashActivity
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

/** Remote Config sync: at launch the app tells the server which variant of each sign-up config it runs. */
@RunWith(RobolectricTestRunner::class)
class RemoteConfigSyncTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun server() {
            AppStart.startServer()
        }
    }

    private fun launch() = Robolectric.buildActivity(SplashActivity::class.java, AppStart.launcherIntent())
        .create().start().postCreate(null).resume()

    @Test
    fun theLaunchReportsTheActivatedSignUpConfigs() {
        val email = "config@example.com"
        Couple.signIn(email)
        // the first launch fetches and activates the values, the next one reports what is active
        val first = launch()
        AppStart.nextStarted(3000)
        val second = launch()
        val end = System.currentTimeMillis() + 15000
        while (BelovedServer.records(email, "firebase").none { it.toString().contains("premium_test_r2_config") }) {
            check(System.currentTimeMillis() < end) { "no report: " + BelovedServer.records(email, "firebase") }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(10)
        }
        listOf(first, second).forEach { it.pause().stop().destroy() }
    }
}
