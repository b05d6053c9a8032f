/*
 * Carries one chosen option for one question. Gson serializes it to JSON under snake_case keys,
 * and it can be passed between Android components as a Parcelable. Each nullable Int is flattened
 * to a presence flag followed by the value. The Parcel constructor reads the fields in the same
 * order writeToParcel writes them.
 */
package com.privimex.beloved.bean.exercise

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.privimex.beloved.bean.Bean

data class ExerciseAnswer(

        @SerializedName("question_id") val questionId: Int? = null,
        @SerializedName("option_id") val optionId: Int? = null

) : Bean, Parcelable {

    // Each nullable value is preceded by a presence flag (0 = null, 1 = value follows)
    constructor(parcel: Parcel) : this(
            if (parcel.readInt()==0) null else parcel.readInt(),
            if (parcel.readInt()==0) null else parcel.readInt()) {


    }

    /**
     * Writes questionId and then optionId, each as a flag plus an optional value; for example,
     * questionId 7 and optionId null produce the ints 1, 7, 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (questionId == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(questionId)
        }

        if (optionId == null) {
            parcel.writeInt(0)
            return
        }else{
            parcel.writeInt(1)
            parcel.writeInt(optionId)
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ExerciseAnswer> {
        override fun createFromParcel(parcel: Parcel): ExerciseAnswer {
            return ExerciseAnswer(parcel)
        }

        override fun newArray(size: Int): Array<ExerciseAnswer?> {
            return arrayOfNulls(size)
        }
    }
}
