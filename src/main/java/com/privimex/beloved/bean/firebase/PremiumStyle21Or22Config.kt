/*
 * Picks premium style 21 or 22 from remote config. A null configId becomes "style21" and a null
 * style becomes 21.
 */
package com.privimex.beloved.bean.firebase

import com.google.gson.annotations.SerializedName

data class PremiumStyle21Or22Config(
    @SerializedName("configId")
    val configId: String? = "style21",

    @SerializedName("style")
    val style: Int? = 21, // style21,style22
) : FirebaseRemoteConfig {
    override val configIdOrDefault: String
        get() = configId ?: "style21"

    val styleOrDefault: Int
        get() = style ?: 21
}
