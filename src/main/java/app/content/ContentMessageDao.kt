/*
 * Room access to content_message rows: a lookup by sid, content id and type, plus insert and
 * update, all returned as Rx types.
 */
package app.content

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import data.message.ContentMessage
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

@Dao
interface ContentMessageDao {
    /**
     * Room's Single errors with EmptyResultSetException when no row matches.
     */
    @Query("SELECT * FROM content_message WHERE sid = :sid AND content_id = :contentId AND content_type = :contentType")
    fun getContentMessage(sid: Int, contentId: Int, contentType: Int): Single<ContentMessage>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(contentMessage: ContentMessage): Single<Long>

    @Update
    fun update(contentMessage: ContentMessage): Completable
}
