/*
 * Room entity for one row of the ai_chat_message table, with each column name mapped explicitly
 * onto a camel-case property. The companion factories build rows for the signed-in user. Each
 * reads the user id from UserPreferencesStore for both sid and sendUserId, fixes targetUserId and
 * conversationType to the same values, and stamps received, sent and read time from one clock
 * reading. They differ only in messageId, content, isContext, messageType and direction.
 */
package chat

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import app.preferences.UserPreferencesStore

@Entity(tableName = "ai_chat_message")
data class AIChatMessage(
  @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "id") var rowId: Long? = null,
  @ColumnInfo(name = "sid") val sid: String,
  @ColumnInfo(name = "send_user_id") val sendUserId: String,
  @ColumnInfo(name = "target_user_id") val targetUserId: String? = null,
  @ColumnInfo(name = "message_id") var messageId: Long,
  @ColumnInfo(name = "context_message_id") var contextMessageId: Long? = null,
  @ColumnInfo(name = "conversation_type") val conversationType: Int,
  @ColumnInfo(name = "message_type") var messageType: Int,
  @ColumnInfo(name = "message_scene") var messageScene: Int? = null,
  @ColumnInfo(name = "direction") val direction: Int,
  @ColumnInfo(name = "sent_status") val sentStatus: Int,
  @ColumnInfo(name = "animator_status") var animatorStatus: Int? = null,
  @ColumnInfo(name = "received_status") var receivedStatus: Int,
  @ColumnInfo(name = "content") var content: String,
  @ColumnInfo(name = "hilt_content") var hiltContent: String? = null,
  @ColumnInfo(name = "object_name") val objectName: String? = null,
  @ColumnInfo(name = "received_time") val receivedTime: Long?,
  @ColumnInfo(name = "sent_time") val sentTime: Long?,
  @ColumnInfo(name = "read_time") val readTime: Long?,
  @ColumnInfo(name = "is_context") val isContext: Int?,
  @ColumnInfo(name = "has_context") var hasContext: Int? = null
) {

  companion object {

    /**
     * Placeholder row: messageId, messageType and direction are all -1, content is empty and
     * isContext is 0, while messageScene, hasContext and the other defaulted nullable fields stay
     * null.
     */
    fun createDefault(): AIChatMessage {
      // Read once so receivedTime, sentTime and readTime are equal; separate calls could differ by
      // a millisecond.
      val now = System.currentTimeMillis()
      return AIChatMessage(
        rowId = null,
        sid = UserPreferencesStore.getUserId().toString(),
        sendUserId = UserPreferencesStore.getUserId().toString(),
        targetUserId = "888",
        messageId = -1,
        contextMessageId = null,
        conversationType = 1,
        messageType = -1,
        messageScene = null,
        direction = -1,
        sentStatus = 0,
        animatorStatus = null,
        receivedStatus = 0,
        content = "",
        hiltContent = null,
        objectName = "",
        receivedTime = now,
        sentTime = now,
        readTime = now,
        isContext = 0
      )
    }

    /**
     * Outgoing row: messageType and direction are both 2, and the caller supplies messageId,
     * content and isContext.
     */
    fun createOutgoing(
      messageId: Long,
      content: String,
      isContext: Int
    ): AIChatMessage {
      val now = System.currentTimeMillis()
      return AIChatMessage(
        rowId = null,
        sid = UserPreferencesStore.getUserId().toString(),
        sendUserId = UserPreferencesStore.getUserId().toString(),
        targetUserId = "888",
        messageId = messageId,
        contextMessageId = null,
        conversationType = 1,
        messageType = 2,
        messageScene = null,
        direction = 2,
        sentStatus = 0,
        animatorStatus = null,
        receivedStatus = 0,
        content = content,
        hiltContent = null,
        objectName = "",
        receivedTime = now,
        sentTime = now,
        readTime = now,
        isContext = isContext
      )
    }

    /**
     * Same as createOutgoing except that messageType and direction are both 1; sendUserId is still
     * the current user, not the target.
     */
    fun createIncoming(
      messageId: Long,
      content: String,
      isContext: Int
    ): AIChatMessage {
      val now = System.currentTimeMillis()
      return AIChatMessage(
        rowId = null,
        sid = UserPreferencesStore.getUserId().toString(),
        sendUserId = UserPreferencesStore.getUserId().toString(),
        targetUserId = "888",
        messageId = messageId,
        contextMessageId = null,
        conversationType = 1,
        messageType = 1,
        messageScene = null,
        direction = 1,
        sentStatus = 0,
        animatorStatus = null,
        receivedStatus = 0,
        content = content,
        hiltContent = null,
        objectName = "",
        receivedTime = now,
        sentTime = now,
        readTime = now,
        isContext = isContext
      )
    }
  }
}
