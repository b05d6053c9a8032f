/*
 * Holds one article's id, title and content, which Gson reads from JSON by the given field names,
 * and lets Android components pass it as a Parcelable. writeToParcel and CREATOR must handle the
 * three strings in the same order.
 */
package com.privimex.beloved.feature.explore.bean

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ExpertArticles(
    @SerializedName("id")
    val id: String? = "0",
    @SerializedName("title")
    val title: String? = "",
    @SerializedName("content")
    val content: String? = ""
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(title)
        dest.writeString(content)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ExpertArticles> {
            override fun createFromParcel(parcel: Parcel): ExpertArticles {
                // Reads the strings back in the order they were written: id, title, content. A
                // null read is passed as is, so the "0" and "" defaults do not apply here.
                return ExpertArticles(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                )
            }

            override fun newArray(size: Int): Array<ExpertArticles?> {
                return arrayOfNulls(size)
            }
        }
    }
}
