/*
 * Carries per-category rank numbers and a refresh timestamp that Gson fills from JSON keys of the
 * same names, and any field absent from the JSON stays null. Equality and hashing cover all six
 * fields, so two ranks match only when every timestamp and rank value agrees.
 */
package app.feed.section

import com.google.gson.annotations.SerializedName

/**
 * The five rank fields are vars that take part in hashCode, so change them only while the object
 * is not stored in a hash-based collection.
 */
class TodayContentRank constructor(
    @SerializedName("refreshTimeStamp")
    val refreshTimeStamp: Long? = null,

    @SerializedName("conversationRank")
    var conversationRank: Int? = null,

    @SerializedName("challengeRank")
    var challengeRank: Int? = null,

    @SerializedName("gameRank")
    var gameRank: Int? = null,

    @SerializedName("quizRank")
    var quizRank: Int? = null,

    @SerializedName("exerciseRank")
    var exerciseRank: Int? = null
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TodayContentRank) return false

        if (refreshTimeStamp != other.refreshTimeStamp) return false
        if (conversationRank != other.conversationRank) return false
        if (challengeRank != other.challengeRank) return false
        if (gameRank != other.gameRank) return false
        if (quizRank != other.quizRank) return false
        if (exerciseRank != other.exerciseRank) return false

        return true
    }

    override fun hashCode(): Int {
        // Each field folds in as result = 31 * result + hash, with null counting as 0; with only
        // conversationRank = 1 set, the steps go 0, 1, 31, 961, 29791, 923521.
        var result = refreshTimeStamp?.hashCode() ?: 0
        result = 31 * result + (conversationRank?.hashCode() ?: 0)
        result = 31 * result + (challengeRank?.hashCode() ?: 0)
        result = 31 * result + (gameRank?.hashCode() ?: 0)
        result = 31 * result + (quizRank?.hashCode() ?: 0)
        result = 31 * result + (exerciseRank?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "TodayContentRank(refreshTimeStamp=$refreshTimeStamp, conversationRank=$conversationRank, challengeRank=$challengeRank, gameRank=$gameRank, quizRank=$quizRank, exerciseRank=$exerciseRank)"
    }
}
