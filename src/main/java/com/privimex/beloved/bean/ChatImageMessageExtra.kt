/*
 * Image width and height mapped by Gson from same-named JSON keys.
 */
package com.privimex.beloved.bean

import com.google.gson.annotations.SerializedName

data class ChatImageMessageExtra(
        @SerializedName("width")
        val width: Int,
        @SerializedName("height")
        val height: Int
) : Bean {
}
