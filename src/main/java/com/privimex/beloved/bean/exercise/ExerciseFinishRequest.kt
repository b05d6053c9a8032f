/*
 * Request body that pairs an exercise id with the answers chosen in it, plus an optional mutable
 * string sent under the key "source".
 */
package com.privimex.beloved.bean.exercise

import com.google.gson.annotations.SerializedName
import com.privimex.beloved.bean.Bean

data class ExerciseFinishRequest(
        val id: Int,
        val answer: List<ExerciseAnswer>,
        @SerializedName("source")
        var source: String? = null
) : Bean
