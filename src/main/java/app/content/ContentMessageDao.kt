package app.content

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import data.message.ContentMessage
import mn.b_2
import mn.x_2

@Dao
interface ContentMessageDao {
    /**
     * A row matches only when sid, content id and content type are all equal.
     */
    @Query("SELECT * FROM content_message WHERE sid = :sid AND content_id = :contentId AND content_type = :contentType")
    fun getContentMessage(sid: Int, contentId: Int, contentType: Int): x_2<ContentMessage?>

    /**
     * REPLACE deletes any row whose key clashes, then inserts this one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertContentMessage(contentMessage: ContentMessage): x_2<Long>

    @Update
    fun updateContentMessage(contentMessage: ContentMessage): b_2
}
