/*
 * Defines the Room row for the content_message table, plus a null-safe check of its public flag.
 */
package data.message

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

import app.preferences.UserPreferencesStore

@Entity(tableName = "content_message")
data class ContentMessage(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    var id: Long? = null,
    @ColumnInfo(name = "sid")
    var sid: String? = null,
    @ColumnInfo(name = "content_id")
    var contentId: Int? = null,
    @ColumnInfo(name = "content_type")
    var contentType: Int? = null,
    @ColumnInfo(name = "is_public")
    var isPublic: Int? = null,
) {
    companion object {
        /**
         * Builds an unsaved row for the current user id, as a string, marked not public (0).
         */
        fun createDefault() =
            ContentMessage(sid = UserPreferencesStore.getUserId().toString(), isPublic = 0)
    }
}

/**
 * Only the value 1 counts as public; a null row, null flag or any other number gives false.
 */
fun ContentMessage?.isPublic() = this?.isPublic == 1
