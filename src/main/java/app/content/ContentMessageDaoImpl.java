/*
 * Maps ContentMessage objects to rows of the content_message table and back through Room. The
 * constructor builds three statement adapters over the shared RoomDatabase, each pairing a SQL
 * string with a bind step that writes the entity's fields in column order. The public methods wrap
 * their work in RxJava Single or Completable sources from RxRoom, so no SQL runs until something
 * subscribes, and each run gets its connection from the same database.
 */
package app.content;

import androidx.annotation.NonNull;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.rxjava3.RxRoom;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import java.util.Collections;
import java.util.List;

import data.message.ContentMessage;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

import kotlin.Unit;

@SuppressWarnings("unchecked")
public final class ContentMessageDaoImpl implements ContentMessageDao {

  /**
   * Database that supplies the connection for every adapter and query below.
   */
  public final RoomDatabase __db;

  public final EntityInsertAdapter<ContentMessage> __insertAdapterOfContentMessage;

  public final EntityDeleteOrUpdateAdapter<ContentMessage> __deleteAdapterOfContentMessage;

  public final EntityDeleteOrUpdateAdapter<ContentMessage> __updateAdapterOfContentMessage;

  public ContentMessageDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // Each nullable field is bound as SQL NULL or as its value; parameter positions 1 to 5 follow
    // the column list in the query, so reordering one means reordering the other.
    this.__insertAdapterOfContentMessage = new EntityInsertAdapter<ContentMessage>() {
      @NonNull
      @Override
      public String createQuery() {
        // OR REPLACE removes any existing row that conflicts on a unique key, such as the same id,
        // before inserting, so inserting one entity twice leaves a single row.
        return "INSERT OR REPLACE INTO `content_message` (`id`,`sid`,`content_id`,`content_type`,`is_public`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SQLiteStatement statement,
          @NonNull final ContentMessage entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        if (entity.getSid() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getSid());
        }
        if (entity.getContentId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity.getContentId());
        }
        if (entity.getContentType() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, entity.getContentType());
        }
        if (entity.isPublic() == null) {
          statement.bindNull(5);
        } else {
          // The Integer flag is widened to long for binding and narrowed back to Integer when
          // read.
          statement.bindLong(5, entity.isPublic());
        }
      }
    };
    // Binds only the id; a null id binds NULL, and id = NULL matches no row in SQL, so nothing is
    // deleted.
    this.__deleteAdapterOfContentMessage = new EntityDeleteOrUpdateAdapter<ContentMessage>() {
      @NonNull
      @Override
      public String createQuery() {
        return "DELETE FROM `content_message` WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SQLiteStatement statement,
          @NonNull final ContentMessage entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
      }
    };
    this.__updateAdapterOfContentMessage = new EntityDeleteOrUpdateAdapter<ContentMessage>() {
      @NonNull
      @Override
      public String createQuery() {
        // OR ABORT stops just this statement on a constraint conflict and makes it fail.
        return "UPDATE OR ABORT `content_message` SET `id` = ?,`sid` = ?,`content_id` = ?,`content_type` = ?,`is_public` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SQLiteStatement statement,
          @NonNull final ContentMessage entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        if (entity.getSid() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getSid());
        }
        if (entity.getContentId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity.getContentId());
        }
        if (entity.getContentType() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, entity.getContentType());
        }
        if (entity.isPublic() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, entity.isPublic());
        }
        // Parameter 6 repeats the id for the WHERE clause, so the row is found by its own id; with
        // a null id no row matches and nothing changes.
        if (entity.getId() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, entity.getId());
        }
      }
    };
  }

  @Override
  public Single<ContentMessage> getContentMessage(final int sid, final int contentId,
      final int contentType) {
    final String _sql = "SELECT * FROM content_message WHERE sid = ? AND content_id = ? AND content_type = ?";
    // Runs read-only and outside a transaction; the statement is prepared and bound only when the
    // Single is subscribed.
    return RxRoom.createSingle(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // The three filters are bound as integers in the order of the placeholders.
        _stmt.bindLong(_argIndex, sid);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, contentId);
        _argIndex = 3;
        _stmt.bindLong(_argIndex, contentType);
        // Looking columns up by name keeps the mapping independent of column order in SELECT *; a
        // missing column throws.
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfSid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sid");
        final int _columnIndexOfContentId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "content_id");
        final int _columnIndexOfContentType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "content_type");
        final int _columnIndexOfIsPublic = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_public");
        final ContentMessage _result;
        // Only the first matching row is read; further rows are ignored, and when none matches the
        // result stays null.
        if (_stmt.step()) {
          final Long _tmpId;
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _stmt.getLong(_columnIndexOfId);
          }
          final String _tmpSid;
          if (_stmt.isNull(_columnIndexOfSid)) {
            _tmpSid = null;
          } else {
            _tmpSid = _stmt.getText(_columnIndexOfSid);
          }
          final Integer _tmpContentId;
          if (_stmt.isNull(_columnIndexOfContentId)) {
            _tmpContentId = null;
          } else {
            // The cast keeps the low 32 bits, so a stored 4294967297 would come back as 1.
            _tmpContentId = (int) (_stmt.getLong(_columnIndexOfContentId));
          }
          final Integer _tmpContentType;
          if (_stmt.isNull(_columnIndexOfContentType)) {
            _tmpContentType = null;
          } else {
            _tmpContentType = (int) (_stmt.getLong(_columnIndexOfContentType));
          }
          final Integer _tmpIsPublic;
          if (_stmt.isNull(_columnIndexOfIsPublic)) {
            _tmpIsPublic = null;
          } else {
            _tmpIsPublic = (int) (_stmt.getLong(_columnIndexOfIsPublic));
          }
          _result = new ContentMessage(_tmpId,_tmpSid,_tmpContentId,_tmpContentType,_tmpIsPublic);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        // Closing in finally releases the statement even when binding or reading throws.
        _stmt.close();
      }
    });
  }

  @Override
  public Single<Long> insert(final ContentMessage track) {
    // Writes inside a transaction and yields the row id produced by the insert.
    return RxRoom.createSingle(__db, false, true, (_connection) -> {
      return __insertAdapterOfContentMessage.insertAndReturnId(_connection, track);
    });
  }

  @Override
  public Completable update(final ContentMessage track) {
    return RxRoom.createCompletable(__db, false, true, (_connection) -> {
      // handle runs the UPDATE for this one entity; the lambda returns Unit to fit the Kotlin
      // function type RxRoom expects.
      __updateAdapterOfContentMessage.handle(_connection, track);
      return Unit.INSTANCE;
    });
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed because every column maps to a Long, String or Integer.
    return Collections.emptyList();
  }
}
