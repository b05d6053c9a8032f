/*
 * Holds one question with its title, rank and option list, parsed by Gson and parcelled inside
 * ExerciseInfo. Nullable Ints are written as a presence flag followed by the value. The options
 * are written as a flag, a count, and then each option's own parcel data. The Parcel constructor
 * reads everything back in the same order.
 */
package com.privimex.beloved.bean.exercise

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.privimex.beloved.bean.Bean

import java.util.ArrayList

data class ExerciseQuestion(
        @SerializedName("id") val id: Int?,
        @SerializedName("title") val title: String?,
        @SerializedName("rank") val rank: Int?,
        @SerializedName("options") val options: List<ExerciseQuestionOption>?
) : Bean, Parcelable {

    /**
     * The options reader relies on ExerciseQuestionOption.CREATOR consuming exactly what the
     * option's writeToParcel wrote; otherwise every later field in the parcel, including fields of
     * following questions, is read misaligned.
     */
    constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
               if (parcel.readInt() == 0) null else parcel.readInt().let { size ->
                ArrayList<ExerciseQuestionOption>(size).apply {
                    for (i in 0 until size){
                        add(ExerciseQuestionOption.CREATOR.createFromParcel(parcel))
                    }
                }
            }
                ) {


    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        id?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        }?: parcel.writeInt(0)

        parcel.writeString(title)

        rank?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        }?:parcel.writeInt(0)

        // Options may be written from any List, but the constructor always reads them back into an
        // ArrayList.
        options?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            for (item in it){
                item.writeToParcel(parcel, flags)
            }
        }?: parcel.writeInt(0)

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ExerciseQuestion> {
        override fun createFromParcel(parcel: Parcel): ExerciseQuestion {
            return ExerciseQuestion(parcel)
        }

        override fun newArray(size: Int): Array<ExerciseQuestion?> {
            return arrayOfNulls(size)
        }
    }
}
