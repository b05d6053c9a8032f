/*
 * Request body sending the device name and its push token.
 */
package com.privimex.beloved.bean.request

import app.util.DeviceInfo
import com.google.gson.annotations.SerializedName
import com.privimex.beloved.bean.Bean

data class DeviceInfoRequest(
    val platform: Int = 1,
    @SerializedName("device_name")
    val deviceName: String = DeviceInfo.model + ";" + DeviceInfo.osRelease,
    @SerializedName("device_token")
    val pushToken: String?,
    @SerializedName("push_platform")
    val pushPlatform: Int = 1
) : Bean
