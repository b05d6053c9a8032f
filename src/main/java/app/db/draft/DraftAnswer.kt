/*
 * Room row storing editable draft content, keyed by the uid and cid pair.
 */
package app.db.draft

import androidx.room.Entity

@Entity(tableName = "draft_answer_table", primaryKeys = ["uid", "cid"])
data class DraftAnswer(
    val uid: Int,
    val cid: Int,
    var content: String
)
