/*
 * Stores, pages through, updates and deletes AIChatMessage rows in the ai_chat_message table
 * behind the AiChatMessageDao interface, returning RxJava Single or Completable values whose SQL
 * runs only when subscribed. The constructor builds three statement adapters that share one fixed
 * 21-column order. The insert, update and delete wrappers pass an entity to one of them through
 * the matching ...On method, on a connection that RxRoom supplies inside a write transaction. The
 * two list queries run read-only: each binds its filters, resolves every column index once, then
 * turns each result row into a new AIChatMessage, keeping SQL NULL as null in the boxed fields.
 * getMessageList gives the newest page and getMoreMessageList continues below a given row id, both
 * at most 20 rows in descending id order.
 */
package app.chat.dao;

import androidx.annotation.NonNull;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.rxjava3.RxRoom;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

import chat.AIChatMessage;

/**
 * All four fields are final and set only in the constructor, so the adapters and their SQL never
 * change after construction and every call shares them.
 */
public final class AiChatMessageDaoImpl implements AiChatMessageDao {
    /**
     * Source of the connections for every operation; each Rx wrapper asks RxRoom to take a
     * connection from it per subscription rather than holding one open.
     */
    @NonNull
    public final RoomDatabase database;

    /**
     * Binds all 21 columns, id included, into an INSERT OR REPLACE, so an entity whose id already
     * exists overwrites that row instead of failing.
     */
    @NonNull
    public final EntityInsertAdapter<AIChatMessage> insertAdapter;

    /**
     * Binds only the id, so every other field of the entity passed to deleteMessage is ignored
     * when choosing the row to remove.
     */
    @NonNull
    public final EntityDeleteOrUpdateAdapter<AIChatMessage> deleteAdapter;

    /**
     * Binds 22 values: the 21 columns for the SET list, then the id again as the WHERE key.
     */
    @NonNull
    public final EntityDeleteOrUpdateAdapter<AIChatMessage> updateAdapter;

    /**
     * Builds the three adapters up front; each keeps its SQL string and its bind order together,
     * so changing the column list means editing the query text and the placeholder numbers in the
     * same adapter at once.
     */
    public AiChatMessageDaoImpl(@NonNull final RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new EntityInsertAdapter<AIChatMessage>() {
            @Override
            protected void bind(@NonNull final SQLiteStatement statement,
                                @NonNull final AIChatMessage entity) {
                // Placeholder numbers follow the column list in createQuery one to one, 1 being id
                // and 21 being has_context; each boxed field that is null is bound as SQL NULL
                // with bindNull instead of being converted.
                if (entity.getRowId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, entity.getRowId());
                }
                if (entity.getSid() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindText(2, entity.getSid());
                }
                if (entity.getSendUserId() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindText(3, entity.getSendUserId());
                }
                if (entity.getTargetUserId() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindText(4, entity.getTargetUserId());
                }
                // Bound with no null test, the same as conversation type, message type, direction,
                // sent status and received status at 7, 8, 10, 11 and 13, so this adapter never
                // writes NULL into those columns.
                statement.bindLong(5, entity.getMessageId());
                if (entity.getContextMessageId() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindLong(6, entity.getContextMessageId());
                }
                statement.bindLong(7, entity.getConversationType());
                statement.bindLong(8, entity.getMessageType());
                if (entity.getMessageScene() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindLong(9, entity.getMessageScene());
                }
                statement.bindLong(10, entity.getDirection());
                statement.bindLong(11, entity.getSentStatus());
                if (entity.getAnimatorStatus() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindLong(12, entity.getAnimatorStatus());
                }
                statement.bindLong(13, entity.getReceivedStatus());
                if (entity.getContent() == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindText(14, entity.getContent());
                }
                if (entity.getHiltContent() == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindText(15, entity.getHiltContent());
                }
                if (entity.getObjectName() == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindText(16, entity.getObjectName());
                }
                if (entity.getReceivedTime() == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindLong(17, entity.getReceivedTime());
                }
                if (entity.getSentTime() == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindLong(18, entity.getSentTime());
                }
                if (entity.getReadTime() == null) {
                    statement.bindNull(19);
                } else {
                    statement.bindLong(19, entity.getReadTime());
                }
                if (entity.isContext() == null) {
                    statement.bindNull(20);
                } else {
                    // is_context and has_context are written as integers through bindLong, and the
                    // list queries read them back as Integer, not as booleans.
                    statement.bindLong(20, entity.isContext());
                }
                if (entity.getHasContext() == null) {
                    statement.bindNull(21);
                } else {
                    statement.bindLong(21, entity.getHasContext());
                }
            }

            @NonNull
            @Override
            protected String createQuery() {
                // OR REPLACE settles a primary key or unique conflict by removing the clashing row
                // and inserting this one, so insertMessage also serves as an upsert keyed on id or
                // any other unique column the table declares.
                return "INSERT OR REPLACE INTO `ai_chat_message` (`id`,`sid`,`send_user_id`,`target_user_id`,`message_id`,`context_message_id`,`conversation_type`,`message_type`,`message_scene`,`direction`,`sent_status`,`animator_status`,`received_status`,`content`,`hilt_content`,`object_name`,`received_time`,`sent_time`,`read_time`,`is_context`,`has_context`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }
        };
        this.deleteAdapter = new EntityDeleteOrUpdateAdapter<AIChatMessage>() {
            @Override
            protected void bind(@NonNull final SQLiteStatement statement,
                                @NonNull final AIChatMessage entity) {
                // Only the id picks the row; with a null id the statement becomes WHERE id = NULL,
                // which matches no row in SQL, so the delete changes nothing and raises no error.
                if (entity.getRowId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, entity.getRowId());
                }
            }

            @NonNull
            @Override
            protected String createQuery() {
                return "DELETE FROM `ai_chat_message` WHERE `id` = ?";
            }
        };
        this.updateAdapter = new EntityDeleteOrUpdateAdapter<AIChatMessage>() {
            @Override
            protected void bind(@NonNull final SQLiteStatement statement,
                                @NonNull final AIChatMessage entity) {
                // Placeholders 1 to 21 use the same order and null handling as insertAdapter, so
                // both bind bodies must change together with their column lists.
                if (entity.getRowId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, entity.getRowId());
                }
                if (entity.getSid() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindText(2, entity.getSid());
                }
                if (entity.getSendUserId() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindText(3, entity.getSendUserId());
                }
                if (entity.getTargetUserId() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindText(4, entity.getTargetUserId());
                }
                statement.bindLong(5, entity.getMessageId());
                if (entity.getContextMessageId() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindLong(6, entity.getContextMessageId());
                }
                statement.bindLong(7, entity.getConversationType());
                statement.bindLong(8, entity.getMessageType());
                if (entity.getMessageScene() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindLong(9, entity.getMessageScene());
                }
                statement.bindLong(10, entity.getDirection());
                statement.bindLong(11, entity.getSentStatus());
                if (entity.getAnimatorStatus() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindLong(12, entity.getAnimatorStatus());
                }
                statement.bindLong(13, entity.getReceivedStatus());
                if (entity.getContent() == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindText(14, entity.getContent());
                }
                if (entity.getHiltContent() == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindText(15, entity.getHiltContent());
                }
                if (entity.getObjectName() == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindText(16, entity.getObjectName());
                }
                if (entity.getReceivedTime() == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindLong(17, entity.getReceivedTime());
                }
                if (entity.getSentTime() == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindLong(18, entity.getSentTime());
                }
                if (entity.getReadTime() == null) {
                    statement.bindNull(19);
                } else {
                    statement.bindLong(19, entity.getReadTime());
                }
                if (entity.isContext() == null) {
                    statement.bindNull(20);
                } else {
                    statement.bindLong(20, entity.isContext());
                }
                if (entity.getHasContext() == null) {
                    statement.bindNull(21);
                } else {
                    statement.bindLong(21, entity.getHasContext());
                }
                // key for the WHERE clause
                if (entity.getRowId() == null) {
                    // A null id here gives WHERE id = NULL, which matches no row, so the update
                    // changes zero rows without an error.
                    statement.bindNull(22);
                } else {
                    statement.bindLong(22, entity.getRowId());
                }
            }

            @NonNull
            @Override
            protected String createQuery() {
                // OR ABORT makes a constraint violation fail this statement and undo its changes,
                // which reaches the caller as an error on the Completable, unlike the insert,
                // which replaces the clashing row. id is set from the same value used in WHERE, so
                // it stays as it was.
                return "UPDATE OR ABORT `ai_chat_message` SET `id` = ?,`sid` = ?,`send_user_id` = ?,`target_user_id` = ?,`message_id` = ?,`context_message_id` = ?,`conversation_type` = ?,`message_type` = ?,`message_scene` = ?,`direction` = ?,`sent_status` = ?,`animator_status` = ?,`received_status` = ?,`content` = ?,`hilt_content` = ?,`object_name` = ?,`received_time` = ?,`sent_time` = ?,`read_time` = ?,`is_context` = ?,`has_context` = ? WHERE `id` = ?";
            }
        };
    }

    /**
     * Returns an empty list because every column maps straight to a String, Long or Integer, so no
     * type converter classes are needed.
     */
    @NonNull
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    /**
     * Nothing runs until subscription. Then insertMessageOn runs with readOnly false and
     * inTransaction true, and the Single emits the row id the insert produced; subscribing twice
     * inserts twice.
     */
    @Override
    public Single<Long> insertMessage(final AIChatMessage chatMessage) {
        return RxRoom.createSingle(database, false, true, __connection -> insertMessageOn(chatMessage, __connection));
    }

    /**
     * Loads the next older page: rows with the same sid and sender whose id is below the given
     * value, newest first, at most 20. Although named messageId, the value is compared with the id
     * column, not message_id, so the caller passes the id of the oldest row already shown. Example
     * with contiguous ids: after a first page of ids 100 down to 81, passing 81 yields 80 down to
     * 61, and an empty list means no older rows remain.
     */
    @Override
    public Single<List<AIChatMessage>> getMoreMessageList(final int sid, final int sendUserId,
                                                          final long messageId) {
        final String _sql = "SELECT * FROM ai_chat_message WHERE sid = ? AND send_user_id = ? AND id < ? ORDER BY ID DESC LIMIT 20";
        // Read-only and outside a transaction, since it only selects; the lambda runs afresh on
        // each subscription.
        return RxRoom.createSingle(database, true, false, __connection -> {
            // The finally block closes the statement, so it is released even when a bind, a column
            // lookup or a step throws.
            final SQLiteStatement _stmt = __connection.prepare(_sql);
            try {
                // _argIndex follows the order of the ? marks in _sql: sid first, sender second,
                // and the id limit last.
                int _argIndex = 1;
                _stmt.bindLong(_argIndex, sid);
                _argIndex = 2;
                _stmt.bindLong(_argIndex, sendUserId);
                _argIndex = 3;
                _stmt.bindLong(_argIndex, messageId);
                // Column indexes are resolved by name once before the loop; a column missing from
                // the SELECT * result throws here, before any row is read, rather than reading a
                // wrong slot for each row.
                final int _columnIndexOfRowId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
                final int _columnIndexOfSid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sid");
                final int _columnIndexOfSendUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "send_user_id");
                final int _columnIndexOfTargetUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "target_user_id");
                final int _columnIndexOfMessageId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "message_id");
                final int _columnIndexOfContextMessageId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "context_message_id");
                final int _columnIndexOfConversationType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "conversation_type");
                final int _columnIndexOfMessageType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "message_type");
                final int _columnIndexOfMessageScene = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "message_scene");
                final int _columnIndexOfDirection = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "direction");
                final int _columnIndexOfSentStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sent_status");
                final int _columnIndexOfAnimatorStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "animator_status");
                final int _columnIndexOfReceivedStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "received_status");
                final int _columnIndexOfContent = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "content");
                final int _columnIndexOfHiltContent = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "hilt_content");
                final int _columnIndexOfObjectName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "object_name");
                final int _columnIndexOfReceivedTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "received_time");
                final int _columnIndexOfSentTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sent_time");
                final int _columnIndexOfReadTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "read_time");
                final int _columnIndexOfIsContext = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_context");
                final int _columnIndexOfHasContext = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "has_context");
                final List<AIChatMessage> _result = new ArrayList<AIChatMessage>();
                // step advances one row per call and returns false after the last; with no match
                // the loop never runs and an empty list, not null, is returned.
                while (_stmt.step()) {
                    final AIChatMessage _item;
                    final Long _tmpRowId;
                    // Boxed fields test isNull first because a numeric read of a NULL column gives
                    // 0, which would turn a missing value into a real-looking zero.
                    if (_stmt.isNull(_columnIndexOfRowId)) {
                        _tmpRowId = null;
                    } else {
                        _tmpRowId = _stmt.getLong(_columnIndexOfRowId);
                    }
                    final String _tmpSid;
                    if (_stmt.isNull(_columnIndexOfSid)) {
                        _tmpSid = null;
                    } else {
                        _tmpSid = _stmt.getText(_columnIndexOfSid);
                    }
                    final String _tmpSendUserId;
                    if (_stmt.isNull(_columnIndexOfSendUserId)) {
                        _tmpSendUserId = null;
                    } else {
                        _tmpSendUserId = _stmt.getText(_columnIndexOfSendUserId);
                    }
                    final String _tmpTargetUserId;
                    if (_stmt.isNull(_columnIndexOfTargetUserId)) {
                        _tmpTargetUserId = null;
                    } else {
                        _tmpTargetUserId = _stmt.getText(_columnIndexOfTargetUserId);
                    }
                    final long _tmpMessageId;
                    // Read with no null test, matching the insert side, which never writes NULL
                    // here; all non-nullable fields are read this way.
                    _tmpMessageId = _stmt.getLong(_columnIndexOfMessageId);
                    final Long _tmpContextMessageId;
                    if (_stmt.isNull(_columnIndexOfContextMessageId)) {
                        _tmpContextMessageId = null;
                    } else {
                        _tmpContextMessageId = _stmt.getLong(_columnIndexOfContextMessageId);
                    }
                    final int _tmpConversationType;
                    // int fields are read as 64-bit values and narrowed, so a stored value outside
                    // int range keeps only its low 32 bits; for example 4294967297 becomes 1.
                    _tmpConversationType = (int) (_stmt.getLong(_columnIndexOfConversationType));
                    final int _tmpMessageType;
                    _tmpMessageType = (int) (_stmt.getLong(_columnIndexOfMessageType));
                    final Integer _tmpMessageScene;
                    if (_stmt.isNull(_columnIndexOfMessageScene)) {
                        _tmpMessageScene = null;
                    } else {
                        _tmpMessageScene = (int) (_stmt.getLong(_columnIndexOfMessageScene));
                    }
                    final int _tmpDirection;
                    _tmpDirection = (int) (_stmt.getLong(_columnIndexOfDirection));
                    final int _tmpSentStatus;
                    _tmpSentStatus = (int) (_stmt.getLong(_columnIndexOfSentStatus));
                    final Integer _tmpAnimatorStatus;
                    if (_stmt.isNull(_columnIndexOfAnimatorStatus)) {
                        _tmpAnimatorStatus = null;
                    } else {
                        _tmpAnimatorStatus = (int) (_stmt.getLong(_columnIndexOfAnimatorStatus));
                    }
                    final int _tmpReceivedStatus;
                    _tmpReceivedStatus = (int) (_stmt.getLong(_columnIndexOfReceivedStatus));
                    final String _tmpContent;
                    if (_stmt.isNull(_columnIndexOfContent)) {
                        _tmpContent = null;
                    } else {
                        _tmpContent = _stmt.getText(_columnIndexOfContent);
                    }
                    final String _tmpHiltContent;
                    if (_stmt.isNull(_columnIndexOfHiltContent)) {
                        _tmpHiltContent = null;
                    } else {
                        _tmpHiltContent = _stmt.getText(_columnIndexOfHiltContent);
                    }
                    final String _tmpObjectName;
                    if (_stmt.isNull(_columnIndexOfObjectName)) {
                        _tmpObjectName = null;
                    } else {
                        _tmpObjectName = _stmt.getText(_columnIndexOfObjectName);
                    }
                    final Long _tmpReceivedTime;
                    if (_stmt.isNull(_columnIndexOfReceivedTime)) {
                        _tmpReceivedTime = null;
                    } else {
                        _tmpReceivedTime = _stmt.getLong(_columnIndexOfReceivedTime);
                    }
                    final Long _tmpSentTime;
                    if (_stmt.isNull(_columnIndexOfSentTime)) {
                        _tmpSentTime = null;
                    } else {
                        _tmpSentTime = _stmt.getLong(_columnIndexOfSentTime);
                    }
                    final Long _tmpReadTime;
                    if (_stmt.isNull(_columnIndexOfReadTime)) {
                        _tmpReadTime = null;
                    } else {
                        _tmpReadTime = _stmt.getLong(_columnIndexOfReadTime);
                    }
                    final Integer _tmpIsContext;
                    if (_stmt.isNull(_columnIndexOfIsContext)) {
                        _tmpIsContext = null;
                    } else {
                        _tmpIsContext = (int) (_stmt.getLong(_columnIndexOfIsContext));
                    }
                    final Integer _tmpHasContext;
                    if (_stmt.isNull(_columnIndexOfHasContext)) {
                        _tmpHasContext = null;
                    } else {
                        _tmpHasContext = (int) (_stmt.getLong(_columnIndexOfHasContext));
                    }
                    // Constructor arguments follow the same 21-column order as the adapters'
                    // column lists; a reordering in AIChatMessage must be mirrored here and in
                    // getMessageList.
                    _item = new AIChatMessage(_tmpRowId, _tmpSid, _tmpSendUserId, _tmpTargetUserId, _tmpMessageId, _tmpContextMessageId, _tmpConversationType, _tmpMessageType, _tmpMessageScene, _tmpDirection, _tmpSentStatus, _tmpAnimatorStatus, _tmpReceivedStatus, _tmpContent, _tmpHiltContent, _tmpObjectName, _tmpReceivedTime, _tmpSentTime, _tmpReadTime, _tmpIsContext, _tmpHasContext);
                    _result.add(_item);
                }
                // The query has already ordered rows by descending id, so the list is returned as
                // built, newest first.
                return _result;
            } finally {
                _stmt.close();
            }
        });
    }

    @Override
    public Completable updateMessage(final AIChatMessage chatMessage) {
        // Runs updateMessageOn in a write transaction on subscription; the adapter's count of
        // changed rows is dropped, so completing does not mean any row matched.
        return RxRoom.createCompletable(database, false, true, __connection -> updateMessageOn(chatMessage, __connection));
    }

    @Override
    public Completable deleteMessage(final AIChatMessage chatMessage) {
        // Runs deleteMessageOn in a write transaction on subscription; like the update, it
        // completes normally even when no row had the entity's id.
        return RxRoom.createCompletable(database, false, true, __connection -> deleteMessageOn(chatMessage, __connection));
    }

    /**
     * Loads up to 20 of the newest rows for the given sid and sender. This is the first page,
     * before getMoreMessageList is used for older rows.
     */
    @Override
    public Single<List<AIChatMessage>> getMessageList(final int sid, final int sendUserId) {
        // This query uses the same ordering and limit as getMoreMessageList, so its last row gives
        // the starting `id` for the next older page.
        final String _sql = "SELECT * FROM ai_chat_message WHERE sid = ? AND send_user_id = ? ORDER BY ID DESC LIMIT 20";
        // Read-only and outside a transaction, like getMoreMessageList, with the same statement
        // lifetime handled in finally.
        return RxRoom.createSingle(database, true, false, __connection -> {
            final SQLiteStatement _stmt = __connection.prepare(_sql);
            try {
                int _argIndex = 1;
                _stmt.bindLong(_argIndex, sid);
                _argIndex = 2;
                _stmt.bindLong(_argIndex, sendUserId);
                // Column lookup and row mapping below repeat those in getMoreMessageList line for
                // line, so a change to the table or to AIChatMessage must be made in both copies.
                final int _columnIndexOfRowId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
                final int _columnIndexOfSid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sid");
                final int _columnIndexOfSendUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "send_user_id");
                final int _columnIndexOfTargetUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "target_user_id");
                final int _columnIndexOfMessageId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "message_id");
                final int _columnIndexOfContextMessageId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "context_message_id");
                final int _columnIndexOfConversationType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "conversation_type");
                final int _columnIndexOfMessageType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "message_type");
                final int _columnIndexOfMessageScene = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "message_scene");
                final int _columnIndexOfDirection = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "direction");
                final int _columnIndexOfSentStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sent_status");
                final int _columnIndexOfAnimatorStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "animator_status");
                final int _columnIndexOfReceivedStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "received_status");
                final int _columnIndexOfContent = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "content");
                final int _columnIndexOfHiltContent = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "hilt_content");
                final int _columnIndexOfObjectName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "object_name");
                final int _columnIndexOfReceivedTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "received_time");
                final int _columnIndexOfSentTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sent_time");
                final int _columnIndexOfReadTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "read_time");
                final int _columnIndexOfIsContext = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_context");
                final int _columnIndexOfHasContext = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "has_context");
                final List<AIChatMessage> _result = new ArrayList<AIChatMessage>();
                // An empty result yields an empty list, which tells the caller there is nothing to
                // page from.
                while (_stmt.step()) {
                    final AIChatMessage _item;
                    final Long _tmpRowId;
                    if (_stmt.isNull(_columnIndexOfRowId)) {
                        _tmpRowId = null;
                    } else {
                        _tmpRowId = _stmt.getLong(_columnIndexOfRowId);
                    }
                    final String _tmpSid;
                    if (_stmt.isNull(_columnIndexOfSid)) {
                        _tmpSid = null;
                    } else {
                        _tmpSid = _stmt.getText(_columnIndexOfSid);
                    }
                    final String _tmpSendUserId;
                    if (_stmt.isNull(_columnIndexOfSendUserId)) {
                        _tmpSendUserId = null;
                    } else {
                        _tmpSendUserId = _stmt.getText(_columnIndexOfSendUserId);
                    }
                    final String _tmpTargetUserId;
                    if (_stmt.isNull(_columnIndexOfTargetUserId)) {
                        _tmpTargetUserId = null;
                    } else {
                        _tmpTargetUserId = _stmt.getText(_columnIndexOfTargetUserId);
                    }
                    final long _tmpMessageId;
                    _tmpMessageId = _stmt.getLong(_columnIndexOfMessageId);
                    final Long _tmpContextMessageId;
                    if (_stmt.isNull(_columnIndexOfContextMessageId)) {
                        _tmpContextMessageId = null;
                    } else {
                        _tmpContextMessageId = _stmt.getLong(_columnIndexOfContextMessageId);
                    }
                    final int _tmpConversationType;
                    _tmpConversationType = (int) (_stmt.getLong(_columnIndexOfConversationType));
                    final int _tmpMessageType;
                    _tmpMessageType = (int) (_stmt.getLong(_columnIndexOfMessageType));
                    final Integer _tmpMessageScene;
                    if (_stmt.isNull(_columnIndexOfMessageScene)) {
                        _tmpMessageScene = null;
                    } else {
                        _tmpMessageScene = (int) (_stmt.getLong(_columnIndexOfMessageScene));
                    }
                    final int _tmpDirection;
                    _tmpDirection = (int) (_stmt.getLong(_columnIndexOfDirection));
                    final int _tmpSentStatus;
                    _tmpSentStatus = (int) (_stmt.getLong(_columnIndexOfSentStatus));
                    final Integer _tmpAnimatorStatus;
                    if (_stmt.isNull(_columnIndexOfAnimatorStatus)) {
                        _tmpAnimatorStatus = null;
                    } else {
                        _tmpAnimatorStatus = (int) (_stmt.getLong(_columnIndexOfAnimatorStatus));
                    }
                    final int _tmpReceivedStatus;
                    _tmpReceivedStatus = (int) (_stmt.getLong(_columnIndexOfReceivedStatus));
                    final String _tmpContent;
                    if (_stmt.isNull(_columnIndexOfContent)) {
                        _tmpContent = null;
                    } else {
                        _tmpContent = _stmt.getText(_columnIndexOfContent);
                    }
                    final String _tmpHiltContent;
                    if (_stmt.isNull(_columnIndexOfHiltContent)) {
                        _tmpHiltContent = null;
                    } else {
                        _tmpHiltContent = _stmt.getText(_columnIndexOfHiltContent);
                    }
                    final String _tmpObjectName;
                    if (_stmt.isNull(_columnIndexOfObjectName)) {
                        _tmpObjectName = null;
                    } else {
                        _tmpObjectName = _stmt.getText(_columnIndexOfObjectName);
                    }
                    final Long _tmpReceivedTime;
                    if (_stmt.isNull(_columnIndexOfReceivedTime)) {
                        _tmpReceivedTime = null;
                    } else {
                        _tmpReceivedTime = _stmt.getLong(_columnIndexOfReceivedTime);
                    }
                    final Long _tmpSentTime;
                    if (_stmt.isNull(_columnIndexOfSentTime)) {
                        _tmpSentTime = null;
                    } else {
                        _tmpSentTime = _stmt.getLong(_columnIndexOfSentTime);
                    }
                    final Long _tmpReadTime;
                    if (_stmt.isNull(_columnIndexOfReadTime)) {
                        _tmpReadTime = null;
                    } else {
                        _tmpReadTime = _stmt.getLong(_columnIndexOfReadTime);
                    }
                    final Integer _tmpIsContext;
                    if (_stmt.isNull(_columnIndexOfIsContext)) {
                        _tmpIsContext = null;
                    } else {
                        _tmpIsContext = (int) (_stmt.getLong(_columnIndexOfIsContext));
                    }
                    final Integer _tmpHasContext;
                    if (_stmt.isNull(_columnIndexOfHasContext)) {
                        _tmpHasContext = null;
                    } else {
                        _tmpHasContext = (int) (_stmt.getLong(_columnIndexOfHasContext));
                    }
                    _item = new AIChatMessage(_tmpRowId, _tmpSid, _tmpSendUserId, _tmpTargetUserId, _tmpMessageId, _tmpContextMessageId, _tmpConversationType, _tmpMessageType, _tmpMessageScene, _tmpDirection, _tmpSentStatus, _tmpAnimatorStatus, _tmpReceivedStatus, _tmpContent, _tmpHiltContent, _tmpObjectName, _tmpReceivedTime, _tmpSentTime, _tmpReadTime, _tmpIsContext, _tmpHasContext);
                    _result.add(_item);
                }
                // The last element is the oldest row of this page, and its id is what
                // getMoreMessageList expects next.
                return _result;
            } finally {
                _stmt.close();
            }
        });
    }

    /**
     * Removes every row matching both sid and sender in one statement inside a write transaction;
     * when nothing matches it still completes normally.
     */
    @Override
    public Completable deleteAllMessages(final int sid, final int sendUserId) {
        final String _sql = "DELETE FROM ai_chat_message  WHERE sid = ? AND send_user_id = ?";
        return RxRoom.createCompletable(database, false, true, __connection -> {
            final SQLiteStatement _stmt = __connection.prepare(_sql);
            try {
                int _argIndex = 1;
                _stmt.bindLong(_argIndex, sid);
                _argIndex = 2;
                _stmt.bindLong(_argIndex, sendUserId);
                // One step executes the DELETE; the statement yields no rows, so its boolean
                // result is not checked, and Unit.INSTANCE fills the return value the connection
                // block requires.
                _stmt.step();
                return Unit.INSTANCE;
            } finally {
                _stmt.close();
            }
        });
    }

    /**
     * Deletes on the caller's connection, matching by id only; deleteMessage calls it inside its
     * transaction, and code already holding a connection can call it directly to join a larger
     * unit of work.
     */
    public final Unit deleteMessageOn(final AIChatMessage chatMessage,
                                      final SQLiteConnection _connection) {
        deleteAdapter.handle(_connection, chatMessage);
        return Unit.INSTANCE;
    }

    /**
     * Returns the row id SQLite reports for the row just written by INSERT OR REPLACE, which
     * insertMessage then emits.
     */
    public final Long insertMessageOn(final AIChatMessage chatMessage,
                                      final SQLiteConnection _connection) {
        return insertAdapter.insertAndReturnId(_connection, chatMessage);
    }

    /**
     * Runs the UPDATE on the given connection and discards how many rows changed, returning Unit
     * so it fits the completable's connection block.
     */
    public final Unit updateMessageOn(final AIChatMessage chatMessage,
                                      final SQLiteConnection _connection) {
        updateAdapter.handle(_connection, chatMessage);
        return Unit.INSTANCE;
    }
}
