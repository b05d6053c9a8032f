/*
 * Holds one nullable email that Gson writes under the JSON key email.
 */
package com.privimex.beloved.bean.request

import com.google.gson.annotations.SerializedName

data class UserEmailRequest (
    @SerializedName("email")
    val userEmail: String? = null
)
