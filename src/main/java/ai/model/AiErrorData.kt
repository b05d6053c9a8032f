package ai.model

import com.google.gson.annotations.SerializedName

/**
 * The error body a streaming AI call answers instead of a reply: {"code", "reason", "message"}.
 */
data class AiErrorData(
    @SerializedName("code") val code: Int?,
    @SerializedName("reason") val reason: String?,
)
