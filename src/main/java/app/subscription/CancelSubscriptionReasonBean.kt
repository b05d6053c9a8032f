package app.subscription

/**
 * One answer of the cancel-subscription questionnaire: its text, and whether the user ticked it.
 */
data class CancelSubscriptionReasonBean(
    val title: String?,
    var isChecked: Boolean = false,
)
