/*
 * Wraps one nullable is_open flag that Gson reads from JSON.
 */
package com.privimex.beloved.bean.content

import com.google.gson.annotations.SerializedName

data class SkipBindContent(
    @SerializedName("is_open")
    val isOpen: Boolean?
)
