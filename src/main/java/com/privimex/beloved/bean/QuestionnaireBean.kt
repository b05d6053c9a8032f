/*
 * Holds a user's questionnaire answers as nullable strings tied to snake_case JSON keys, and
 * reports whether any of them has been filled in.
 */
package com.privimex.beloved.bean

import androidx.compose.runtime.internal.StabilityInferred
import com.google.gson.annotations.SerializedName

@StabilityInferred(parameters = 0)
data class QuestionnaireBean(
    @SerializedName("age")
    var age: String? = null,
    @SerializedName("gender")
    var gender: String? = null,
    @SerializedName("topic_preference")
    var topicPreference: String? = null,
    @SerializedName("relationship_stage")
    var relationshipStage: String? = null,
    @SerializedName("intimacy_needs")
    var intimacyNeeds: String? = null,
    @SerializedName("stress_level")
    var stressLevel: String? = null,
    @SerializedName("relationship_goals")
    var relationshipGoals: String? = null,
){

    /**
     * 是否有数据
     */
    fun hasData(): Boolean {
        // Returns true once any one field is neither null nor empty. A default-constructed bean,
        // or one whose fields are all null or "", gives false. A blank string of spaces still
        // counts as data.
        return !age.isNullOrEmpty() ||
                !gender.isNullOrEmpty() ||
                !topicPreference.isNullOrEmpty() ||
                !relationshipStage.isNullOrEmpty() ||
                !intimacyNeeds.isNullOrEmpty() ||
                !stressLevel.isNullOrEmpty() ||
                !relationshipGoals.isNullOrEmpty()
    }
}
