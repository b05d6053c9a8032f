package app.premium.model

/**
 * Declares an empty type with no state and no members.
 */
class PremiumMarker
