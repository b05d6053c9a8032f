/*
 * Query holding an id, keyword and sort order, with defaults of -1 and empty strings.
 */
package app.filter

data class ExploreSearchQuery(
    val queryId: Long? = -1,
    val keyword: String? = "",
    val sortOrder: String? = ""
)
