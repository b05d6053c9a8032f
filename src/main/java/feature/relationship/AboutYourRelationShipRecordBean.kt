/*
 * Gson maps the JSON keys title and answer onto two private text fields.
 */
package feature.relationship

import com.google.gson.annotations.SerializedName

data class AboutYourRelationShipRecordBean(
    @SerializedName("title")
    private val title: String?,
    @SerializedName("answer")
    private val answer: String?
)
