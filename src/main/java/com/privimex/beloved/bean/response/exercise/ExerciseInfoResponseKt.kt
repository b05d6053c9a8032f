@file:JvmName("ExerciseInfoResponseKt")

package com.privimex.beloved.bean.response.exercise

import com.privimex.beloved.bean.exercise.ExerciseQuestion

/**
 * First question of the exercise, or null when the list is missing or empty.
 */
fun ExerciseInfoResponse?.getQuestion():ExerciseQuestion? { return this?.let {
    val questions = it.exercise?.questions
    if(questions.isNullOrEmpty()) return null
    questions.get(0)
} }
