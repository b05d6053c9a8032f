/*
 * Drives BelovedMessagingService directly through Robolectric. One test feeds it RemoteMessages
 * built from a Bundle and inspects the shadow NotificationManager and the notification's saved tap
 * intent. The other hands it a new token and polls the server's records for the signed-in user
 * until a device call carries that token. The polling loop advances the main looper in 20 ms steps
 * and sleeps between checks, so main-thread callbacks and background work can both progress, and
 * it fails after 15 seconds.
 */
package com.privimex.beloved.core.push

import android.app.NotificationManager
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import com.google.firebase.messaging.RemoteMessage
import com.privimex.beloved.feature.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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

/** The push service: a message with a route becomes a notification that opens the app there; a new token goes to the server. */
@RunWith(RobolectricTestRunner::class)
class PushMessagingTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun server() {
            AppStart.startServer()
        }
    }

    private val app = RuntimeEnvironment.getApplication()

    /**
     * The title and body are fixed; each data pair is added as one more string entry, so message()
     * with no arguments carries no route.
     */
    private fun message(vararg data: Pair<String, String>) = RemoteMessage(Bundle().apply {
        putString("gcm.n.e", "1")
        putString("gcm.n.title", "Sam answered")
        putString("gcm.n.body", "See what your partner wrote")
        data.forEach { (k, v) -> putString(k, v) }
    })

    @Test
    fun aRoutedMessageShowsANotificationThatOpensTheSplashOnItsRoute() {
        val service = Robolectric.setupService(BelovedMessagingService::class.java)
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))

        service.onMessageReceived(message())
        // A message without a route must show no notification at all.
        assertEquals(0, notifications.size())

        service.onMessageReceived(message("route" to "beloved://open.chat"))
        val shown = notifications.allNotifications.single()
        assertEquals("Sam answered", shadowOf(shown).contentTitle)
        val tap = shadowOf(shown.contentIntent).savedIntent
        assertEquals(SplashActivity::class.java.name, app.packageManager.resolveActivity(tap, 0)!!.activityInfo.name)
        assertEquals("beloved://open.chat", tap.dataString)
        // The false default means a missing key_push_owner extra fails this check rather than
        // passing.
        assertTrue(tap.getBooleanExtra("key_push_owner", false))
    }

    @Test
    fun aNewTokenIsSentAsTheDevice() {
        val email = "push-token@example.com"
        Couple.signIn(email)
        Robolectric.setupService(BelovedMessagingService::class.java).onNewToken("fcm-token-1")
        val end = System.currentTimeMillis() + 15000
        while (BelovedServer.records(email, "device").none { it.asJsonObject["device_token"]?.asString == "fcm-token-1" }) {
            check(System.currentTimeMillis() < end) { "no device call: " + BelovedServer.records(email, "device") }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(10)
        }
    }
}
