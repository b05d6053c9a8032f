package ai.model

import com.google.gson.annotations.SerializedName

/**
 * One object of a streamed AI reply: {"id", "choices": [{"delta": {"content"}, "finish_reason"}]}.
 */
data class AiModelData(
    @SerializedName("id") val id: String?,
    @SerializedName("choices") val choices: List<AiChoice>?,
) {
    /**
     * Only reply objects carry an id; an error body has none.
     */
    fun hasId(): Boolean = !id.isNullOrEmpty()
}

data class AiChoice(
    @SerializedName("delta") val delta: AiDelta?,
    @SerializedName("finish_reason") val finishReason: String?,
) {
    /**
     * The last object of a reply has finish_reason "stop" and no new text.
     */
    fun isStopReason(): Boolean = finishReason == "stop"
}

data class AiDelta(
    @SerializedName("content") val content: String?,
)
