/*
 * Holds a uid, creation time, a list of GameQuestionAnswer and analysis text, read by Gson and
 * passed between Android components as a Parcelable. writeToParcel and CREATOR must stay in
 * lockstep: each nullable field goes out as a 0/1 presence int followed by its value, and the
 * reader takes the same ints in the same order.
 */
package com.privimex.beloved.bean

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.util.ArrayList
import kotlinx.parcelize.parcelableCreator

data class GameAllAnswers(
    val uid: Int?,

    @field:SerializedName("create_time")
    val createTime: Int?,

    val answers: ArrayList<GameQuestionAnswer>?,

    @field:SerializedName("is_welcome")
    val isWelcome: Int?,

    @field:SerializedName("answer_analysis")
    val answerAnalysis: String
) : Bean, Parcelable {

    override fun describeContents() = 0

    /**
     * Write order defines the parcel layout, so any change must be mirrored in createFromParcel.
     * Example: uid null and createTime 5 writes 0, then 1, 5.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (uid == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(uid)
        }
        if (createTime == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(createTime)
        }
        if (answers == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // Size goes first so the reader knows how many answers to rebuild; each answer then
            // writes itself inline.
            dest.writeInt(answers.size)
            answers.forEach {
                it.writeToParcel(dest, flags)
            }
        }
        if (isWelcome == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(isWelcome)
        }
        // Non-null property, so no presence flag precedes it.
        dest.writeString(answerAnalysis)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<GameAllAnswers> {

            override fun createFromParcel(p: Parcel): GameAllAnswers {
                // The flag is read first, and the value is read only when that flag is nonzero.
                val uid = if (p.readInt() == 0) null else p.readInt()
                val createTime = if (p.readInt() == 0) null else p.readInt()

                val answers = if (p.readInt() == 0) null else {
                    val size = p.readInt()
                    // Each answer must consume exactly what its own writeToParcel wrote, or later
                    // fields misalign.
                    Array(size) {
                        parcelableCreator<GameQuestionAnswer>().createFromParcel(p)
                    }.toCollection(ArrayList())
                }

                val isWelcome = if (p.readInt() == 0) null else p.readInt()
                // Throws if a null string is read here.
                val answerAnalysis = p.readString()!!

                return GameAllAnswers(
                        uid = uid,
                        createTime = createTime,
                        answers = answers,
                        isWelcome = isWelcome,
                        answerAnalysis = answerAnalysis
                )
            }

            // Every slot starts null.
            override fun newArray(p: Int) = Array<GameAllAnswers?>(p) {null}

        }
    }
}
