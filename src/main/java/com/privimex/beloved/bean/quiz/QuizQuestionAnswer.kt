/*
 * Holds one answer: a question id and a view level, read from the JSON keys question_id and
 * view_level. It is parcelled as two flag-prefixed nullable Ints, in that order.
 */
package com.privimex.beloved.bean.quiz

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.privimex.beloved.bean.Bean

data class QuizQuestionAnswer(
        @SerializedName("question_id") val questionId: Int?,
        @SerializedName("view_level") val viewLevel: Int?
) : Bean, Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<QuizQuestionAnswer> = QuizQuestionAnswer.Creator()
    }

    class Creator : Parcelable.Creator<QuizQuestionAnswer> {
        override fun createFromParcel(parcel: Parcel): QuizQuestionAnswer {
            return QuizQuestionAnswer(
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<QuizQuestionAnswer?> {
            return Array(size) { null }
        }
    }

    /**
     * Treats a missing view level as 0, so callers get a plain Int.
     */
    val viewLevelOrZero: Int get() {
        return viewLevel ?: 0
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes questionId before viewLevel, matching createFromParcel. For example, questionId 7
     * with a null viewLevel writes 1, 7, 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (questionId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(questionId)
        }
        if (viewLevel == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(viewLevel)
        }
    }
}
