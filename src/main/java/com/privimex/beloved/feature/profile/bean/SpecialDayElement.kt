/*
 * Pairs a title and a description with an optional SpecialDayItem and makes the three Parcelable
 * so they can pass between Android components. Equality and hashing cover all three fields, and
 * the nested Creator reads the parcel layout in the same order that writeToParcel writes it.
 */
package com.privimex.beloved.feature.profile.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
class SpecialDayElement constructor(
    val specialDayTitle: String? = null,
    val specialDayDesc: String? = null,
    val specialDayItem: SpecialDayItem? = null,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Compares all three fields by value, the nested item through SpecialDayItem.equals, which
     * matches the fields hashCode combines.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SpecialDayElement) return false
        if (specialDayTitle != other.specialDayTitle) return false
        if (specialDayDesc != other.specialDayDesc) return false
        if (specialDayItem != other.specialDayItem) return false
        return true
    }

    override fun hashCode(): Int {
        var result = specialDayTitle?.hashCode() ?: 0
        result = 31 * result + (specialDayDesc?.hashCode() ?: 0)
        result = 31 * result + (specialDayItem?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "SpecialDayElement(specialDayTitle=$specialDayTitle, specialDayDesc=$specialDayDesc, specialDayItem=$specialDayItem)"
    }

    /**
     * The two strings go first, through writeString, which accepts null. Then a 0/1 flag tells the
     * reader whether an item's fields follow.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(specialDayTitle)
        parcel.writeString(specialDayDesc)
        if (specialDayItem == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            specialDayItem.writeToParcel(parcel, flags)
        }
    }

    class Creator : Parcelable.Creator<SpecialDayElement> {
        /**
         * Must read the title, the description and the flag in the order writeToParcel wrote them;
         * the item is parsed only when the flag is non-zero.
         */
        override fun createFromParcel(parcel: Parcel): SpecialDayElement {
            val specialDayTitle1 = parcel.readString()
            val specialDayDesc1 = parcel.readString()
            val specialDayItem1 = if (parcel.readInt() == 0) {
                null
            } else {
                SpecialDayItem.CREATOR.createFromParcel(parcel)
            }
            return SpecialDayElement(
                specialDayTitle = specialDayTitle1,
                specialDayDesc = specialDayDesc1,
                specialDayItem = specialDayItem1,
            )
        }

        override fun newArray(size: Int): Array<SpecialDayElement?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        const val STABILITY = 8
        @JvmField
        val CREATOR = Creator()
    }
}
