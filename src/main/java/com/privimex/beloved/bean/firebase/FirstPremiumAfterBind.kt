/*
 * Premium settings for the screen shown first after binding. Each OrDefault getter returns the
 * same value the constructor declares, so a JSON null acts like a missing key.
 */
package com.privimex.beloved.bean.firebase

import com.google.gson.annotations.SerializedName

data class FirstPremiumAfterBind(
    @SerializedName("configId")
    val configId: String? = "1",

    @SerializedName("type")
    val type: Int? = 999,

    @SerializedName("showMonthProduct")
    val showMonthProduct: Boolean? = true,
) : FirebaseRemoteConfig {
    override val configIdOrDefault: String
        get() = configId ?: "1"
    val showMonthProductOrDefault: Boolean
        get() = showMonthProduct ?: true
    val typeOrDefault: Int
        get() = type ?: 999
    /**
     * Also true when type is null, since typeOrDefault maps null to 999.
     */
    val isDefaultType: Boolean
        get() = typeOrDefault == 999
}
