package app.premium.model

import com.google.gson.annotations.SerializedName

/**
 * Holds a refresh timestamp and the user's refresh count as Gson maps them. Both are mutable and
 * nullable.
 */
data class PremiumRefreshBean(
    /**
     *  刷新的时间戳
     */
    @SerializedName("refreshTimeStamp") var refreshTimeStamp: Int?,

    /**
     *  当前用户刷新 ↻ 了多少次
     */
    @SerializedName("refreshCount") var refreshCount: Int?,
) {
}
