/*
 * Normal premium settings, with the same fields and fallbacks as FirstPremiumAfterBind: config id
 * "1", type 999 and month product shown.
 */
package com.privimex.beloved.bean.firebase

import com.google.gson.annotations.SerializedName

data class NormalPremiumConfig(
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
     * A type of 999, whether sent or defaulted, counts as the default type.
     */
    val isDefaultType: Boolean
        get() = typeOrDefault == 999
}
