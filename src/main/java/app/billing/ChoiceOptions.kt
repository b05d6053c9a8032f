package app.billing

import app.aboutyou.model.AboutYouBriefInfo
import app.aboutyou.model.AboutYouDetailedInfo
import app.extensions.ResourceUtils
import com.privimex.beloved.R

/**
 * Every list is built fresh on each call, and each entry's index equals its position. Only the
 * range and frequency lists take labels from string resources. The rest use fixed English text.
 */
class ChoiceOptions {
    fun getRangeOptions(): List<AboutYouBriefInfo> {
        return listOf(
            AboutYouBriefInfo(index = 0, infoContent = ResourceUtils.getString(R.string.beloved_onboarding_one_year), iconRes = "R2", iconResIndex = 0),
            AboutYouBriefInfo(index = 1, infoContent = ResourceUtils.getString(R.string.beloved_onboarding_three_years), iconRes = "R3", iconResIndex = 1),
            AboutYouBriefInfo(index = 2, infoContent = ResourceUtils.getString(R.string.beloved_onboarding_five_years), iconRes = "R4", iconResIndex = 2),
            AboutYouBriefInfo(index = 3, infoContent = ResourceUtils.getString(R.string.beloved_onboarding_few_years), iconRes = "R5", iconResIndex = 3)
        )
    }

    /**
     * Here iconResIndex runs 1 to 3, one above index (index 0 gives 1), while in the other lists
     * the two match. iconRes reuses the resolved label.
     */
    fun getFrequencyOptions(): List<AboutYouBriefInfo> {
        return listOf(
            AboutYouBriefInfo(index = 0, infoContent = ResourceUtils.getString(R.string.beloved_onboarding_daily), iconRes = ResourceUtils.getString(R.string.beloved_onboarding_daily), iconResIndex = 1),
            AboutYouBriefInfo(index = 1, infoContent = ResourceUtils.getString(R.string.beloved_onboarding_weekly), iconRes = ResourceUtils.getString(R.string.beloved_onboarding_weekly), iconResIndex = 2),
            AboutYouBriefInfo(index = 2, infoContent = ResourceUtils.getString(R.string.beloved_onboarding_biweekly), iconRes = ResourceUtils.getString(R.string.beloved_onboarding_biweekly), iconResIndex = 3)
        )
    }

    /**
     * Detailed entries carry a subtitle and leave iconRes empty, so only index, iconResIndex and
     * the text tell entries apart.
     */
    fun getRelationshipStatuses(): List<AboutYouDetailedInfo> {
        return listOf(
            AboutYouDetailedInfo(index = 0, infoSubtitle = "Just starting out, getting to know each other", infoContent = "Newly Dating", iconRes = "", iconResIndex = 0),
            AboutYouDetailedInfo(index = 1, infoSubtitle = "Settled, feeling a bit stagnant", infoContent = "Stable but Routine", iconRes = "", iconResIndex = 1),
            AboutYouDetailedInfo(index = 2, infoSubtitle = "Living far apart, staying connected", infoContent = "Long-Distance", iconRes = "", iconResIndex = 2),
            AboutYouDetailedInfo(index = 3, infoSubtitle = "Dealing with conflicts or tension", infoContent = "Facing Challenges", iconRes = "", iconResIndex = 3),
            AboutYouDetailedInfo(index = 4, infoSubtitle = "Juggling demanding schedules", infoContent = "Busy and Stressed", iconRes = "", iconResIndex = 4)
        )
    }

    /**
     * In this list and the next two, iconRes repeats infoContent, so changing a label changes that
     * value as well.
     */
    fun getImportanceOptions(): List<AboutYouBriefInfo> {
        return listOf(
            AboutYouBriefInfo(index = 0, infoContent = "Very important", iconRes = "Very important", iconResIndex = 0),
            AboutYouBriefInfo(index = 1, infoContent = "Somewhat important", iconRes = "Somewhat important", iconResIndex = 1),
            AboutYouBriefInfo(index = 2, infoContent = "Not that important", iconRes = "Not that important", iconResIndex = 2)
        )
    }

    fun getLevelOptions(): List<AboutYouBriefInfo> {
        return listOf(
            AboutYouBriefInfo(index = 0, infoContent = "Low", iconRes = "Low", iconResIndex = 0),
            AboutYouBriefInfo(index = 1, infoContent = "Medium", iconRes = "Medium", iconResIndex = 1),
            AboutYouBriefInfo(index = 2, infoContent = "High", iconRes = "High", iconResIndex = 2)
        )
    }

    fun getGoalOptions(): List<AboutYouBriefInfo> {
        return listOf(
            AboutYouBriefInfo(index = 0, infoContent = "Build Emotional Closeness", iconRes = "Build Emotional Closeness", iconResIndex = 0),
            AboutYouBriefInfo(index = 1, infoContent = "Resolve Conflicts", iconRes = "Resolve Conflicts", iconResIndex = 1),
            AboutYouBriefInfo(index = 2, infoContent = "Plan Our Future", iconRes = "Plan Our Future", iconResIndex = 2),
            AboutYouBriefInfo(index = 3, infoContent = "Manage Practical Challenges", iconRes = "Manage Practical Challenges", iconResIndex = 3)
        )
    }

    /**
     * Same shape as getRelationshipStatuses(): iconRes is empty and the subtitle holds example
     * text.
     */
    fun getStyleOptions(): List<AboutYouDetailedInfo> {
        return listOf(
            AboutYouDetailedInfo(index = 0, infoSubtitle = "e.g., sharing feelings, past experiences", infoContent = "Deep and Reflective", iconRes = "", iconResIndex = 0),
            AboutYouDetailedInfo(index = 1, infoSubtitle = "e.g., playful, silly moments", infoContent = "Light and Fun", iconRes = "", iconResIndex = 1),
            AboutYouDetailedInfo(index = 2, infoSubtitle = "e.g., planning, habits", infoContent = "Practical and Goal-Oriented", iconRes = "", iconResIndex = 2)
        )
    }
}
