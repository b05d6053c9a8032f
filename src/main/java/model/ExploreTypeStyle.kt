package model

/**
 * The header of one content type on ExploreTypeActivity: title, description, background colour
 * and cover image, each a resource id.
 */
data class ExploreTypeStyle(
    val titleRes: Int,
    val descRes: Int,
    val colorRes: Int,
    val imageRes: Int,
)
