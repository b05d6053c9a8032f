/*
 * Carries one user's full set of quiz answers, read from JSON and passed between Android
 * components as a Parcelable. Each nullable Int is written as a 0/1 presence flag followed by the
 * value. The answer list is written as a flag, then a count, then each item's own parcel form. The
 * keyword is written as a plain string. getAnswerKeyWord turns the comma-separated keyword into
 * three display slots.
 */
package com.privimex.beloved.bean.quiz

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.privimex.beloved.bean.Bean

data class QuizAllAnswers(
    val uid: Int?,
    @SerializedName("create_time")
    val createTime: Int?,
    val answers: ArrayList<QuizQuestionAnswer>?,

    @SerializedName("is_welcome")
    val isWelcome: Int?,

    @SerializedName("answer_keyword")
    val answerKeyword: String?,
) : Bean, Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<QuizAllAnswers> = Creator()
    }

    override fun describeContents(): Int = 0

    /**
     * Reading relies only on position, so this order must match createFromParcel exactly. Any new
     * field must be added at the same point on both sides.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (this.uid == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(this.uid)
        }
        if (this.createTime == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(this.createTime)
        }
        if (this.answers == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The size goes before the items so the reader knows how many QuizQuestionAnswer
            // records to parse.
            dest.writeInt(this.answers.size)
            for (quizQuestionAnswer: QuizQuestionAnswer in this.answers) {
                quizQuestionAnswer.writeToParcel(dest, flags)
            }
        }
        if (this.isWelcome == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(this.isWelcome)
        }
        dest.writeString(this.answerKeyword)
    }

    class Creator : Parcelable.Creator<QuizAllAnswers> {
        override fun createFromParcel(parcel: Parcel): QuizAllAnswers {
            // The flag is read first. When it is 0, no value was written, so the second read is
            // skipped.
            val uid = if (parcel.readInt() == 0) null else parcel.readInt()
            val createTime = if (parcel.readInt() == 0) null else parcel.readInt()
            val answers = if (parcel.readInt() == 0) null else {
                val length = parcel.readInt()
                val list = ArrayList<QuizQuestionAnswer>(length)
                for (i in 0 until length) {
                    list.add(QuizQuestionAnswer.CREATOR.createFromParcel(parcel))
                }
                list
            }
            val isWelcome = if (parcel.readInt() == 0) null else parcel.readInt()
            // readString can return null, which matches a null keyword written by writeString.
            val answerKeyword = parcel.readString()
            return QuizAllAnswers(uid, createTime, answers, isWelcome, answerKeyword)
        }

        override fun newArray(size: Int): Array<QuizAllAnswers?> = arrayOfNulls(size)
    }
}

/**
 * Always returns three strings, using "?" for a null receiver, a blank keyword, a missing slot or
 * a blank slot. Pieces after the third are ignored. For example, "a,,c,d" gives (a, ?, c).
 */
fun QuizAllAnswers?.getAnswerKeyWord(): Triple<String, String, String> {
    if (this == null) return Triple("?", "?", "?")

    if (answerKeyword.isNullOrBlank().not()) {
        try {
            val str = answerKeyword?.split(",") ?: arrayListOf()
            var one: String = "?"
            var two: String = "?"
            var three: String = "?"
            str.forEachIndexed { i, s ->
                when (i) {
                    0 -> {
                        one = if (s.isBlank()) {
                            "?"
                        } else {
                            s
                        }
                    }
                    1 -> {
                        two = if (s.isBlank()) {
                            "?"
                        } else {
                            s
                        }
                    }
                    2 -> {
                        three = if (s.isBlank()) {
                            "?"
                        } else {
                            s
                        }
                    }
                }
            }
            return Triple(one, two, three)
        } catch (_: Throwable) {
            return Triple("?", "?", "?")
        }
    } else return Triple("?", "?", "?")
}
