/*
 * Remote setting for whether the yearly description is monthly. A null configId becomes "1" and a
 * null isMonthly counts as true.
 */
package com.privimex.beloved.bean.firebase

import com.google.gson.annotations.SerializedName

data class PremiumYearlyDescriptionConfig(
    @SerializedName("configId")
    val configId: String? = "1",

    @SerializedName("isMonthly")
    val isMonthly: Boolean? = true,
) : FirebaseRemoteConfig {
    override val configIdOrDefault: String
        get() = configId ?: "1"

    fun getIsMonthlyDefault(): Boolean = isMonthly ?: true
}
