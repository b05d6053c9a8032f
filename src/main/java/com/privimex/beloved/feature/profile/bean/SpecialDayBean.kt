/*
 * Holds a user's special days as Gson decodes them from JSON: three fixed favorites, each a
 * SpecialDayItem, plus an optional list of custom ones, and carries them between Android
 * components as a Parcelable. hasAnyFavorite reports whether anything is set. findDueFavorite
 * first stamps every item with a type code and then tests only the fell-in-love date for a monthly
 * mark. writeToParcel and the nested Creator share one field order, with a 0/1 presence flag
 * before each nullable part, so the two must change together.
 */
package com.privimex.beloved.feature.profile.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import app.util.TimeFormats.isoDateFormat
import com.google.gson.annotations.SerializedName
import java.time.LocalDate
import java.time.Period
import java.util.Date

@StabilityInferred(parameters = 0)
class SpecialDayBean(
    @SerializedName("fell_in_love_favorite")
    val fellInLoveFavorite: SpecialDayItem? = null,
    @SerializedName("owner_birthday_favorite")
    val ownerBirthdayFavorite: SpecialDayItem? = null,
    @SerializedName("other_birthday_favorite")
    val otherBirthdayFavorite: SpecialDayItem? = null,
    @SerializedName("customize_favorite_list")
    val customizeFavoriteList: List<SpecialDayItem>? = null,
) : Parcelable {

    /**
     * Returns 0 because the parcel holds no file descriptors or other special objects.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The three fixed favorites count only when their own year, month or day is set. The custom
     * list counts as soon as it has one element, whatever dates its items carry, so null fields
     * and an empty list give false.
     */
    fun hasAnyFavorite(): Boolean {
        if (fellInLoveFavorite?.hasFavoriteDate() == true ||
            ownerBirthdayFavorite?.hasFavoriteDate() == true ||
            otherBirthdayFavorite?.hasFavoriteDate() == true ||
            customizeFavoriteList.isNullOrEmpty() == false
        ) {
            return true
        }
        return false
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SpecialDayBean) return false

        if (fellInLoveFavorite != other.fellInLoveFavorite) return false
        if (ownerBirthdayFavorite != other.ownerBirthdayFavorite) return false
        if (otherBirthdayFavorite != other.otherBirthdayFavorite) return false
        if (customizeFavoriteList != other.customizeFavoriteList) return false

        return true
    }

    /**
     * Has side effects on every call: it writes type codes 1 to 4 into the fixed favorites and
     * into each custom item, and copies customizeId into customizeFavoriteId.
     * SpecialDayItem.isPrimaryType and isSecondaryType read those codes. Any exception inside
     * gives null.
     */
    fun findDueFavorite(): SpecialDayItem? {
        return kotlin.runCatching {
            fellInLoveFavorite?.favoriteType = 1
            ownerBirthdayFavorite?.favoriteType = 2
            otherBirthdayFavorite?.favoriteType = 3
            customizeFavoriteList?.forEach { item ->
                item.favoriteType = 4
                item.customizeFavoriteId = item.customizeId
            }

            val favoriteDate = fellInLoveFavorite?.getFavoriteDate()
            return@runCatching if (favoriteDate == null) {
                null
            } else {
                // Formatting and then parsing with isoDateFormat keeps only the calendar date, and
                // the second format must yield text that LocalDate.parse accepts.
                val date = isoDateFormat.parse(isoDateFormat.format(favoriteDate)) ?: Date()
                val dateLocalDate = LocalDate.parse(isoDateFormat.format(date))

                // Example: a date of 2023-01-15 checked on 2024-03-15 gives 1 year, 2 months and 0
                // days, so monthsElapsed is 14 and the item is returned. On 2024-03-16 days is 1
                // and the result is null, as it also is on the date itself, where monthsElapsed is
                // 0.
                val interval = Period.between(dateLocalDate, LocalDate.now())
                val monthsElapsed = interval.years * 12 + interval.months
                // due on each whole month since the date
                if (monthsElapsed >= 1 && interval.days == 0) {
                    fellInLoveFavorite
                } else {
                    null
                }
            }
        }.getOrDefault(null)
    }

    /**
     * Combines the same four fields that equals compares, with null as 0, so beans that are equal
     * hash alike; the custom list contributes its element-wise List hash.
     */
    override fun hashCode(): Int {
        var result = fellInLoveFavorite?.hashCode() ?: 0
        result = 31 * result + (ownerBirthdayFavorite?.hashCode() ?: 0)
        result = 31 * result + (otherBirthdayFavorite?.hashCode() ?: 0)
        result = 31 * result + (customizeFavoriteList?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "SpecialDayBean(fellInLoveFavorite=$fellInLoveFavorite, ownerBirthdayFavorite=$ownerBirthdayFavorite, otherBirthdayFavorite=$otherBirthdayFavorite, customizeFavoriteList=$customizeFavoriteList)"
    }

    /**
     * Each fixed favorite is written as flag 0 for null, or flag 1 followed by the item's own
     * fields; after its flag, the list also writes its size so the reader knows how many items
     * follow.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (fellInLoveFavorite == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            fellInLoveFavorite.writeToParcel(parcel, flags)
        }
        if (ownerBirthdayFavorite == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            ownerBirthdayFavorite.writeToParcel(parcel, flags)
        }
        if (otherBirthdayFavorite == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            otherBirthdayFavorite.writeToParcel(parcel, flags)
        }
        if (customizeFavoriteList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(customizeFavoriteList.size)
            for (specialDayItem in customizeFavoriteList) {
                specialDayItem.writeToParcel(parcel, flags)
            }
        }
    }

    class Creator : Parcelable.Creator<SpecialDayBean> {
        override fun createFromParcel(parcel: Parcel): SpecialDayBean {
            val fellInLoveFavorite = if (parcel.readInt() == 0) {
                null
            } else {
                SpecialDayItem.CREATOR.createFromParcel(parcel)
            }
            val ownerBirthdayFavorite = if (parcel.readInt() == 0) {
                null
            } else {
                SpecialDayItem.CREATOR.createFromParcel(parcel)
            }
            val otherBirthdayFavorite = if (parcel.readInt() == 0) {
                null
            } else {
                SpecialDayItem.CREATOR.createFromParcel(parcel)
            }
            // Reads in exactly the order writeToParcel wrote. A flag of 0 maps back to null, so a
            // null list and an empty list stay distinct.
            val customizeFavoriteList = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                List(size = size) {
                    SpecialDayItem.CREATOR.createFromParcel(parcel)
                }
            }
            return SpecialDayBean(
                fellInLoveFavorite = fellInLoveFavorite,
                ownerBirthdayFavorite = ownerBirthdayFavorite,
                otherBirthdayFavorite = otherBirthdayFavorite,
                customizeFavoriteList = customizeFavoriteList,
            )
        }

        override fun newArray(size: Int): Array<SpecialDayBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        const val STABILITY = 8
        /**
         * Exposed as a static field because the Android Parcelable mechanism looks up CREATOR on
         * the class by reflection.
         */
        @JvmField
        val CREATOR = Creator()
    }
}
