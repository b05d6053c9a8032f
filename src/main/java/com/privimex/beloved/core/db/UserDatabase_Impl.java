/*
 * Room's implementation of UserDatabase over three tables: draft_answer_table, ai_chat_message and
 * content_message. On open, Room uses createOpenDelegate: a new file runs createAllTables, an
 * existing one is checked by onValidateSchema, and onOpen attaches the tracker that
 * createInvalidationTracker built. Each DAO getter builds its implementation lazily, once per
 * database object, under a lock on this. The three table names recur in clearAllTables, the
 * tracker, create, drop and validation, and must be changed together when a table is added or
 * renamed.
 */
package com.privimex.beloved.core.db;

import androidx.annotation.NonNull;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenDelegate;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.draft.dao.DraftAnswerDao;
import app.draft.dao.DraftAnswerDaoImpl;
import app.chat.dao.AiChatMessageDao;
import app.chat.dao.AiChatMessageDaoImpl;
import app.content.ContentMessageDao;
import app.content.ContentMessageDaoImpl;

@SuppressWarnings({"unchecked", "deprecation"})
public final class UserDatabase_Impl extends UserDatabase {
  // Each DAO field stays null until its getter first runs; volatile lets the unlocked read in the
  // getter see an instance that was written under the lock.
  public volatile AiChatMessageDao aiChatMessageDao;

  public volatile ContentMessageDao contentMessageDao;

  public volatile DraftAnswerDao draftAnswerDao;

  @Override
  public void clearAllTables() {
    // Deletes rows from the same three tables that the tracker watches; the room_master_table row
    // is left in place.
    super.performClear(false, "draft_answer_table", "ai_chat_message", "content_message");
  }

  @Override
  public @NonNull InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because there are no FTS shadow tables and no views, so the tracker
    // watches only the three named tables.
    final HashMap<String, String> shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, shadowTablesMap, _viewTables, "draft_answer_table", "ai_chat_message", "content_message");
  }

  @Override
  public @NonNull RoomOpenDelegate createOpenDelegate() {
    // Schema version 3; the first hash is also written into room_master_table by createAllTables,
    // and the two copies must stay identical for Room to accept the stored schema.
    final RoomOpenDelegate _openDelegate = new RoomOpenDelegate(3, "5c6d943d012c0aa771e9342c0cad890b", "13ff1d55e9f9334bde61ac64da81e5c1") {
      @Override
      public void createAllTables(@NonNull SQLiteConnection connection) {
        // The composite key allows one row per (uid, cid) pair, so a second insert for the same
        // pair conflicts with the first.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `draft_answer_table` (`uid` INTEGER NOT NULL, `cid` INTEGER NOT NULL, `content` TEXT NOT NULL, PRIMARY KEY(`uid`, `cid`))");
        // id is a nullable INTEGER PRIMARY KEY AUTOINCREMENT, so inserting a null id makes SQLite
        // assign the next row id.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `ai_chat_message` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `sid` TEXT NOT NULL, `send_user_id` TEXT NOT NULL, `target_user_id` TEXT, `message_id` INTEGER NOT NULL, `context_message_id` INTEGER, `conversation_type` INTEGER NOT NULL, `message_type` INTEGER NOT NULL, `message_scene` INTEGER, `direction` INTEGER NOT NULL, `sent_status` INTEGER NOT NULL, `animator_status` INTEGER, `received_status` INTEGER NOT NULL, `content` TEXT NOT NULL, `hilt_content` TEXT, `object_name` TEXT, `received_time` INTEGER, `sent_time` INTEGER, `read_time` INTEGER, `is_context` INTEGER, `has_context` INTEGER)");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `content_message` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `sid` TEXT, `content_id` INTEGER, `content_type` INTEGER, `is_public` INTEGER)");
        // Room's bookkeeping table; INSERT OR REPLACE on the fixed id 42 means a rerun overwrites
        // the single row instead of adding another.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5c6d943d012c0aa771e9342c0cad890b')");
      }

      @Override
      public void dropAllTables(@NonNull SQLiteConnection connection) {
        // room_master_table is not dropped here, only the three entity tables.
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `draft_answer_table`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `ai_chat_message`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `content_message`");
      }

      @Override
      public void onCreate(@NonNull SQLiteConnection connection) {
      }

      @Override
      public void onOpen(@NonNull SQLiteConnection connection) {
        // Without this call, writes on this connection would not reach the tracker's observers.
        UserDatabase_Impl.this.internalInitInvalidationTracker(connection);
      }

      @Override
      public void onPreMigrate(@NonNull SQLiteConnection connection) {
        // Room's standard pre-migration step; this schema declares no FTS tables, so it finds
        // nothing of its own to drop.
        DBUtil.dropFtsSyncTriggers(connection);
      }

      @Override
      public void onPostMigrate(@NonNull SQLiteConnection connection) {
      }

      // Tables are checked in order and the first mismatch returns at once with the expected and
      // found schemas, so any later tables go unchecked.
      @Override
      public @NonNull RoomOpenDelegate.ValidationResult onValidateSchema(
          @NonNull SQLiteConnection connection) {
        final Map<String, TableInfo.Column> _columnsDraftAnswerTable = new HashMap<String, TableInfo.Column>(3);
        // Arguments are name, type, notNull, primary-key position, default and origin; uid at 1
        // and cid at 2 mirror PRIMARY KEY(`uid`, `cid`), and 0 marks content as outside the key.
        _columnsDraftAnswerTable.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDraftAnswerTable.put("cid", new TableInfo.Column("cid", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDraftAnswerTable.put("content", new TableInfo.Column("content", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysDraftAnswerTable = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesDraftAnswerTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDraftAnswerTable = new TableInfo("draft_answer_table", _columnsDraftAnswerTable, _foreignKeysDraftAnswerTable, _indicesDraftAnswerTable);
        // TableInfo.read takes the live schema from the connection, and equals compares columns,
        // foreign keys and indices, so any drift from the CREATE statement fails validation.
        final TableInfo _existingDraftAnswerTable = TableInfo.read(connection, "draft_answer_table");
        if (!_infoDraftAnswerTable.equals(_existingDraftAnswerTable)) {
          return new RoomOpenDelegate.ValidationResult(false, "draft_answer_table(com.privimex.beloved.core.db.bean.DraftAnswer).\n"
                  + " Expected:\n" + _infoDraftAnswerTable + "\n"
                  + " Found:\n" + _existingDraftAnswerTable);
        }
        // Capacity 21 matches the 21 columns in the CREATE statement; each notNull flag here must
        // match that statement, for example target_user_id has no NOT NULL there and so is false
        // here.
        final Map<String, TableInfo.Column> _columnsAiChatMessage = new HashMap<String, TableInfo.Column>(21);
        // notNull is false because the CREATE statement gives id no NOT NULL even though it is the
        // key.
        _columnsAiChatMessage.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAiChatMessage.put("sid", new TableInfo.Column("sid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAiChatMessage.put("send_user_id", new TableInfo.Column("send_user_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAiChatMessage.put("target_user_id", new TableInfo.Column("target_user_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAiChatMessage.put("message_id", new TableInfo.Column("message_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAiChatMessage.put("context_message_id", new TableInfo.Column("context_message_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAiChatMessage.put("conversation_type", new TableInfo.Column("conversation_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAiChatMessage.put("message_type", new TableInfo.Column("message_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAiChatMessage.put("message_scene", new TableInfo.Column("message_scene", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAiChatMessage.put("direction", new TableInfo.Column("direction", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAiChatMessage.put("sent_status", new TableInfo.Column("sent_status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAiChatMessage.put("animator_status", new TableInfo.Column("animator_status", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAiChatMessage.put("received_status", new TableInfo.Column("received_status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAiChatMessage.put("content", new TableInfo.Column("content", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAiChatMessage.put("hilt_content", new TableInfo.Column("hilt_content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAiChatMessage.put("object_name", new TableInfo.Column("object_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAiChatMessage.put("received_time", new TableInfo.Column("received_time", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAiChatMessage.put("sent_time", new TableInfo.Column("sent_time", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAiChatMessage.put("read_time", new TableInfo.Column("read_time", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAiChatMessage.put("is_context", new TableInfo.Column("is_context", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAiChatMessage.put("has_context", new TableInfo.Column("has_context", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysAiChatMessage = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesAiChatMessage = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAiChatMessage = new TableInfo("ai_chat_message", _columnsAiChatMessage, _foreignKeysAiChatMessage, _indicesAiChatMessage);
        final TableInfo _existingAiChatMessage = TableInfo.read(connection, "ai_chat_message");
        if (!_infoAiChatMessage.equals(_existingAiChatMessage)) {
          return new RoomOpenDelegate.ValidationResult(false, "ai_chat_message(com.privimex.beloved.core.db.bean.ai.AIChatMessage).\n"
                  + " Expected:\n" + _infoAiChatMessage + "\n"
                  + " Found:\n" + _existingAiChatMessage);
        }
        // Every column here, id included, is nullable in the CREATE statement, so every notNull
        // flag is false.
        final Map<String, TableInfo.Column> _columnsContentMessage = new HashMap<String, TableInfo.Column>(5);
        _columnsContentMessage.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentMessage.put("sid", new TableInfo.Column("sid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentMessage.put("content_id", new TableInfo.Column("content_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentMessage.put("content_type", new TableInfo.Column("content_type", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentMessage.put("is_public", new TableInfo.Column("is_public", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysContentMessage = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesContentMessage = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoContentMessage = new TableInfo("content_message", _columnsContentMessage, _foreignKeysContentMessage, _indicesContentMessage);
        final TableInfo _existingContentMessage = TableInfo.read(connection, "content_message");
        if (!_infoContentMessage.equals(_existingContentMessage)) {
          return new RoomOpenDelegate.ValidationResult(false, "content_message(com.privimex.beloved.core.db.bean.content.ContentMessage).\n"
                  + " Expected:\n" + _infoContentMessage + "\n"
                  + " Found:\n" + _existingContentMessage);
        }
        // Reached only when all three tables matched their expected schemas.
        return new RoomOpenDelegate.ValidationResult(true, null);
      }
    };
    return _openDelegate;
  }

  @Override
  public @NonNull Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Each DAO implementation reports its own converter list, keyed by its DAO interface.
    final Map<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(DraftAnswerDao.class, DraftAnswerDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(AiChatMessageDao.class, AiChatMessageDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(ContentMessageDao.class, ContentMessageDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public @NonNull Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migrations are declared, so this set and the list from getAutoMigrations are both
    // empty.
    final Set<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public @NonNull List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  // The first check avoids the lock once the DAO exists; the second, inside the lock, stops two
  // threads that both saw null from building two DraftAnswerDaoImpl objects.
  @Override
  public DraftAnswerDao getDraftAnswerDao() {
    if (draftAnswerDao != null) {
      return draftAnswerDao;
    } else {
      synchronized(this) {
        if(draftAnswerDao == null) {
          draftAnswerDao = new DraftAnswerDaoImpl(this);
        }
        return draftAnswerDao;
      }
    }
  }

  // Same double-checked creation as getDraftAnswerDao, returning the AiChatMessageDaoImpl instance.
  @Override
  public AiChatMessageDao getAiChatMessageDao() {
    if (aiChatMessageDao != null) {
      return aiChatMessageDao;
    } else {
      synchronized(this) {
        if(aiChatMessageDao == null) {
          aiChatMessageDao = new AiChatMessageDaoImpl(this);
        }
        return aiChatMessageDao;
      }
    }
  }

  // All three getters lock on this, so first-time creation of any DAO is serialized against the
  // other two.
  @Override
  public ContentMessageDao getContentMessageDao() {
    if (contentMessageDao != null) {
      return contentMessageDao;
    } else {
      synchronized(this) {
        if(contentMessageDao == null) {
          contentMessageDao = new ContentMessageDaoImpl(this);
        }
        return contentMessageDao;
      }
    }
  }
}
