/*
 * Holds one game question with separate wording for the player and the partner, plus its answer
 * options.
 */
package com.privimex.beloved.bean

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class GameQuestion(
    val id: Int?,
    @SerializedName("title")
    val meTitle: String?,
    @SerializedName("other_title")
    val partnerTitle: String?,
    val rank: Int?,
    val options: ArrayList<GameQuestionOption>?,
) : Bean, Parcelable
