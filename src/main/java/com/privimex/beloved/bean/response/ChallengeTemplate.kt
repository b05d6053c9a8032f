/*
 * Models a challenge template that Gson fills from snake_case JSON keys, and that is made
 * Parcelable by hand so it can travel between Android components. writeToParcel writes the fields
 * in declaration order, and Creator.createFromParcel reads them back in that same order, so the
 * two must always change together. Each nullable Int or Boolean is preceded by a 0/1 presence
 * flag. favoriteState is the only mutable field, and isFavorite is derived from it.
 */
package com.privimex.beloved.bean.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.privimex.beloved.bean.Bean

/**
 * 挑战模板接口数据类。
 *
 * 包含挑战的基本信息、标签、等级、通过率等。
 *
 * @property id 挑战 ID
 * @property title 挑战标题
 * @property desc 挑战描述
 * @property image 挑战封面图
 * @property tagId 标签 ID
 * @property tagName 标签名称
 * @property rank 挑战排名
 * @property isFree 是否免费
 * @property difficulty 难度等级
 * @property finishingRate 通过率
 * @property favoriteState 收藏状态 (1-已收藏)
 */
data class ChallengeTemplate(
    val id: Int?,
    val title: String?,
    val desc: String?,
    val image: String?,
    @SerializedName("tag_id") val tagId: Int?,
    @SerializedName("tag_name") val tagName: String?,
    val rank: Int?,
    @SerializedName("is_free") val isFree: Boolean?,
    val difficulty: Int?,
    @SerializedName("finishing_rate") val finishingRate: Int?,
    /** 1-已收藏 */
    @SerializedName("favorite_state") var favoriteState: Int?,
) : Bean, Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null id writes only the flag 0, and the reader then skips the value read. An id of 7
        // writes 1 then 7.
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        // Strings need no flag, because Parcel.writeString accepts null and readString returns it
        // back.
        parcel.writeString(title)
        parcel.writeString(desc)
        parcel.writeString(image)
        if (tagId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(tagId)
        }
        parcel.writeString(tagName)
        if (rank == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(rank)
        }
        if (isFree == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The Boolean is stored as an Int after its flag. False writes 1 then 0, and the
            // reader turns it back into false through readInt() != 0.
            parcel.writeInt(if (isFree) 1 else 0)
        }
        if (difficulty == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(difficulty)
        }
        if (finishingRate == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(finishingRate)
        }
        if (favoriteState == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // A var property cannot be smart-cast after the null check, hence the explicit
            // non-null assertion.
            parcel.writeInt(favoriteState!!)
        }
    }

    override fun describeContents(): Int = 0

    /** 是否已收藏 */
    val isFavorite: Boolean
        get() = favoriteState == 1

    class Creator : Parcelable.Creator<ChallengeTemplate> {
        /**
         * Kotlin evaluates arguments left to right, so each read here lines up with the matching
         * write in writeToParcel.
         */
        override fun createFromParcel(parcel: Parcel): ChallengeTemplate = ChallengeTemplate(
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt()
        )

        override fun newArray(size: Int): Array<ChallengeTemplate?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ChallengeTemplate> = Creator()
    }

}
