/*
 * Questionnaire record read by Gson, mapping the JSON keys scene and extra_data to nullable
 * fields.
 */
package bean

import com.google.gson.annotations.SerializedName

data class QuestionnaireRecordBean(
    @SerializedName("scene")
    val scene: Int? = 0,
    @SerializedName("extra_data")
    val extraData: String? = ""
)
