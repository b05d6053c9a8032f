/*
 * Models a remote config entry that Gson reads from JSON keys named like its fields. Its getters
 * return fixed defaults when a field is null.
 */
package com.privimex.beloved.bean.firebase

import com.google.gson.annotations.SerializedName

data class TodayWelcomeFreeConfig(
    @SerializedName("configId")
    val configId: String? = "1",
    @SerializedName("freeDependWelcome")
    val freeDependWelcome: Boolean? = false,
    @SerializedName("welcomeAutoHide")
    val welcomeAutoHide: Boolean? = true
) : FirebaseRemoteConfig {

    override val configIdOrDefault: String
        get() = configId ?: "1"

    /**
     * A null value, such as an explicit JSON null, reads as false.
     */
    fun getFreeDependWelcomeOrDefault(): Boolean {
        return freeDependWelcome ?: false
    }

    fun getWelcomeAutoHideOrDefault(): Boolean {
        return welcomeAutoHide ?: true
    }
}
