/*
 * Models one special day as separate nullable year, month and day numbers, together with a title,
 * a type code and custom ids, decoded by Gson and passed as a Parcelable. The date accessors
 * convert between those numbers and java.util.Date through Calendar and store months 1-based. The
 * two day counters build on getFavoriteDate. The type code that the type checks read can be set by
 * SpecialDayBean.findDueFavorite. Parceling writes a 0/1 presence flag before each nullable Int,
 * and the nested Creator reads in that same order.
 */
package com.privimex.beloved.feature.profile.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import app.util.TimeFormats.isoDateFormat
import com.google.gson.annotations.SerializedName
import java.time.LocalDate
import java.time.Period
import java.util.Calendar
import java.util.Date

@StabilityInferred(parameters = 0)
data class SpecialDayItem(
    @SerializedName("title")
    var favoriteTitle: String? = null,
    @SerializedName("favorite_year")
    private var favoriteYear: Int? = 0,
    @SerializedName("favorite_month")
    private var favoriteMonth: Int? = 0,
    @SerializedName("favorite_day")
    private var favoriteDay: Int? = 0,
    @SerializedName("favorite_type")
    var favoriteType: Int? = 0,
    @SerializedName("customize_id")
    var customizeId: String? = null,
    @SerializedName("customize_favorite_id")
    var customizeFavoriteId: String? = null,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Codes 1, 2 and 3, which findDueFavorite gives the three fixed favorites, count as primary;
     * code 4, which it gives custom items, does not.
     */
    fun isPrimaryType(): Boolean {
        return favoriteType == 1 || isSecondaryType()
    }

    fun isSecondaryType(): Boolean {
        return favoriteType == 2 || favoriteType == 3
    }

    /**
     * && binds tighter than ||, so the date counts as set when any one of year, month or day is
     * non-null and non-zero. The default of 0 therefore means unset.
     */
    fun hasFavoriteDate(): Boolean =
        favoriteYear != null && favoriteYear != 0 || favoriteMonth != null && favoriteMonth != 0 || favoriteDay != null && favoriteDay != 0

    /**
     * Missing parts fall back to 1970, January and day 1, and the time of day stays at the current
     * time because the Calendar starts from now. Returns null when no part is set, and the current
     * date if building the date throws.
     */
    fun getFavoriteDate(): Date? {
        if (!hasFavoriteDate()) return null

        return kotlin.runCatching {
            val calendar = Calendar.getInstance()
            calendar.set(favoriteYear ?: 1970, (favoriteMonth ?: 1) - 1, favoriteDay ?: 1)
            calendar.time
        }.getOrDefault(Date())
    }

    /**
     * Calendar.MONTH is 0-based, so March comes back as 2 and is stored as 3, matching the minus
     * one in getFavoriteDate. A null date leaves all fields unchanged.
     */
    fun setFavoriteDate(date: Date?) {
        if (date == null) return

        val calendar = Calendar.getInstance()
        calendar.time = date
        favoriteYear = calendar.get(Calendar.YEAR)
        favoriteMonth = calendar.get(Calendar.MONTH) + 1
        favoriteDay = calendar.get(Calendar.DAY_OF_MONTH)
    }

    /**
     * Returns -1 when no date is set, when the gap is under one second, or on any exception; the
     * return inside the inline runCatching exits the whole method.
     */
    fun getDaysSinceFavorite(): Int {
        val favorite = getFavoriteDate() ?: return -1
        // calculates the interval between the favorite date and now, and converts it into days.
        return kotlin.runCatching {
            val calendar = Calendar.getInstance()
            calendar.time = favorite
            // Truncating only the favorite to midnight makes the count run from the start of that
            // day, while now keeps its time of day.
            calendar.set(Calendar.HOUR_OF_DAY, 0)
            calendar.set(Calendar.MINUTE, 0)
            calendar.set(Calendar.SECOND, 0)
            calendar.set(Calendar.MILLISECOND, 0)
            val target = calendar.timeInMillis
            val now = Date().time
            // The gap is absolute, so a future date counts days until it rather than a negative
            // number.
            val diffInMilli = when {
                now > target -> now - target
                now < target -> target - now
                else -> 0L
            }
            val deltaSeconds = diffInMilli / 1000
            if (deltaSeconds == 0L) return -1
            // Integer division floors at each step: 200,000 seconds becomes 3,333 minutes, then 55
            // hours, then 2 days.
            val dm = deltaSeconds / 60
            val dh = dm / 60
            val day = dh / 24
            day.toInt()
        }.getOrDefault(-1)
    }

    /**
     * Moves the favorite into the current year and measures from today. Returns 0 on the day
     * itself, the day count when the anniversary is less than a whole month ahead, and -1 when it
     * has passed this year, is a month or more away, or no date is set. For example, today
     * 2024-03-10 and a favorite of 2019-03-25 give a period of 15 days, so the result is 15.
     */
    fun getDaysUntilAnniversary(): Int {
        val favorite = getFavoriteDate() ?: return -1

        val date = isoDateFormat.parse(isoDateFormat.format(favorite)) ?: return -1
        val dateLocalDate = LocalDate.parse(isoDateFormat.format(date))

        val current = LocalDate.now()
        val mLastDate = dateLocalDate
        // withYear keeps the month and the day, but 29 February falls back to 28 February in a
        // year without it.
        val interval = Period.between(current, mLastDate.withYear(current.year))
        return when {
            interval.isZero -> 0
            interval.isNegative -> -1
            interval.months == 0 -> interval.days
            else -> -1
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SpecialDayItem) return false

        if (favoriteTitle != other.favoriteTitle) return false
        if (favoriteYear != other.favoriteYear) return false
        if (favoriteMonth != other.favoriteMonth) return false
        if (favoriteDay != other.favoriteDay) return false
        if (favoriteType != other.favoriteType) return false
        if (customizeId != other.customizeId) return false
        if (customizeFavoriteId != other.customizeFavoriteId) return false

        return true
    }

    /**
     * Hashes the same seven fields that equals compares, including the private date parts, so
     * items with equal fields hash alike.
     */
    override fun hashCode(): Int {
        var result = favoriteTitle?.hashCode() ?: 0
        result = 31 * result + (favoriteYear?.hashCode() ?: 0)
        result = 31 * result + (favoriteMonth?.hashCode() ?: 0)
        result = 31 * result + (favoriteDay?.hashCode() ?: 0)
        result = 31 * result + (favoriteType?.hashCode() ?: 0)
        result = 31 * result + (customizeId?.hashCode() ?: 0)
        result = 31 * result + (customizeFavoriteId?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "SpecialDayItem(favoriteTitle=$favoriteTitle, favoriteYear=$favoriteYear, favoriteMonth=$favoriteMonth, favoriteDay=$favoriteDay, favoriteType=$favoriteType, customizeId=$customizeId, customizeFavoriteId=$customizeFavoriteId)"
    }

    /**
     * After the title, each nullable Int is written as flag 0 for null, or flag 1 followed by the
     * value, so a null year and a year of 0 stay distinct. The two ids close the layout.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(favoriteTitle)
        if (favoriteYear == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(favoriteYear!!)
        }
        if (favoriteMonth == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(favoriteMonth!!)
        }
        if (favoriteDay == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(favoriteDay!!)
        }
        if (favoriteType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(favoriteType!!)
        }
        parcel.writeString(customizeId)
        parcel.writeString(customizeFavoriteId)
    }

    class Creator : Parcelable.Creator<SpecialDayItem> {
        /**
         * The reads must follow writeToParcel's order exactly; the named arguments below may
         * appear in any order.
         */
        override fun createFromParcel(parcel: Parcel): SpecialDayItem {
            val favoriteTitle1 = parcel.readString()
            val favoriteYear1 = if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readInt()
            }
            val favoriteMonth1 = if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readInt()
            }
            val favoriteDay1 = if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readInt()
            }
            val favoriteType1 = if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readInt()
            }
            val customizeId1 = parcel.readString()
            val customizeFavoriteId1 = parcel.readString()
            return SpecialDayItem(
                favoriteType = favoriteType1,
                customizeId = customizeId1,
                customizeFavoriteId = customizeFavoriteId1,
                favoriteTitle = favoriteTitle1,
                favoriteYear = favoriteYear1,
                favoriteMonth = favoriteMonth1,
                favoriteDay = favoriteDay1,
            )
        }

        override fun newArray(size: Int): Array<SpecialDayItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        const val STABILITY = 8
        @JvmField
        val CREATOR = Creator()
    }
}
