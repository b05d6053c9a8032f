/*
 * Remote onboarding-guide settings read by Gson. The OrDefault getters turn a null field back into
 * "onboarding0" or style 0.
 */
package com.privimex.beloved.bean.firebase

import com.google.gson.annotations.SerializedName

data class AppGuideConfig(
    // firebase触发引导页
    @SerializedName("configId")
    val configId: String? = "onboarding0",

    @SerializedName("style")
    val style: Int? = 0,
) : FirebaseRemoteConfig {
    override val configIdOrDefault: String
        get() = configId ?: "onboarding0"

    val styleOrDefault: Int
        get() = style ?: 0
}
