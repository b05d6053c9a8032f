/*
 * Holds one user's record as decoded by Gson, where the annotations map snake_case JSON keys onto
 * the properties. It also copies that record into a UserPreferences.Preferences message through
 * its builder. Any missing value becomes zero or an empty string there.
 */
package com.privimex.beloved.bean

import com.google.gson.annotations.SerializedName
import com.privimex.beloved.bean.request.UserExtraData
import com.privimex.beloved.bean.request.toExtraData

data class SingleUser(
    val id: Int?,
    val nickname: String?,
    val telephone: String?,
    val email: String?,
    val gender: Int?,
    @SerializedName("avatar_url")
    val avatarUrl: String?,
    val status: Int?,
    val uid: Int?,
    val lid: Int?,
    @SerializedName("create_time")
    val createTime: Long?,
    @SerializedName("age_range")
    val ageRange: String?,
    @SerializedName("push_status")
    val pushStatus: Int?,
    @SerializedName("last_login_time")
    val lastLoginTime: Int?,
    @SerializedName("register_type")
    val registerType: Int?,
    @SerializedName("extra_data")
    val extraData: UserExtraData?
): Bean

/**
 * Works on a null receiver too: then every number set here is 0 and every string is empty, so
 * null.buildPreferences() has nickname "" and id 0.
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
