/*
 * Nullable user id, nickname and avatar URL; an omitted id defaults to -1.
 */
package app.profile

class LocalUserInfo(
    val userId: Long? = -1,
    val nickname: String? = "",
    val avatarUrl: String? = ""
)
