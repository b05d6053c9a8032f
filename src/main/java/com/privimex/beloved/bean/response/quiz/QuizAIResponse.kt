package com.privimex.beloved.bean.response.quiz

import com.google.gson.annotations.SerializedName
import com.privimex.beloved.bean.Bean

/**
 * Quiz AI
 */
data class QuizAIResponse(
        @SerializedName("analyze_content") val analyzeContent: String?
) : Bean
