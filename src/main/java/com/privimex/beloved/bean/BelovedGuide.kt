/*
 * Gson-mapped holder for a nullable open flag read from JSON.
 */
package com.privimex.beloved.bean

import com.google.gson.annotations.SerializedName

data class BelovedGuide(
        @field:SerializedName("is_open")
        val isOpen: Boolean?
)
