/*
 * Builds SpecialDayElement values, each pairing a localized title and description with a
 * SpecialDayItem. Each factory sets the item's favoriteType to its own kind: birthday is 1, custom
 * is 2, days together is 3 and milestone is 4. getIconRes() maps that same field back to a
 * drawable, so the factories' numbers and its branches must stay in step.
 */
package app.billing

import app.extensions.ResourceUtils
import app.preferences.UserPreferencesStore
import com.privimex.beloved.BelovedApplication
import com.privimex.beloved.R
import com.privimex.beloved.feature.profile.bean.SpecialDayElement
import com.privimex.beloved.feature.profile.bean.SpecialDayItem

object SpecialDayElements {
    /**
     * A given item has its favoriteType overwritten in place, and the element wraps that same
     * object. A null item gets a new SpecialDayItem instead.
     */
    fun createBirthday(item: SpecialDayItem?): SpecialDayElement {
        val typedItem = item?.apply {
            favoriteType = 1
        } ?: SpecialDayItem().apply {
            favoriteType = 1
        }
        return SpecialDayElement(
            ResourceUtils.getString(R.string.star_favorite_special_day_birthday),
            ResourceUtils.getString(R.string.star_favorite_special_day_birthday_details),
            typedItem
        )
    }

    fun getIconRes(item: SpecialDayItem?): Int {
        // Types 2 and 3 share one drawable. Milestone's 4, a null item and any other value all
        // fall to the else drawable.
        return when (item?.favoriteType) {
            1 -> R.drawable.href_youtube_watch
            2, 3 -> R.drawable.old_dict_ic_pop_favorite
            else -> R.drawable.href_youtube_language
        }
    }

    fun createDaysTogether(item: SpecialDayItem?): SpecialDayElement {
        val typedItem = item?.apply {
            favoriteType = 3
        } ?: SpecialDayItem().apply {
            favoriteType = 3
        }
        // Unlike the other factories, this title takes a format argument, the partner display name
        // read from UserPreferencesStore at call time, so it changes if that name changes.
        return SpecialDayElement(
            BelovedApplication.requireInstance().resources.getString(
                R.string.beloved_special_days_together,
                UserPreferencesStore.getPartnerDisplayName()
            ),
            ResourceUtils.getString(R.string.beloved_special_days_together_details),
            typedItem
        )
    }

    /**
     * This is the only factory with a default argument, so it can be called with no item to get a
     * new milestone entry.
     */
    fun createMilestone(item: SpecialDayItem? = null): SpecialDayElement {
        val typedItem = item?.apply {
            favoriteType = 4
        } ?: SpecialDayItem().apply {
            favoriteType = 4
        }
        return SpecialDayElement(
            ResourceUtils.getString(R.string.beloved_milestone_title),
            ResourceUtils.getString(R.string.beloved_milestone_details),
            typedItem
        )
    }

    /**
     * Sets favoriteType to 2, which getIconRes() groups with days together.
     */
    fun createCustom(item: SpecialDayItem?): SpecialDayElement {
        val typedItem = item?.apply {
            favoriteType = 2
        } ?: SpecialDayItem().apply {
            favoriteType = 2
        }
        return SpecialDayElement(
            ResourceUtils.getString(R.string.star_favorite_special_day_custom),
            ResourceUtils.getString(R.string.star_favorite_special_day_custom_description),
            typedItem
        )
    }
}
