/*
 * Filter holding a content id, title and description, with defaults of -1 and empty strings.
 */
package app.filter

data class ExploreSearchFilter(
    val contentId: Long? = -1,
    val title: String? = "",
    val description: String? = ""
)
