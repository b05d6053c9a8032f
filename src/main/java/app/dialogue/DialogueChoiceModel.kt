/*
 * Pairs an optional title with the list of brief info entries to choose from.
 */
package app.dialogue

import app.aboutyou.model.AboutYouBriefInfo

data class DialogueChoiceModel(
    val title: String?,
    val choiceList: List<AboutYouBriefInfo>
)
