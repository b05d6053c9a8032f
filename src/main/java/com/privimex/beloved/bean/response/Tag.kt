/*
 * Describes a tag read from JSON and passed between Android components as a Parcelable. Each
 * nullable number or flag is written as a 0/1 presence marker followed by its value. The parcel
 * constructor reads fields back in exactly the order writeToParcel writes them. The two URL
 * getters fall back to the first image when their own field is blank.
 */
package com.privimex.beloved.bean.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.privimex.beloved.bean.Bean

data class Tag(
    val id: Int?,
    val name: String?,
    val desc: String?,
    val images: Array<String>?,
    val rank: Int?,
    var hideLine: Boolean? = false,
    @SerializedName("detail_image")
    val detailImage: String?,
    @SerializedName("icon")
    val icon: String?,
) : Bean, Parcelable {
    /**
     * This reading order must mirror writeToParcel. A marker of 0 yields null without consuming a
     * value, so a null id takes one int and a present id takes two.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
        parcel.readString(),
        parcel.readString(),
        parcel.createStringArray(),
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
        parcel.readString(),
        parcel.readString(),
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        parcel.writeString(name)
        parcel.writeString(desc)
        parcel.writeStringArray(images)
        if (rank == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(rank)
        }
        // A var property cannot be smart cast, so it is copied to a local before the null check.
        val hideLine = this.hideLine
        if (hideLine == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (hideLine) 1 else 0)
        }
        parcel.writeString(detailImage)
        parcel.writeString(icon)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * hideLine, desc and images are left out, so tags differing only in those fields are equal.
     * hashCode combines the same fields, which keeps it consistent with equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Tag

        if (id != other.id) return false
        if (name != other.name) return false
        if (icon != other.icon) return false
        if (detailImage != other.detailImage) return false
        if (rank != other.rank) return false

        return true
    }

    /**
     * A null or blank detailImage falls back to the first entry of images. If images is null or
     * empty, the result is an empty string.
     */
    fun getDetailImageUrl(): String {
        return detailImage?.takeIf { !it.isBlank() } ?: runCatching {
            images?.getOrNull(0)
        }.getOrDefault("").orEmpty()
    }

    fun getIconUrl(): String {
        return icon?.takeIf { !it.isBlank() } ?: runCatching {
            images?.getOrNull(0)
        }.getOrDefault("").orEmpty()
    }

    override fun hashCode(): Int {
        var result = id ?: 0
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (icon?.hashCode() ?: 0)
        result = 31 * result + (detailImage?.hashCode() ?: 0)
        result = 31 * result + (rank ?: 0)
        return result
    }

    companion object CREATOR : Parcelable.Creator<Tag> {
        override fun createFromParcel(parcel: Parcel): Tag {
            return Tag(parcel)
        }

        override fun newArray(size: Int): Array<Tag?> {
            return arrayOfNulls(size)
        }
    }
}
