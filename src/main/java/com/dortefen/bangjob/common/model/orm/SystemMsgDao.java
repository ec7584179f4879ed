package com.dortefen.bangjob.common.model.orm;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "SYSTEM_MSG".
 */
public class SystemMsgDao extends AbstractDao<SystemMsg, Long> {

    public static final String TABLENAME = "SYSTEM_MSG";

    /**
     * Properties of entity SystemMsg.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Msgid = new Property(1, Long.class, "msgid", false, "MSGID");
        public final static Property Tid = new Property(2, String.class, "tid", false, "TID");
        public final static Property Type = new Property(3, Integer.class, "type", false, "TYPE");
        public final static Property Title = new Property(4, String.class, "title", false, "TITLE");
        public final static Property Content = new Property(5, String.class, "content", false, "CONTENT");
        public final static Property Htmlmsg = new Property(6, String.class, "htmlmsg", false, "HTMLMSG");
        public final static Property Time = new Property(7, Long.class, "time", false, "TIME");
        public final static Property Unread = new Property(8, Integer.class, "unread", false, "UNREAD");
        public final static Property Hasshare = new Property(9, String.class, "hasshare", false, "HASSHARE");
        public final static Property Reserve1 = new Property(10, String.class, "reserve1", false, "RESERVE1");
        public final static Property Reserve2 = new Property(11, String.class, "reserve2", false, "RESERVE2");
        public final static Property Reserve3 = new Property(12, String.class, "reserve3", false, "RESERVE3");
        public final static Property Reserve4 = new Property(13, String.class, "reserve4", false, "RESERVE4");
        public final static Property Reserve5 = new Property(14, String.class, "reserve5", false, "RESERVE5");
    }


    public SystemMsgDao(DaoConfig config) {
        super(config);
    }

    public SystemMsgDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"SYSTEM_MSG\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"MSGID\" INTEGER ," + // 1: msgid
                "\"TID\" TEXT ," + // 2: tid
                "\"TYPE\" INTEGER ," + // 3: type
                "\"TITLE\" TEXT ," + // 4: title
                "\"CONTENT\" TEXT ," + // 5: content
                "\"HTMLMSG\" TEXT ," + // 6: htmlmsg
                "\"TIME\" INTEGER ," + // 7: time
                "\"UNREAD\" INTEGER ," + // 8: unread
                "\"HASSHARE\" TEXT ," + // 9: hasshare
                "\"RESERVE1\" TEXT ," + // 10: reserve1
                "\"RESERVE2\" TEXT ," + // 11: reserve2
                "\"RESERVE3\" TEXT ," + // 12: reserve3
                "\"RESERVE4\" TEXT ," + // 13: reserve4
                "\"RESERVE5\" TEXT );"); // 14: reserve5
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SYSTEM_MSG\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SystemMsg entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Long msgid = entity.getMsgid();
        if (msgid != null) {
            stmt.bindLong(2, msgid);
        }

        String tid = entity.getTid();
        if (tid != null) {
            stmt.bindString(3, tid);
        }

        Integer type = entity.getType();
        if (type != null) {
            stmt.bindLong(4, type);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(5, title);
        }

        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(6, content);
        }

        String htmlmsg = entity.getHtmlmsg();
        if (htmlmsg != null) {
            stmt.bindString(7, htmlmsg);
        }

        Long time = entity.getTime();
        if (time != null) {
            stmt.bindLong(8, time);
        }

        Integer unread = entity.getUnread();
        if (unread != null) {
            stmt.bindLong(9, unread);
        }

        String hasshare = entity.getHasshare();
        if (hasshare != null) {
            stmt.bindString(10, hasshare);
        }

        String reserve1 = entity.getReserve1();
        if (reserve1 != null) {
            stmt.bindString(11, reserve1);
        }

        String reserve2 = entity.getReserve2();
        if (reserve2 != null) {
            stmt.bindString(12, reserve2);
        }

        String reserve3 = entity.getReserve3();
        if (reserve3 != null) {
            stmt.bindString(13, reserve3);
        }

        String reserve4 = entity.getReserve4();
        if (reserve4 != null) {
            stmt.bindString(14, reserve4);
        }

        String reserve5 = entity.getReserve5();
        if (reserve5 != null) {
            stmt.bindString(15, reserve5);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SystemMsg entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Long msgid = entity.getMsgid();
        if (msgid != null) {
            stmt.bindLong(2, msgid);
        }

        String tid = entity.getTid();
        if (tid != null) {
            stmt.bindString(3, tid);
        }

        Integer type = entity.getType();
        if (type != null) {
            stmt.bindLong(4, type);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(5, title);
        }

        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(6, content);
        }

        String htmlmsg = entity.getHtmlmsg();
        if (htmlmsg != null) {
            stmt.bindString(7, htmlmsg);
        }

        Long time = entity.getTime();
        if (time != null) {
            stmt.bindLong(8, time);
        }

        Integer unread = entity.getUnread();
        if (unread != null) {
            stmt.bindLong(9, unread);
        }

        String hasshare = entity.getHasshare();
        if (hasshare != null) {
            stmt.bindString(10, hasshare);
        }

        String reserve1 = entity.getReserve1();
        if (reserve1 != null) {
            stmt.bindString(11, reserve1);
        }

        String reserve2 = entity.getReserve2();
        if (reserve2 != null) {
            stmt.bindString(12, reserve2);
        }

        String reserve3 = entity.getReserve3();
        if (reserve3 != null) {
            stmt.bindString(13, reserve3);
        }

        String reserve4 = entity.getReserve4();
        if (reserve4 != null) {
            stmt.bindString(14, reserve4);
        }

        String reserve5 = entity.getReserve5();
        if (reserve5 != null) {
            stmt.bindString(15, reserve5);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public SystemMsg readEntity(Cursor cursor, int offset) {
        SystemMsg entity = new SystemMsg( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // msgid
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // tid
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // type
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // title
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // content
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // htmlmsg
            cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7), // time
            cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8), // unread
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // hasshare
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // reserve1
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // reserve2
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // reserve3
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // reserve4
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14) // reserve5
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, SystemMsg entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMsgid(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setTid(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setType(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setTitle(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setContent(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setHtmlmsg(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setTime(cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7));
        entity.setUnread(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
        entity.setHasshare(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setReserve1(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setReserve2(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setReserve3(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setReserve4(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setReserve5(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
    }

    @Override
    protected final Long updateKeyAfterInsert(SystemMsg entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(SystemMsg entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SystemMsg entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
