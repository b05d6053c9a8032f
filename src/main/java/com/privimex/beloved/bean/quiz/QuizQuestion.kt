/*
 * Holds one question of a quiz and parcels it as a nullable id, a title and a nullable rank.
 * QuizInfo reads and writes lists of these through CREATOR and writeToParcel, so both sides of
 * this class must keep the same field order.
 */
package com.privimex.beloved.bean.quiz

import android.os.Parcel
import android.os.Parcelable

import com.privimex.beloved.bean.Bean

data class QuizQuestion(
        val id: Int?,
        val title: String?,
        val rank: Int?
) : Bean, Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<QuizQuestion> = QuizQuestion.Creator()
    }

    class Creator : Parcelable.Creator<QuizQuestion> {
        override fun createFromParcel(parcel: Parcel): QuizQuestion {
            return QuizQuestion(
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<QuizQuestion?> {
            return Array(size) { null }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each nullable Int is written as flag 0 alone, or as flag 1 followed by the value, matching
     * the readInt checks in createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (id == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(id)
        }
        dest.writeString(title)
        if (rank == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(rank)
        }
    }
}
