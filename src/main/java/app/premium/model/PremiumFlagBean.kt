package app.premium.model

/**
 * Carries one nullable boolean flag, which is false when no argument is given.
 */
class PremiumFlagBean(
    val flag: Boolean? = false
) {
}
