/*
 * Holds a login reply read by Gson: the user, access and refresh tokens with their expiry times,
 * and a new-user flag.
 */
package com.privimex.beloved.bean.response

import com.google.gson.annotations.SerializedName
import com.privimex.beloved.bean.Bean
import com.privimex.beloved.bean.SingleUser

/**
 * Every field is nullable, so callers must handle a missing token, expiry time or user before
 * using it.
 */
data class LoginResponse(@SerializedName("single_user")
                         val singleUser: SingleUser?,
                         @SerializedName("access_token")
                         val accessToken: String?,
                         @SerializedName("refresh_token")
                         val refreshToken: String?,
                         @SerializedName("access_expire_time")
                         val accessExpireTime: Int?,
                         @SerializedName("refresh_expire_time")
                         val refreshExpireTime: Int?,
                         @SerializedName("is_new")
                         val isNew: Boolean?) : Bean
