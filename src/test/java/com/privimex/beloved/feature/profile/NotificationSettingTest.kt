/*
 * Opens the notification screen from settings and turns push on, then off, waiting each time for
 * the server's stored setting before checking the switch. The POST_NOTIFICATIONS permission is
 * granted before the screen opens, so turning push on runs with it already granted.
 */
package com.privimex.beloved.feature.profile

import com.privimex.beloved.feature.setting.SettingActivity
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import start.AppStart
import start.Couple
import start.until

/** Notifications: turning push on (permission granted) and off again is saved on the server. */
@RunWith(RobolectricTestRunner::class)
class NotificationSettingTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun server() {
            AppStart.startServer()
        }
    }

    /**
     * Yields null when the user has no extra data or settings, so the waits compare with true and
     * false explicitly.
     */
    private fun push() = serverUser().extraData?.settings?.pushNotification

    @Test
    fun pushIsTurnedOnAndOffOnTheServer() {
        Couple.signIn("set-push@example.com")
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.POST_NOTIFICATIONS")
        Robolectric.buildActivity(SettingActivity::class.java).setup().get().binding.settingItem8.performClick()
        val screen = Robolectric.buildActivity(NotificationSettingActivity::class.java, AppStart.nextStarted(2000)).setup().get()
        // A fresh user starts with the switch off.
        assertEquals(false, screen.binding.toggleSwitch.isChecked)

        // The divider view is the tap target here; each tap flips the setting.
        screen.binding.divider.performClick()
        until { push() == true }
        assertEquals(true, screen.binding.toggleSwitch.isChecked)

        screen.binding.divider.performClick()
        until { push() == false }
        assertEquals(false, screen.binding.toggleSwitch.isChecked)
    }
}
