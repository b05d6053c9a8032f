package com.privimex.beloved.bean.response

import com.google.gson.annotations.SerializedName

/**
 * 用户答案接口数据类。
 */
data class ContentAnswers(
    @SerializedName("uid")
    val uid: Int?,
    @SerializedName("answer_content")
    val answerContent: String?,
    @SerializedName("game_option")
    val gameOption: List<GameOption>,
    @SerializedName("quiz_option")
    val quizOption: List<QuizOption>,
    @SerializedName("create_time")
    val createTime: Long?,
)
