/*
 * Quiz answer option with nullable id, content and rank that can be passed through an Android
 * Parcel. writeToParcel and Creator.createFromParcel must handle fields in the same order, with
 * each nullable Int preceded by a presence flag.
 */
package com.privimex.beloved.bean.quiz

import android.os.Parcel
import android.os.Parcelable
import com.privimex.beloved.bean.Bean

/**
 * @param id The ID of the option.
 * @param content The content of the option.
 * @param rank The rank of the option.
 */
data class QuizQuestionOption(val id: Int?, val content: String?, val rank: Int?) : Bean,
    Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A flag of 0 means null and no value follows; 1 is followed by the value, so id 7 writes
        // 1 then 7.
        if (id == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(id)
        }
        dest.writeString(content)
        if (rank == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(rank)
        }
    }

    class Creator : Parcelable.Creator<QuizQuestionOption> {
        override fun createFromParcel(parcel: Parcel): QuizQuestionOption {
            // The flag decides whether a second int is consumed, so any change in write order
            // misaligns content and rank.
            val id: Int? = if ((parcel.readInt() == 0)) null else parcel.readInt()
            val content: String? = parcel.readString()
            val rank: Int? = if ((parcel.readInt() == 0)) null else parcel.readInt()
            return QuizQuestionOption(id, content, rank)
        }

        override fun newArray(size: Int): Array<QuizQuestionOption?> {
            return arrayOfNulls<QuizQuestionOption>(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<QuizQuestionOption> = Creator()
    }
}
