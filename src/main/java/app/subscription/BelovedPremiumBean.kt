package app.subscription

/**
 * The current subscription as the manage-subscription list shows it: its title, the next billing
 * date and the amount.
 */
data class BelovedPremiumBean(
    val monthSubscription: String,
    val nextBillingDate: String,
    val billingAmount: String,
    val isOwnerSubscription: Boolean?,
)
