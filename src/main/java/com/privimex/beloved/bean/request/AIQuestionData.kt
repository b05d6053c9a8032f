/*
 * Gson request body for a question, where has_context defaults to 1 when not given.
 */
package com.privimex.beloved.bean.request

import com.google.gson.annotations.SerializedName

data class AIQuestionData(
    @SerializedName("question") val question: String,
    @SerializedName("sid") val sid: Int?,
    @SerializedName("has_context") var hasContext: Int? = 1,
) {
    companion object {
        /**
         * Blank starting instance with an empty question, sid 0 and has_context 1.
         */
        fun newInstance() =
            AIQuestionData(question = "", sid = 0, 1)
    }
}
