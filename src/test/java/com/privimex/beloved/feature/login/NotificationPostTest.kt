/*
 * Tests the notification prompt shown after pairing, under Robolectric, with the test server
 * started once. open builds the activity and returns it paired with the fragment in its container.
 * With notifications off, the main button requests POST_NOTIFICATIONS, and the test answers that
 * request as denied by hand. The screen then shows a hint toast, opens the app's notification
 * settings and ignores back, while the secondary label goes on to the questionnaire. In the second
 * test the notification state is left as Robolectric sets it, and the main button goes straight
 * on.
 */
package com.privimex.beloved.feature.login

import android.Manifest
import android.app.NotificationManager
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.provider.Settings
import com.privimex.beloved.R
import com.privimex.beloved.feature.about.AboutYouActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import start.AppStart
import start.Couple

/** The notification prompt after pairing: it asks for the permission, and the user goes on to the questionnaire. */
@RunWith(RobolectricTestRunner::class)
class NotificationPostTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun server() {
            AppStart.startServer()
        }
    }

    private val app = RuntimeEnvironment.getApplication()

    private fun open(): Pair<NotificationPostActivity, NotificationPostFragment> {
        val activity = Robolectric.buildActivity(NotificationPostActivity::class.java,
            Intent(app, NotificationPostActivity::class.java)).setup().visible().get()
        // The fragment is looked up in the container whose id the binding holds; the cast fails
        // the test if something else is there.
        return activity to activity.supportFragmentManager.findFragmentById(activity.binding.container.id) as NotificationPostFragment
    }

    @Test
    fun aDeniedRequestPointsToSettingsAndContinueGoesOn() {
        Couple.signIn("notify-denied@example.com")
        shadowOf(app.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        val (activity, fragment) = open()

        fragment.binding.optionLayout.performClick()
        // Runs pending work so that the permission request is recorded before it is read.
        shadowOf(Looper.getMainLooper()).idle()
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), request.requestedPermissions.toList())
        // Robolectric does not answer permission requests, so the test calls the callback itself
        // with the same request code and list and a DENIED result.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            intArrayOf(PackageManager.PERMISSION_DENIED))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(app.getString(R.string.msg_allow_notification_permissions), ShadowToast.getTextOfLatestToast())
        // The settings intent is read from the application's queue and matched by its action only.
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, shadowOf(app).nextStartedActivity.action)

        // Back goes through the dispatcher; the screen must stay, which leaves the secondary label
        // as the way on.
        activity.onBackPressedDispatcher.onBackPressed()
        assertFalse(activity.isFinishing)
        fragment.binding.secondaryLabel.performClick()
        assertEquals(AboutYouActivity::class.java.name, AppStart.nextStarted(5000)?.component?.className)
    }

    @Test
    fun withNotificationsOnTheButtonGoesStraightOn() {
        Couple.signIn("notify-on@example.com")
        val (_, fragment) = open()
        fragment.binding.optionLayout.performClick()
        assertEquals(AboutYouActivity::class.java.name, AppStart.nextStarted(5000)?.component?.className)
    }
}
