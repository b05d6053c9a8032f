/*
 * Carries the required, non-null email for a password reset, serialized as email.
 */
package com.privimex.beloved.bean.request

import com.google.gson.annotations.SerializedName
import com.privimex.beloved.bean.Bean

data class UserResetPwdRequest (
    @SerializedName("email")
    val email: String
) : Bean
