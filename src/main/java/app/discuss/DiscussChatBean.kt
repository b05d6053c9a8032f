/*
 * Mutable, all-nullable holder of a message text, its date and an unread count.
 */
package app.discuss

data class DiscussChatBean(
    var message: String? = null,
    var date: Long? = null,
    var unReadCount: Int? = null
)
