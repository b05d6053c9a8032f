/*
 * Holds a nullable push-notification flag, which Gson serializes under the key push_notification.
 */
package com.privimex.beloved.bean.request

import com.google.gson.annotations.SerializedName
import com.privimex.beloved.bean.Bean

data class UserSettings (
    @SerializedName("push_notification")
    val pushNotification: Boolean?
) : Bean
