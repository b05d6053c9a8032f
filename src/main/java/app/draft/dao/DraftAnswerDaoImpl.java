/*
 * Reads and writes answer drafts in draft_answer_table through Room's Rx helpers. Each DAO method
 * wraps its SQL work in a lambda handed to RxRoom, which takes a connection from __db and yields a
 * Single or Completable. The insert and update statements live in two adapters built once in the
 * constructor and shared by every call, while the select is prepared anew per call.
 */
package app.draft.dao;

import androidx.annotation.NonNull;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.rxjava3.RxRoom;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.db.draft.DraftAnswer;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

import kotlin.Unit;

/**
 * Implementation of DraftAnswerDao for the `draft_answer_table` table, in the form of the other
 * Room implementations here (ContentMessageDaoImpl, AiChatMessageDaoImpl).
 */
public final class DraftAnswerDaoImpl implements DraftAnswerDao {

  public final RoomDatabase __db;

  public final EntityInsertAdapter<DraftAnswer> __insertAdapterOfDraftAnswer;

  public final EntityDeleteOrUpdateAdapter<DraftAnswer> __updateAdapterOfDraftAnswer;

  public DraftAnswerDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // Binds uid, cid and content to the three placeholders in that order; OR REPLACE lets a row
    // that clashes on a key be overwritten rather than abort the insert.
    this.__insertAdapterOfDraftAnswer = new EntityInsertAdapter<DraftAnswer>() {
      @NonNull
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `draft_answer_table` (`uid`,`cid`,`content`) VALUES (?,?,?)";
      }

      @Override
      public void bind(@NonNull final SQLiteStatement statement,
          @NonNull final DraftAnswer entity) {
        statement.bindLong(1, entity.getUid());
        statement.bindLong(2, entity.getCid());
        statement.bindText(3, entity.getContent());
      }
    };
    this.__updateAdapterOfDraftAnswer = new EntityDeleteOrUpdateAdapter<DraftAnswer>() {
      @NonNull
      @Override
      public String createQuery() {
        // The row is found by the entity's own uid and cid, so in effect only content changes;
        // when no row matches, nothing is written.
        return "UPDATE OR ABORT `draft_answer_table` SET `uid` = ?,`cid` = ?,`content` = ? WHERE `uid` = ? AND `cid` = ?";
      }

      @Override
      public void bind(@NonNull final SQLiteStatement statement,
          @NonNull final DraftAnswer entity) {
        statement.bindLong(1, entity.getUid());
        statement.bindLong(2, entity.getCid());
        statement.bindText(3, entity.getContent());
        // Parameters 4 and 5 fill the WHERE clause; a draft (7, 3, "hi") rewrites the row with uid
        // 7 and cid 3.
        statement.bindLong(4, entity.getUid());
        statement.bindLong(5, entity.getCid());
      }
    };
  }

  @Override
  public Single<List<DraftAnswer>> getDrafts(final int uid, final int cid) {
    final String _sql = "SELECT * FROM draft_answer_table WHERE uid = ? AND cid = ?";
    return RxRoom.createSingle(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _stmt.bindLong(1, uid);
        _stmt.bindLong(2, cid);
        // Column positions are looked up by name once before stepping, and a missing column throws
        // instead of reading a wrong index.
        final int _columnIndexOfUid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "uid");
        final int _columnIndexOfCid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "cid");
        final int _columnIndexOfContent = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "content");
        final List<DraftAnswer> _result = new ArrayList<DraftAnswer>();
        while (_stmt.step()) {
          // SQLite hands integers back as long, so each id is cast down to int to fit the entity.
          final int _tmpUid = (int) (_stmt.getLong(_columnIndexOfUid));
          final int _tmpCid = (int) (_stmt.getLong(_columnIndexOfCid));
          final String _tmpContent = _stmt.getText(_columnIndexOfContent);
          _result.add(new DraftAnswer(_tmpUid, _tmpCid, _tmpContent));
        }
        // With no matching rows the loop never runs and the Single emits an empty list, not an
        // error.
        return _result;
      } finally {
        // Closing in finally releases the statement whether the read finishes or throws.
        _stmt.close();
      }
    });
  }

  @Override
  public Completable insertDraft(final DraftAnswer draftAnswer) {
    return RxRoom.createCompletable(__db, false, true, (_connection) -> {
      __insertAdapterOfDraftAnswer.insert(_connection, draftAnswer);
      // The lambda must return a value, so it returns Unit after the insert; the Completable then
      // completes.
      return Unit.INSTANCE;
    });
  }

  @Override
  public Completable updateDraft(final DraftAnswer draftAnswer) {
    return RxRoom.createCompletable(__db, false, true, (_connection) -> {
      __updateAdapterOfDraftAnswer.handle(_connection, draftAnswer);
      return Unit.INSTANCE;
    });
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Only int and text columns are used, so no type converters are needed.
    return Collections.emptyList();
  }
}
