/*
 * Builds the payload for a request about one content item, adding the user and location ids held
 * in user preferences.
 */
package com.privimex.beloved.bean.quiz

import com.google.gson.annotations.SerializedName
import app.preferences.UserPreferencesStore

data class QuizAIQuestionData(
    @SerializedName("content_id")
    val contentId: Int,
    @SerializedName("content_type")
    val contentType: Int,
    @SerializedName("sid")
    val sid: Int?,
    @SerializedName("lid")
    val lid: Int?,
) {
    companion object {
        fun newInstance(contentId: Int, contentType: Int): QuizAIQuestionData {
            val uid = UserPreferencesStore.getUserId()
            val cityId = UserPreferencesStore.getLocationId()
            // The values are placed by position: sid receives the user id and lid the location id.
            return QuizAIQuestionData(contentId, contentType, uid, cityId)
        }
    }
}
