package com.dortefen.bangjob.common.model.orm;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "CONVERSATION".
 */
public class ConversationDao extends AbstractDao<Conversation, Long> {

    public static final String TABLENAME = "CONVERSATION";

    /**
     * Properties of entity Conversation.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Uid = new Property(1, String.class, "uid", false, "UID");
        public final static Property Title = new Property(2, String.class, "title", false, "TITLE");
        public final static Property Content = new Property(3, String.class, "content", false, "CONTENT");
        public final static Property Time = new Property(4, Long.class, "time", false, "TIME");
        public final static Property Type = new Property(5, Integer.class, "type", false, "TYPE");
        public final static Property Unread = new Property(6, Integer.class, "unread", false, "UNREAD");
        public final static Property Info = new Property(7, String.class, "info", false, "INFO");
        public final static Property Reserve1 = new Property(8, String.class, "reserve1", false, "RESERVE1");
    }


    public ConversationDao(DaoConfig config) {
        super(config);
    }

    public ConversationDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"CONVERSATION\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"UID\" TEXT ," + // 1: uid
                "\"TITLE\" TEXT ," + // 2: title
                "\"CONTENT\" TEXT ," + // 3: content
                "\"TIME\" INTEGER ," + // 4: time
                "\"TYPE\" INTEGER ," + // 5: type
                "\"UNREAD\" INTEGER ," + // 6: unread
                "\"INFO\" TEXT ," + // 7: info
                "\"RESERVE1\" TEXT );"); // 8: reserve1
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CONVERSATION\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Conversation entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String uid = entity.getUid();
        if (uid != null) {
            stmt.bindString(2, uid);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }

        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(4, content);
        }

        Long time = entity.getTime();
        if (time != null) {
            stmt.bindLong(5, time);
        }

        Integer type = entity.getType();
        if (type != null) {
            stmt.bindLong(6, type);
        }

        Integer unread = entity.getUnread();
        if (unread != null) {
            stmt.bindLong(7, unread);
        }

        String info = entity.getInfo();
        if (info != null) {
            stmt.bindString(8, info);
        }

        String reserve1 = entity.getReserve1();
        if (reserve1 != null) {
            stmt.bindString(9, reserve1);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Conversation entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String uid = entity.getUid();
        if (uid != null) {
            stmt.bindString(2, uid);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }

        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(4, content);
        }

        Long time = entity.getTime();
        if (time != null) {
            stmt.bindLong(5, time);
        }

        Integer type = entity.getType();
        if (type != null) {
            stmt.bindLong(6, type);
        }

        Integer unread = entity.getUnread();
        if (unread != null) {
            stmt.bindLong(7, unread);
        }

        String info = entity.getInfo();
        if (info != null) {
            stmt.bindString(8, info);
        }

        String reserve1 = entity.getReserve1();
        if (reserve1 != null) {
            stmt.bindString(9, reserve1);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public Conversation readEntity(Cursor cursor, int offset) {
        Conversation entity = new Conversation( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // uid
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // title
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // content
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4), // time
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // type
            cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // unread
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // info
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8) // reserve1
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Conversation entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTitle(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setContent(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setTime(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
        entity.setType(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setUnread(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setInfo(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setReserve1(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
    }

    @Override
    protected final Long updateKeyAfterInsert(Conversation entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Conversation entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Conversation entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
