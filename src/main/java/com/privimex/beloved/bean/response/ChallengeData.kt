/*
 * Response pairing a challenge template with a record, a challenge count and a favourite code.
 * toChallengeFinishedData merges the template and the record into one ChallengeFinishedData.
 */
package com.privimex.beloved.bean.response

import com.google.gson.annotations.SerializedName
import com.privimex.beloved.bean.Bean

data class ChallengeData(
    @SerializedName("challenge")
    val template: ChallengeTemplate?,
    @SerializedName("challenge_record")
    val record: ChallengeRecord?,
    @SerializedName("challenge_count")
    val challengeCount: Int?,
    @SerializedName("favorite_state")
    val favoriteState: Int?
) : Bean{
    /**
     * Only the value 1 counts as favourite; null or any other code gives false.
     */
    fun isFavorite():Boolean{
        return favoriteState==1
    }

    /**
     * Flattens the record into the finished data's fields; a null record leaves every record field null but
     * keeps the template.
     */
    fun toChallengeFinishedData(): ChallengeFinishedData {
        // The template is passed on as the same reference, not copied.
        return ChallengeFinishedData(
            challenge = template,
            id = record?.id,
            uid = record?.uid,
            lid = record?.lid,
            image = record?.image,
            place = record?.place,
            desc = record?.desc,
            finishTime = record?.finishTime,
            createTime = record?.createTime,
            updateTime = record?.updateTime,
        )
    }
}
