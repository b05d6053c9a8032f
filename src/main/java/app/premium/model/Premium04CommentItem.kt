package app.premium.model

/**
 * Holds one comment entry. Arguments that are left out default to a startCount of 5 and empty
 * strings.
 */
data class Premium04CommentItem(
    val startCount: Int? = 5,
    val comment: String? = "",
    val personnel: String? = "",
)
