/*
 * Describes an exercise and, optionally, its questions, as parsed by Gson and passed between
 * Android components as a Parcelable. Nullable Ints are parcelled as a 0/1 presence flag followed
 * by the value, and Strings are written directly. The question list is written as a flag, a size,
 * and then each ExerciseQuestion through its own writeToParcel. The Parcel constructor must read
 * in exactly the order writeToParcel writes, so adding or reordering a field means changing both.
 */
package com.privimex.beloved.bean.exercise

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.privimex.beloved.bean.Bean
import com.privimex.beloved.bean.content.ContentBean

import java.util.ArrayList

data class ExerciseInfo(
        @SerializedName("id") val id: Int?,
        @SerializedName("title") val title: String?,
        @SerializedName("desc") val desc: String?,
        @SerializedName("hint") val hint: String?,
        @SerializedName("image") val image: String?,
        @SerializedName("tag_id") val tagId: Int?,
        @SerializedName("tag_name") val tagName: String?,
        @SerializedName("rank") val rank: Int?,
        @SerializedName("question_count") val questionCount: Int?,
        @SerializedName("questions") val questions: ArrayList<ExerciseQuestion>?
) : Bean, Parcelable {

    /**
     * Arguments are evaluated left to right, which matches the write order. The last argument
     * reads a size and then that many questions through ExerciseQuestion.CREATOR, so a flag of 1
     * and a size of 2 consume two nested questions.
     */
    constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt().let { size ->
                ArrayList<ExerciseQuestion>(size).apply {
                    for (i in 0 until size){
                        add(ExerciseQuestion.CREATOR.createFromParcel(parcel))
                    }
                }
            })

    /**
     * Counts the loaded questions list rather than the questionCount field, and gives 0 when
     * questions is null.
     */
    fun getQuestionSize() = questions?.size ?: 0

    /**
     * Builds a ContentBean from the summary fields; hint and questions are not passed along.
     */
    fun toContentBean(): ContentBean {
        return ContentBean(id, title, 5, tagId = tagId, tagName = tagName, desc = desc, image = image, rank = rank, questionCount = questionCount)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {

        id?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        }?:parcel.writeInt(0)

        parcel.writeString(title)
        parcel.writeString(desc)
        parcel.writeString(hint)
        parcel.writeString(image)

        tagId?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        }?: parcel.writeInt(0)

        parcel.writeString(tagName)

        rank?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        }?: parcel.writeInt(0)

        questionCount?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        }?: parcel.writeInt(0)

        // An empty list writes 1 and then size 0, which reads back as an empty list rather than
        // null.
        questions?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            for (item in it) {
                item.writeToParcel(parcel, flags)
            }
        }?: parcel.writeInt(0)

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ExerciseInfo> {
        override fun createFromParcel(parcel: Parcel): ExerciseInfo {
            return ExerciseInfo(parcel)
        }

        override fun newArray(size: Int): Array<ExerciseInfo?> {
            return arrayOfNulls(size)
        }
    }
}
