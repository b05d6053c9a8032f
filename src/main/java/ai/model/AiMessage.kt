package ai.model

import com.google.gson.annotations.SerializedName

/**
 * One message of a chat request body (AIBodyData): who wrote it and its text.
 */
data class AiMessage(
    @SerializedName("role") val role: String,
    @SerializedName("content") val content: String,
)
