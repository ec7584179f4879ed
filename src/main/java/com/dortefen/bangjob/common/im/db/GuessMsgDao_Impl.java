package com.dortefen.bangjob.common.im.db;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteProgram;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class GuessMsgDao_Impl implements GuessMsgDao {
  private final RoomDatabase __db;
  private final EntityInsertionAdapter<GuessMsg> __insertionAdapterOfGuessMsg;
  private final EntityDeletionOrUpdateAdapter<GuessMsg> __updateAdapterOfGuessMsg;
  private final SharedSQLiteStatement __preparedStmtOfDeleteOldByCount;

  public GuessMsgDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfGuessMsg = new EntityInsertionAdapter<GuessMsg>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `guessmsg` (`_id`,`chatId`,`uid`,`msgId`,`msgTimestamp`,`msgJson`,`content`,`show`,`shownFlag`,`timestamp`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GuessMsg value) {
        bindColumns(stmt, value);
      }
    };
    this.__updateAdapterOfGuessMsg = new EntityDeletionOrUpdateAdapter<GuessMsg>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `guessmsg` SET `_id` = ?,`chatId` = ?,`uid` = ?,`msgId` = ?,`msgTimestamp` = ?,`msgJson` = ?,`content` = ?,`show` = ?,`shownFlag` = ?,`timestamp` = ? WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GuessMsg value) {
        bindColumns(stmt, value);
        stmt.bindLong(11, value.getId());
      }
    };
    this.__preparedStmtOfDeleteOldByCount = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM guessmsg WHERE _id NOT IN (SELECT _id FROM guessmsg ORDER BY timestamp DESC LIMIT ?)";
      }
    };
  }

  private static void bindText(SupportSQLiteProgram stmt, int index, String value) {
    if (value == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindString(index, value);
    }
  }

  private static void bindColumns(SupportSQLiteStatement stmt, GuessMsg value) {
    stmt.bindLong(1, value.getId());
    bindText(stmt, 2, value.getChatId());
    bindText(stmt, 3, value.getUid());
    bindText(stmt, 4, value.getMsgId());
    stmt.bindLong(5, value.getMsgTimestamp());
    bindText(stmt, 6, value.getMsgJson());
    bindText(stmt, 7, value.getContent());
    stmt.bindLong(8, value.getShow() ? 1 : 0);
    stmt.bindLong(9, value.getShownFlag() ? 1 : 0);
    stmt.bindLong(10, value.getTimestamp());
  }

  @Override
  public void addGuessMsg(final GuessMsg msg) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfGuessMsg.insert(msg);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateGuessMsg(final GuessMsg msg) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfGuessMsg.handle(msg);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteOldByCount(final int count) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOldByCount.acquire();
    _stmt.bindLong(1, count);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteOldByCount.release(_stmt);
    }
  }

  @Override
  public GuessMsg getGuessMsg(final String chatId) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM guessmsg WHERE chatId = ? ORDER BY _id DESC LIMIT 1", 1);
    bindText(_statement, 1, chatId);
    return queryOne(_statement);
  }

  @Override
  public GuessMsg getGuessMsgBySendMsg(final String chatId, final String content) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM guessmsg WHERE chatId = ? AND content = ? ORDER BY _id DESC LIMIT 1", 2);
    bindText(_statement, 1, chatId);
    bindText(_statement, 2, content);
    return queryOne(_statement);
  }

  @Override
  public int guessMsgCount() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM guessmsg", 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      return _cursor.moveToFirst() ? _cursor.getInt(0) : 0;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  private GuessMsg queryOne(RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      if (!_cursor.moveToFirst()) {
        return null;
      }
      final GuessMsg _result = new GuessMsg();
      _result.setId(_cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "_id")));
      _result.setChatId(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "chatId")));
      _result.setUid(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "uid")));
      _result.setMsgId(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "msgId")));
      _result.setMsgTimestamp(_cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "msgTimestamp")));
      _result.setMsgJson(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "msgJson")));
      _result.setContent(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "content")));
      _result.setShow(_cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "show")) != 0);
      _result.setShownFlag(_cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "shownFlag")) != 0);
      _result.setTimestamp(_cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp")));
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
