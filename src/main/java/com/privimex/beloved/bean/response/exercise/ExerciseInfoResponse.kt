/*
 * Holds one exercise with the user's answers, the partner's answers and a favorite state, read by
 * Gson and passed between Android components as a Parcelable. writeToParcel and Creator share one
 * layout: for each field, in declaration order, an int flag (0 for null, 1 otherwise) is followed
 * by the value, so both must change together.
 */
package com.privimex.beloved.bean.response.exercise

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.privimex.beloved.bean.Bean
import com.privimex.beloved.bean.exercise.ExerciseAllAnswers
import com.privimex.beloved.bean.exercise.ExerciseInfo
import kotlinx.parcelize.parcelableCreator
import com.privimex.beloved.bean.exercise.ExerciseQuestion

data class ExerciseInfoResponse (
    @SerializedName("exercise")
    val exercise: ExerciseInfo?,
    @SerializedName("answer")
    val meAnswers: ExerciseAllAnswers?,
    @SerializedName("other_answer")
    val partnerAnswers: ExerciseAllAnswers?,
    @SerializedName("favorite_state")
    val favoriteState:Int?
): Parcelable, Bean {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ExerciseInfoResponse> = Creator()
    }

    /**
     * Reads each presence flag first; a flag of 0 leaves that field null and consumes nothing more
     * for it.
     */
    class Creator : Parcelable.Creator<ExerciseInfoResponse> {
        override fun createFromParcel(parcel: Parcel): ExerciseInfoResponse {
            return ExerciseInfoResponse(
                if (parcel.readInt() == 0) null else ExerciseInfo.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcelableCreator<ExerciseAllAnswers>().createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcelableCreator<ExerciseAllAnswers>().createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcel.readInt(),
            )
        }

        override fun newArray(size: Int): Array<ExerciseInfoResponse?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Falls back to 0 when there is no exercise.
     */
    val questionSize:Int get() = exercise?.getQuestionSize() ?: 0

    /**
     * True only when favoriteState is exactly 1; null or any other value gives false.
     */
    fun isFavorite():Boolean{return favoriteState?.equals(1) ?: false}
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (exercise == null) {
            dest.writeInt(0)
        }else{
            dest.writeInt(1)
            exercise.writeToParcel(dest, flags)
        }

        if (meAnswers == null) {
            dest.writeInt(0)
        }else{
            dest.writeInt(1)
            meAnswers.writeToParcel(dest, flags)
        }

        if (partnerAnswers == null) {
            dest.writeInt(0)
        }else{
            dest.writeInt(1)
            partnerAnswers.writeToParcel(dest, flags)
        }

        if (favoriteState == null) {
            dest.writeInt(0)
        }else{
            dest.writeInt(1)
            dest.writeInt(favoriteState)
        }
    }

}

/**
 * Returns the first question, or null when the receiver, its exercise or the question list is null
 * or empty; the return inside let exits the whole function.
 */
fun ExerciseInfoResponse?.getQuestion():ExerciseQuestion? { return this?.let {
    val questions = it.exercise?.questions
    if(questions.isNullOrEmpty()) return null
    questions.get(0)
} }
