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
     * Only state 1 counts as favorite; null or any other value means not favorite.
     */
    fun isFavorite():Boolean{
        return favoriteState==1
    }

    /**
     * Flattens the record into prefixed fields; a null record leaves every record field null but
     * keeps the template.
     */
    fun toChallengeFinishedData(): ChallengeFinishedData {
        return ChallengeFinishedData(
            template = template,
            recordID = record?.id,
            recordUID = record?.uid,
            recordLid = record?.lid,
            recordImage = record?.image,
            recordPlace = record?.place,
            recordDesc = record?.desc,
            recordFinishTime = record?.finishTime,
            recordCreateTime = record?.createTime,
            recordUpdateTime = record?.updateTime,
        )
    }
}
