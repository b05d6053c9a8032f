/*
 * Remote flag for the first premium test. The test stays off and the id stays "1" unless the JSON
 * gives non-null values.
 */
package com.privimex.beloved.bean.firebase

import com.google.gson.annotations.SerializedName

data class PremiumTestR2Config(
    @SerializedName("configId")
    val configId: String? = "1",

    @SerializedName("firstTestOpen")
    val firstTestOpen: Boolean? = false,
) : FirebaseRemoteConfig {
    override val configIdOrDefault: String
        get() = configId ?: "1"

    val firstTestOpenOrDefault: Boolean
        get() = firstTestOpen ?: false
}
