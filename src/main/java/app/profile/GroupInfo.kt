/*
 * Nullable group id, name and avatar; an omitted id defaults to -1.
 */
package app.profile

class GroupInfo(
    val groupId: Long? = -1,
    val groupName: String? = "",
    val groupAvatar: String? = ""
)
