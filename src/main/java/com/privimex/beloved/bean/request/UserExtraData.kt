/*
 * Wraps optional user settings and turns them into the builder-based UserPreferences extra data.
 */
package com.privimex.beloved.bean.request

import com.privimex.beloved.bean.Bean
import com.privimex.beloved.bean.UserPreferences

data class UserExtraData (
    val settings: UserSettings?,
) : Bean

/**
 * A null receiver or null pushNotification falls back to false, so a complete ExtraData is always
 * built.
 */
fun UserExtraData?.toExtraData(): UserPreferences.Preferences.ExtraData {
    val settings = UserPreferences.Preferences.ExtraData.Settings.newBuilder()
        .setPushNotification(this?.settings?.pushNotification ?: false)
        .build()

    return UserPreferences.Preferences.ExtraData.newBuilder()
        .setSettings(settings)
        .build()
}
