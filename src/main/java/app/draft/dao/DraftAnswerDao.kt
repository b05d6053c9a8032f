/*
 * Room DAO for per-user, per-conversation answer drafts, each row identified by the pair uid and
 * cid; all three calls return Rx types rather than running immediately.
 */
package app.draft.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import app.db.draft.DraftAnswer
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

/**
 * Conversation answer drafts of the `draft_answer_table` table; DraftAnswerDaoImpl is its
 * implementation.
 */
@Dao
interface DraftAnswerDao {

    /**
     * Emits every draft whose uid and cid both match, so a caller gets a list rather than one
     * draft.
     */
    @Query("SELECT * FROM draft_answer_table WHERE uid = :uid AND cid = :cid")
    fun getDrafts(uid: Int, cid: Int): Single<List<DraftAnswer>>

    /**
     * A conflicting row is replaced by the new draft instead of making the insert fail.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertDraft(draftAnswer: DraftAnswer): Completable

    @Update
    fun updateDraft(draftAnswer: DraftAnswer): Completable
}
