/*
 * Builds the request body for posting a discussion question about a piece of content, which Gson
 * writes under snake_case keys. The companion factories differ only in the fixed content_type code
 * they set, so a caller picks the factory for the content kind and passes the id and text.
 */
package com.privimex.beloved.bean.request.content

import com.google.gson.annotations.SerializedName

data class ContentDiscussQuestionData(
    @SerializedName("content_type")
    val contentType: Int?,
    @SerializedName("content_id")
    val contentId: Int?,
    @SerializedName("discuss_content")
    val discussContent: String?,
){
    companion object {
        /**
         * Sets content_type to 1, so newInstanceByConversation(7, "hi") gives content_type 1,
         * content_id 7 and discuss_content "hi".
         */
        fun newInstanceByConversation(contentId: Int, content: String):ContentDiscussQuestionData{
            return ContentDiscussQuestionData(
                contentType = 1,
                contentId = contentId,
                discussContent = content
            )
        }
        /**
         * The factories take non-null arguments, so null fields can come only from calling the
         * constructor directly.
         */
        fun newInstanceByGame(contentId: Int, content: String):ContentDiscussQuestionData{
            return ContentDiscussQuestionData(
                contentType = 2,
                contentId = contentId,
                discussContent = content
            )
        }
        fun newInstanceByQuiz(contentId: Int, content: String):ContentDiscussQuestionData{
            return ContentDiscussQuestionData(
                contentType = 4,
                contentId = contentId,
                discussContent = content
            )
        }
        fun newInstanceByExercise(contentId: Int, content: String):ContentDiscussQuestionData{
            return ContentDiscussQuestionData(
                contentType = 5,
                contentId = contentId,
                discussContent = content
            )
        }
    }
}
