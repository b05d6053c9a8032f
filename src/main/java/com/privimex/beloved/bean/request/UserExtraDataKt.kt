@file:JvmName("UserExtraDataKt")

package com.privimex.beloved.bean.request

import com.privimex.beloved.bean.UserPreferences

/**
 * Also callable on a null receiver; missing data yields pushNotification false, not an exception.
 */
fun UserExtraData?.toExtraData(): UserPreferences.Preferences.ExtraData {
    val settings = UserPreferences.Preferences.ExtraData.Settings.newBuilder()
        .setPushNotification(this?.settings?.pushNotification ?: false)
        .build()

    return UserPreferences.Preferences.ExtraData.newBuilder()
        .setSettings(settings)
        .build()
}
