/*
 * Data model holding one optional integer space value, null by default.
 */
package app.explore.model

data class ExploreSpace(
    val space: Int? = null
)
