/*
 * Remote setting for hiding today's content based on completion. A null hide reads as false, so
 * the content stays open.
 */
package com.privimex.beloved.bean.firebase

import com.google.gson.annotations.SerializedName

data class TodayContentDependCompletion(
    @SerializedName("configId")
    val configId: String? = "1",

    @SerializedName("hide")
    val hide: Boolean? = false, // true为隐藏,false为开放
) : FirebaseRemoteConfig {
    override val configIdOrDefault: String
        get() = configId ?: "1"
    val hideOrDefault: Boolean
        get() = hide ?: false
}
