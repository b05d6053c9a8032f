package app.premium.model

/**
 * Pairs a nullable resId with nullable CharSequence content. Both can be changed.
 */
data class PremiumWelcomeGiftBean(
    var resId: Int?,
    var content: CharSequence?
)
