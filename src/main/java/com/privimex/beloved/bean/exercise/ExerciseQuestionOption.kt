/*
 * Represents one answer option of an exercise question, with Gson-mapped id, content and rank plus
 * mutable uiState and isChecked, and lets it be passed through an Android Parcel. writeToParcel
 * and the Parcel constructor must use the same field order: id, content, rank, uiState, isChecked.
 * Each nullable Int is written as a 0/1 presence flag followed by its value.
 */
package com.privimex.beloved.bean.exercise

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.privimex.beloved.bean.Bean

data class ExerciseQuestionOption(
    @SerializedName("id")
    val id: Int?,
    @SerializedName("content")
    val content: String?,
    @SerializedName("rank")
    val rank: Int?,

    var uiState: Int? = 0,
    var isChecked: Boolean = false
) : Bean, Parcelable {
    // Nullable ints are stored as a presence flag followed by the value
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() != 0) parcel.readInt() else null,
        parcel.readInt() != 0
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A 0 flag alone encodes null. For example, id = 7 writes 1, 7 and id = null writes only
        // 0.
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

        // Any change to this order or flag scheme must be matched in the constructor, or every
        // later field is read from the wrong slot.
        if (uiState == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(uiState ?: 0)
        }
        // The constructor treats any nonzero value as true.
        dest.writeInt(if (isChecked) 1 else 0)
    }

    /**
     * This is true only for uiState 3, 4 or 5. Null, the default 0 and all other values give
     * false.
     */
    val isSelected: Boolean
        get() = uiState == 3 || uiState == 4 || uiState == 5

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ExerciseQuestionOption> =
            object : Parcelable.Creator<ExerciseQuestionOption> {
                override fun createFromParcel(parcel: Parcel): ExerciseQuestionOption {
                    return ExerciseQuestionOption(parcel)
                }

                override fun newArray(size: Int): Array<ExerciseQuestionOption?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
