/*
 * Stores a question index and an answer index, which Gson reads from the JSON keys title and
 * answer, plus an optional text record.
 */
package feature.relationship

import com.google.gson.annotations.SerializedName

data class AboutYourRelationShipRecordData(
    @SerializedName("title")
    val questionIndex: Int?, // 题目索引
    @SerializedName("answer")
    val answerIndex: Int?, // 答案索引
    @SerializedName("recordBean")
    val recordBean: AboutYourRelationShipRecordBean? // 题目、答案记录
)
