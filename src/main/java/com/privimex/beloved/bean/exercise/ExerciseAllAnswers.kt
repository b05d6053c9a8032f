/*
 * Models a user's stored exercise answers, parcelable through @Parcelize, with two extensions that
 * also accept a null receiver.
 */
package com.privimex.beloved.bean.exercise

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.privimex.beloved.bean.Bean
import kotlinx.parcelize.Parcelize

@Parcelize
data class ExerciseAllAnswers(
    @SerializedName("uid")
    val uid: Int?,
    @SerializedName("create_time")
    val createTime: Int?,
    @SerializedName("answers")
    val answers: List<ExerciseAnswer>? = null,
    @SerializedName("is_welcome")
    val isWelcome: Int?
) : Bean, Parcelable


/**
 * Gives false for a null receiver, null answers or an empty list.
 */
fun ExerciseAllAnswers?.hasAnswer(): Boolean = this?.answers?.isNotEmpty() ?: false

/**
 * Gives only the first answer's optionId, or null when there are no answers.
 */
fun ExerciseAllAnswers?.getAnswerId() = if (this?.answers?.isNotEmpty() == true) this.answers[0].optionId else null
