/*
 * Declares the Room queries for stored AI chat messages, and nothing runs until the returned
 * Single or Completable is subscribed. Both list reads return at most 20 rows, newest id first, so
 * paging continues from the smallest id already loaded.
 */
package app.chat.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import chat.AIChatMessage
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

/**
 * AI chat messages of the `ai_chat_message` table; AiChatMessageDaoImpl is its generated implementation.
 */
@Dao
interface AiChatMessageDao {

    /**
     * A row that clashes on a unique key, such as the same id, is replaced; the Single emits the
     * written row id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertMessage(chatMessage: AIChatMessage): Single<Long>

    /**
     * The first argument is compared with sid and the second with send_user_id, while rowId is
     * compared with id, not message_id.
     */
    @Query("SELECT * FROM ai_chat_message WHERE sid = :sendUserId AND send_user_id = :targetUserId AND id < :rowId ORDER BY ID DESC LIMIT 20")
    fun getMoreMessageList(sendUserId: Int, targetUserId: Int, rowId: Long): Single<List<AIChatMessage>>

    @Update
    fun updateMessage(chatMessage: AIChatMessage): Completable

    @Delete
    fun deleteMessage(chatMessage: AIChatMessage): Completable

    @Query("SELECT * FROM ai_chat_message WHERE sid = :sendUserId AND send_user_id = :targetUserId ORDER BY ID DESC LIMIT 20")
    fun getMessageList(sendUserId: Int, targetUserId: Int): Single<List<AIChatMessage>>

    /**
     * Completes normally even when no row matches the pair.
     */
    @Query("DELETE FROM ai_chat_message  WHERE sid = :sendUserId AND send_user_id = :targetUserId")
    fun deleteAllMessages(sendUserId: Int, targetUserId: Int): Completable
}
