/*
 * Holds a nullable list of Premium04CommentItem entries.
 */
package app.premium.model

data class Premium04CommentData(
    val items: List<Premium04CommentItem>?
)
