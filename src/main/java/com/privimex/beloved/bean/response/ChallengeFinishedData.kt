/*
 * Holds one finished challenge, pairing its template with the record fields, which Gson fills from
 * JSON (snake_case keys mapped by the annotations) and which can travel between Android components
 * as a Parcelable. Every field is nullable, so missing keys leave nulls.
 */
package com.privimex.beloved.bean.response

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.privimex.beloved.bean.Bean

import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code, so ChallengeTemplate must itself be parcelable for this
 * to compile.
 */
@Parcelize
data class ChallengeFinishedData(
    val challenge: ChallengeTemplate?,
    val id: Int?,
    val uid: Int?,
    val lid: Int?,
    val image: String?,
    val place: String?,
    val desc: String?,
    @SerializedName("finish_time")
    val finishTime: Int?,
    @SerializedName("create_time")
    val createTime: Int?,
    @SerializedName("update_time")
    val updateTime: Int?,
) : Bean,
    Parcelable {
    /**
     * Builds the entry from a ChallengeFinishResponse by copying its fields in the same order,
     * pairing them with a template supplied separately.
     */
    constructor(
        template: ChallengeTemplate?,
        challengeFinishResponse: ChallengeFinishResponse
    ) : this(template,
        challengeFinishResponse.id,
        challengeFinishResponse.uid,
        challengeFinishResponse.lid,
        challengeFinishResponse.image,
        challengeFinishResponse.place,
        challengeFinishResponse.desc,
        challengeFinishResponse.finishTime,
        challengeFinishResponse.createTime,
        challengeFinishResponse.updateTime)
}
