/*
 * Tracks member and non-member message counts and their caps, mapped from JSON by Gson, with a
 * factory for a fresh record.
 */
package app.dialogue

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so a missing JSON key leaves null; only the timestamp can be
 * reassigned.
 */
data class DialogueMessageCount(
    @SerializedName("refreshTimeStamp")
    var refreshTimeStamp: Long?,
    @SerializedName("non_member_today_count")
    val nonMemberTodayCount: Int?,
    @SerializedName("member_today_count")
    val memberTodayCount: Int?,
    @SerializedName("non_member_today_max_count")
    val nonMemberTodayMaxCount: Int?,
    @SerializedName("member_today_max_count")
    val memberTodayMaxCount: Int?
) {
    companion object {
        fun getMemberMaxCount() = 20

        fun getNonMemberMaxCount() = 10
        /**
         * Uses current epoch milliseconds and zero counts, with caps of 10 for non-members and 20
         * for members.
         */
        fun createDefault(): DialogueMessageCount {
            return DialogueMessageCount(
                refreshTimeStamp = System.currentTimeMillis(),
                nonMemberTodayCount = 0,
                memberTodayCount = 0,
                nonMemberTodayMaxCount = getNonMemberMaxCount(),
                memberTodayMaxCount = getMemberMaxCount()
            )
        }
    }
}
