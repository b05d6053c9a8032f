/*
 * Carries an option's id, text content and rank, all nullable, and is Parcelable through
 * @Parcelize.
 */
package com.privimex.beloved.bean

import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import kotlinx.parcelize.Parcelize

@Parcelize
@StabilityInferred(parameters = 0)
data class GameQuestionOption(
    val id: Int?,
    val content: String?,
    val rank: Int?
) : Bean,
    Parcelable
