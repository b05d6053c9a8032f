/*
 * Builds the fixed option lists for the about-you selection screens. Each item has an id, a
 * display title, a string value and an integer value, and detailed items also have a subTitle.
 * Every getter builds a new list on each call and no state is kept. Range and frequency titles are
 * resolved through ResourceUtils at call time, so they follow the current string resources, while
 * the other lists use fixed English text. Ids start at 0 and follow list order in every list.
 */
package app.billing

import app.aboutyou.model.AboutYouBriefInfo
import app.aboutyou.model.AboutYouDetailedInfo
import app.extensions.ResourceUtils
import com.privimex.beloved.R

/**
 * Holds no fields, so any instance returns the same lists.
 */
class ChoiceOptions {
    /**
     * valueInt matches id, and valueStr is a code string kept apart from the localized title, so
     * the value does not change with the display language.
     */
    fun getRangeOptions(): List<AboutYouBriefInfo> {
        return listOf(
            AboutYouBriefInfo(id = 0, title = ResourceUtils.getString(R.string.beloved_onboarding_one_year), valueStr = "R2", valueInt = 0),
            AboutYouBriefInfo(id = 1, title = ResourceUtils.getString(R.string.beloved_onboarding_three_years), valueStr = "R3", valueInt = 1),
            AboutYouBriefInfo(id = 2, title = ResourceUtils.getString(R.string.beloved_onboarding_five_years), valueStr = "R4", valueInt = 2),
            AboutYouBriefInfo(id = 3, title = ResourceUtils.getString(R.string.beloved_onboarding_few_years), valueStr = "R5", valueInt = 3)
        )
    }

    /**
     * Unlike every other list, valueInt here is id + 1, so daily is 1 and biweekly is 3. valueStr
     * is the same localized string as title, so it changes with the resource language.
     */
    fun getFrequencyOptions(): List<AboutYouBriefInfo> {
        return listOf(
            AboutYouBriefInfo(id = 0, title = ResourceUtils.getString(R.string.beloved_onboarding_daily), valueStr = ResourceUtils.getString(R.string.beloved_onboarding_daily), valueInt = 1),
            AboutYouBriefInfo(id = 1, title = ResourceUtils.getString(R.string.beloved_onboarding_weekly), valueStr = ResourceUtils.getString(R.string.beloved_onboarding_weekly), valueInt = 2),
            AboutYouBriefInfo(id = 2, title = ResourceUtils.getString(R.string.beloved_onboarding_biweekly), valueStr = ResourceUtils.getString(R.string.beloved_onboarding_biweekly), valueInt = 3)
        )
    }

    /**
     * valueInt matches id and runs from 0 to 4, with subTitle giving the line shown under each
     * title.
     */
    fun getRelationshipStatuses(): List<AboutYouDetailedInfo> {
        return listOf(
            AboutYouDetailedInfo(id = 0, subTitle = "Just starting out, getting to know each other", title = "Newly Dating", valueStr = "", valueInt = 0),
            AboutYouDetailedInfo(id = 1, subTitle = "Settled, feeling a bit stagnant", title = "Stable but Routine", valueStr = "", valueInt = 1),
            AboutYouDetailedInfo(id = 2, subTitle = "Living far apart, staying connected", title = "Long-Distance", valueStr = "", valueInt = 2),
            AboutYouDetailedInfo(id = 3, subTitle = "Dealing with conflicts or tension", title = "Facing Challenges", valueStr = "", valueInt = 3),
            AboutYouDetailedInfo(id = 4, subTitle = "Juggling demanding schedules", title = "Busy and Stressed", valueStr = "", valueInt = 4)
        )
    }

    /**
     * Goes from most to least important, so a lower valueInt means more importance. valueStr
     * repeats the title.
     */
    fun getImportanceOptions(): List<AboutYouBriefInfo> {
        return listOf(
            AboutYouBriefInfo(id = 0, title = "Very important", valueStr = "Very important", valueInt = 0),
            AboutYouBriefInfo(id = 1, title = "Somewhat important", valueStr = "Somewhat important", valueInt = 1),
            AboutYouBriefInfo(id = 2, title = "Not that important", valueStr = "Not that important", valueInt = 2)
        )
    }

    /**
     * Goes from Low to High, so valueInt grows with the level, from 0 to 2.
     */
    fun getLevelOptions(): List<AboutYouBriefInfo> {
        return listOf(
            AboutYouBriefInfo(id = 0, title = "Low", valueStr = "Low", valueInt = 0),
            AboutYouBriefInfo(id = 1, title = "Medium", valueStr = "Medium", valueInt = 1),
            AboutYouBriefInfo(id = 2, title = "High", valueStr = "High", valueInt = 2)
        )
    }

    /**
     * valueStr equals title, and valueInt equals id, from 0 to 3.
     */
    fun getGoalOptions(): List<AboutYouBriefInfo> {
        return listOf(
            AboutYouBriefInfo(id = 0, title = "Build Emotional Closeness", valueStr = "Build Emotional Closeness", valueInt = 0),
            AboutYouBriefInfo(id = 1, title = "Resolve Conflicts", valueStr = "Resolve Conflicts", valueInt = 1),
            AboutYouBriefInfo(id = 2, title = "Plan Our Future", valueStr = "Plan Our Future", valueInt = 2),
            AboutYouBriefInfo(id = 3, title = "Manage Practical Challenges", valueStr = "Manage Practical Challenges", valueInt = 3)
        )
    }

    /**
     * Has the same detailed shape as getRelationshipStatuses(), with subTitle giving example
     * topics for each style.
     */
    fun getStyleOptions(): List<AboutYouDetailedInfo> {
        return listOf(
            AboutYouDetailedInfo(id = 0, subTitle = "e.g., sharing feelings, past experiences", title = "Deep and Reflective", valueStr = "", valueInt = 0),
            AboutYouDetailedInfo(id = 1, subTitle = "e.g., playful, silly moments", title = "Light and Fun", valueStr = "", valueInt = 1),
            AboutYouDetailedInfo(id = 2, subTitle = "e.g., planning, habits", title = "Practical and Goal-Oriented", valueStr = "", valueInt = 2)
        )
    }
}
