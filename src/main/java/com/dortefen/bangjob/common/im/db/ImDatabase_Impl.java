/*
 * Room database implementation for one table, guessmsg, at schema version 1. createOpenHelper
 * wires a RoomOpenHelper delegate that creates, drops and validates that table. It also stores an
 * identity hash in room_master_table, so Room can tell when the file no longer matches this
 * schema. createInvalidationTracker registers guessmsg for change notifications, clearAllTables
 * empties it, and guessMsgDao lazily builds the one DAO bound to this database; no auto migrations
 * are declared.
 */
package com.dortefen.bangjob.common.im.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ImDatabase_Impl extends ImDatabase {
  // volatile, so the double-checked lazy init in guessMsgDao hands other threads a fully built
  // DAO.
  private volatile GuessMsgDao _guessMsgDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate(1) carries the schema version; the two hash strings passed after the delegate are
    // what Room compares with the hash stored in the file to decide whether the schema matches.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // The NOT NULL columns here must match the notNull flags in onValidateSchema, or
        // validation fails on open.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `guessmsg` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `chatId` TEXT, `uid` TEXT, `msgId` TEXT, `msgTimestamp` INTEGER NOT NULL, `msgJson` TEXT, `content` TEXT, `show` INTEGER NOT NULL, `shownFlag` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Writes the identity hash into the fixed row 42 so that later opens can compare it with
        // the expected hash.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '3525d4b4af5a361cb5d69066a896e2eb')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // After the table is dropped, each registered callback is told that a destructive
        // migration happened.
        _db.execSQL("DROP TABLE IF EXISTS `guessmsg`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Keeps the open connection for the base class and sets up change tracking on it before
        // any user callback sees the database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Describes the expected table: 10 columns, _id as primary-key position 1, and no foreign
        // keys or indices. The real table is then read from the file and compared with it.
        final HashMap<String, TableInfo.Column> _columnsGuessmsg = new HashMap<String, TableInfo.Column>(10);
        _columnsGuessmsg.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGuessmsg.put("chatId", new TableInfo.Column("chatId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGuessmsg.put("uid", new TableInfo.Column("uid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGuessmsg.put("msgId", new TableInfo.Column("msgId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGuessmsg.put("msgTimestamp", new TableInfo.Column("msgTimestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGuessmsg.put("msgJson", new TableInfo.Column("msgJson", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGuessmsg.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGuessmsg.put("show", new TableInfo.Column("show", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGuessmsg.put("shownFlag", new TableInfo.Column("shownFlag", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGuessmsg.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGuessmsg = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGuessmsg = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGuessmsg = new TableInfo("guessmsg", _columnsGuessmsg, _foreignKeysGuessmsg, _indicesGuessmsg);
        final TableInfo _existingGuessmsg = TableInfo.read(_db, "guessmsg");
        // Any difference, such as a missing column or a changed type or nullability, fails
        // validation with an expected-versus-found description, and Room reports that as an error
        // when opening.
        if (! _infoGuessmsg.equals(_existingGuessmsg)) {
          return new RoomOpenHelper.ValidationResult(false, "guessmsg(com.dortefen.bangjob.common.im.db.GuessMsg).\n"
                  + " Expected:\n" + _infoGuessmsg + "\n"
                  + " Found:\n" + _existingGuessmsg);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }
    }, "3525d4b4af5a361cb5d69066a896e2eb", "ece70a3b80278ca7fe58a4582f5327bc");
    // The helper factory from the configuration opens the file named in that configuration and
    // attaches the callback built above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // There are no shadow tables or views, so guessmsg is the only tracked table.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "guessmsg");
  }

  @Override
  public void clearAllTables() {
    // Must be called off the main thread; the delete runs in its own transaction.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `guessmsg`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint runs. VACUUM follows only when no outer
      // transaction is still open, because SQLite cannot vacuum inside one; together they give
      // disk space back.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Maps the DAO to the type converters its implementation declares.
    _typeConvertersMap.put(GuessMsgDao.class, GuessMsgDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // Empty, since this database has no auto-migration specs; getAutoMigrations below likewise
    // returns an empty list.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    return Arrays.asList();
  }

  @Override
  public GuessMsgDao guessMsgDao() {
    // Double-checked locking: a fast path with no lock, then a recheck under the database's
    // monitor, so only one DAO instance is ever created.
    if (_guessMsgDao != null) {
      return _guessMsgDao;
    } else {
      synchronized(this) {
        if(_guessMsgDao == null) {
          _guessMsgDao = new GuessMsgDao_Impl(this);
        }
        return _guessMsgDao;
      }
    }
  }
}
