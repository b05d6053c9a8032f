/*
 * Holds a required scene string and a group id that defaults to "1" when it is left out.
 */
package com.privimex.beloved.bean.firebase

import com.google.gson.annotations.SerializedName

data class FirebaseData(
    @SerializedName("scene")
    val scene: String,
    @SerializedName("group_id")
    val groupId: String? = "1"
)
