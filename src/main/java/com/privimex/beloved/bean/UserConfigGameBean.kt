/*
 * Holds the game ids read from the gameListId key as a mutable set.
 */
package com.privimex.beloved.bean

import com.google.gson.annotations.SerializedName

data class UserConfigGameBean(
    @SerializedName("gameListId") var gameListId: HashSet<Int>?)
