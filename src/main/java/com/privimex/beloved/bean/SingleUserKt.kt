@file:JvmName("SingleUserKt")

package com.privimex.beloved.bean

import com.privimex.beloved.bean.request.toExtraData

/**
 * A null receiver or any null field falls back to 0 or an empty string. A missing user therefore
 * yields an all-default record.
 */
fun SingleUser?.buildPreferences(): UserPreferences.Preferences {
  return UserPreferences.Preferences.newBuilder()
      .setId(this?.id ?: 0)
      .setUid(this?.uid ?: 0)
      .setLid(this?.lid ?: 0)
      .setNickname(this?.nickname ?: "")
      .setTelephone(this?.telephone ?: "")
      .setEmail(this?.email ?: "")
      .setGender(this?.gender ?: 0)
      .setAvatar(this?.avatarUrl ?: "")
      .setStatus(this?.status ?: 0)
      .setAgeRange(this?.ageRange ?: "")
      .setPushStatus(this?.pushStatus ?: 0)
      .setLastLoginTime(this?.lastLoginTime ?: 0)
      .setRegisterType(this?.registerType ?: 0)
      .setExtraData(this?.extraData.toExtraData())
      .build()
}
