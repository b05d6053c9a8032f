/*
 * Defines a Room entity for the content_discuss_message table and two factories that build unsaved
 * rows: one converts a ContentDiscussItem, the other creates a text message sent by the current
 * user. Both factories leave id null and stamp sid with the current user id from
 * UserPreferencesStore. Both also set the received, sent and read times to a single timestamp.
 */
package app.message

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.privimex.beloved.bean.response.content.ContentDiscussItem
import app.preferences.UserPreferencesStore

/**
 * The three time columns are nullable but have no defaults, so every constructor call must pass
 * them explicitly. id stays null until Room's autoGenerate assigns it on insert.
 */
@Entity(tableName = "content_discuss_message")
data class ContentDiscussMessage(
    @PrimaryKey(autoGenerate = true)
    var id: Long? = null,
    @ColumnInfo(name = "sid")
    var sid: String,
    @ColumnInfo(name = "send_user_id")
    var sendUserId: String,
    @ColumnInfo(name = "target_user_id")
    var targetUserId: String? = null,
    @ColumnInfo(name = "message_id")
    var messageId: Long,
    @ColumnInfo(name = "conversation_type")
    var conversationType: Int,
    @ColumnInfo(name = "message_type")
    var messageType: Int,
    @ColumnInfo(name = "message_scene")
    var messageScene: Int? = null,
    @ColumnInfo(name = "direction")
    var direction: Int,
    @ColumnInfo(name = "sent_status")
    var sentStatus: Int,
    @ColumnInfo(name = "animator_status")
    var animatorStatus: Int? = null,
    @ColumnInfo(name = "received_status")
    var receivedStatus: Int,
    @ColumnInfo(name = "content")
    var content: String,
    @ColumnInfo(name = "hilt_content")
    var hiltContent: String? = null,
    @ColumnInfo(name = "object_name")
    var objectName: String? = null,
    @ColumnInfo(name = "received_time")
    var receivedTime: Long?,
    @ColumnInfo(name = "sent_time")
    var sentTime: Long?,
    @ColumnInfo(name = "read_time")
    var readTime: Long?
) {
    companion object {
        /**
         * Null item fields become empty strings, and messageId is always -1 here rather than a
         * value taken from the item. The message counts as outgoing when fromId equals the current
         * user id; then messageType and direction are both 1, otherwise both are 2.
         */
        fun fromDiscussItem(discussItem: ContentDiscussItem): ContentDiscussMessage {
            val sid = UserPreferencesStore.getUserId().toString()
            val sendUserId = discussItem.fromId ?: ""
            val targetUserId = discussItem.targetId ?: ""
            // createTime is multiplied by 1000 so that it matches the millisecond fallback, e.g.
            // 1700000000 becomes 1700000000000. When createTime is null, the current clock time in
            // milliseconds is used instead.
            val createTime = (discussItem.createTime?.times(1000)) ?: System.currentTimeMillis()
            val isOut = sendUserId == UserPreferencesStore.getUserId().toString()

            return ContentDiscussMessage(
                id = null,
                sid = sid,
                sendUserId = sendUserId,
                targetUserId = targetUserId,
                messageId = -1L,
                conversationType = 1,
                messageType = if (isOut) 1 else 2,
                direction = if (isOut) 1 else 2,
                sentStatus = 0,
                receivedStatus = 0,
                content = discussItem.discussContent ?: "",
                objectName = "",
                receivedTime = createTime,
                sentTime = createTime,
                readTime = createTime,
            )
        }

        /**
         * Builds an outgoing row with the same values as the outgoing branch of fromDiscussItem:
         * sender and sid are both the current user, and messageType and direction are both 1. The
         * target is the fixed id 888, and the caller supplies messageId.
         */
        fun createTextMessage(messageId: Long, content: String): ContentDiscussMessage {
            val sid = UserPreferencesStore.getUserId().toString()
            val sendUserId = UserPreferencesStore.getUserId().toString()
            val targetUserId = "888"
            val timestamp = System.currentTimeMillis()
            return ContentDiscussMessage(
                id = null,
                sid = sid,
                sendUserId = sendUserId,
                targetUserId = targetUserId,
                messageId = messageId,
                conversationType = 1,
                messageType = 1,
                direction = 1,
                sentStatus = 0,
                receivedStatus = 0,
                content = content,
                objectName = "",
                receivedTime = timestamp,
                sentTime = timestamp,
                readTime = timestamp,
            )
        }
    }
}
