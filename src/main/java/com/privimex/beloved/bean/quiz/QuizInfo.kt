/*
 * Holds one quiz, built by Gson from JSON (the snake_case keys map through SerializedName) and
 * passed between Android components as a Parcelable. writeToParcel and Creator.createFromParcel
 * must handle the fields in the same order, since a Parcel carries no field names. Each nullable
 * Int goes out as a presence flag followed by its value. The question list goes out as a flag, a
 * size and then each QuizQuestion's own record. toContentBean turns the quiz into a ContentBean.
 */
package com.privimex.beloved.bean.quiz

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.privimex.beloved.bean.Bean
import com.privimex.beloved.bean.content.ContentBean

data class QuizInfo(
        val id: Int?,
        val title: String?,
        val desc: String?,
        val hint: String?,
        val image: String?,
        @SerializedName("tag_id") val tagId: Int?,
        @SerializedName("tag_name") val tagName: String?,
        val rank: Int?,
        @SerializedName("question_count") val questionCount: Int?,
        val questions: ArrayList<QuizQuestion>?
) : Bean, Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<QuizInfo> = QuizInfo.Creator()
    }

    class Creator : Parcelable.Creator<QuizInfo> {
        override fun createFromParcel(parcel: Parcel): QuizInfo {
            // Arguments follow the write order in writeToParcel. A flag of 0 means null and no
            // value follows; any other flag means an Int follows. Reordering either side shifts
            // every later read.
            return QuizInfo(
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else {
                        // A null list was written as flag 0 only, and an empty one as flag 1 and
                        // size 0, so null and empty stay distinct. For example, flag 1 and size 2
                        // read two question records.
                        val size = parcel.readInt()
                        ArrayList<QuizQuestion>(size).apply {
                            for (i in 0 until size) {
                                add(QuizQuestion.CREATOR.createFromParcel(parcel))
                            }
                        }
                    }
            )
        }

        override fun newArray(size: Int): Array<QuizInfo?> {
            return Array(size) { null }
        }
    }

    val questionSize: Int
        get() {
            // Counts the questions actually held, giving 0 when the list is null. It is not tied
            // to questionCount.
            return questions?.size ?: 0
        }

    fun toContentBean(): ContentBean {
        // hint and questions are dropped, and contentType is fixed at 4.
        return ContentBean(
                id = id,
                title = title,
                contentType = 4,
                tagId = tagId,
                tagName = tagName,
                desc = desc,
                image = image,
                rank = rank,
                questionCount = questionCount
        )
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (id == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(id)
        }
        dest.writeString(title)
        dest.writeString(desc)
        dest.writeString(hint)
        dest.writeString(image)
        if (tagId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(tagId)
        }
        dest.writeString(tagName)
        if (rank == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(rank)
        }
        if (questionCount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(questionCount)
        }
        if (questions == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            val size = questions.size
            dest.writeInt(size)
            questions.forEach {
                it.writeToParcel(dest, flags)
            }
        }
    }
}
