package com.privimex.beloved.bean

import com.google.gson.annotations.SerializedName
import com.privimex.beloved.bean.request.UserExtraData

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
