/*
 * initAll resets device-id reporting, clears user preferences, deletes the push token and logs out
 * of chat, in that order.
 */
package app.startup2

import app.chat.ChatManager
import app.preferences.UserPreferencesStore
import app.report.DeviceIdsReporter
import notification.push.PushTokenManager

object AppInitializer {

    fun initAll() {
        DeviceIdsReporter.reset()
        UserPreferencesStore.clear()
        PushTokenManager.deleteToken()
        ChatManager.logout()
    }
}
