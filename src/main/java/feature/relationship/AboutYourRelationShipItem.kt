/*
 * Holds one answer option, a title plus description, with value equality from the data class.
 */
package feature.relationship

data class AboutYourRelationShipItem(
    val title: String?,
    val answerDesc: String?,
)
