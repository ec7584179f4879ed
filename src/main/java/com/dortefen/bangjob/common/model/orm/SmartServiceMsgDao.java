package com.dortefen.bangjob.common.model.orm;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "SMART_SERVICE_MSG".
 */
public class SmartServiceMsgDao extends AbstractDao<SmartServiceMsg, Long> {

    public static final String TABLENAME = "SMART_SERVICE_MSG";

    /**
     * Properties of entity SmartServiceMsg.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Fromuid = new Property(1, String.class, "fromuid", false, "FROMUID");
        public final static Property Fromusername = new Property(2, String.class, "fromusername", false, "FROMUSERNAME");
        public final static Property Touid = new Property(3, String.class, "touid", false, "TOUID");
        public final static Property Tousername = new Property(4, String.class, "tousername", false, "TOUSERNAME");
        public final static Property Type = new Property(5, Integer.class, "type", false, "TYPE");
        public final static Property Content = new Property(6, String.class, "content", false, "CONTENT");
        public final static Property Time = new Property(7, Long.class, "time", false, "TIME");
    }


    public SmartServiceMsgDao(DaoConfig config) {
        super(config);
    }

    public SmartServiceMsgDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"SMART_SERVICE_MSG\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"FROMUID\" TEXT ," + // 1: fromuid
                "\"FROMUSERNAME\" TEXT ," + // 2: fromusername
                "\"TOUID\" TEXT ," + // 3: touid
                "\"TOUSERNAME\" TEXT ," + // 4: tousername
                "\"TYPE\" INTEGER ," + // 5: type
                "\"CONTENT\" TEXT ," + // 6: content
                "\"TIME\" INTEGER );"); // 7: time
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SMART_SERVICE_MSG\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SmartServiceMsg entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String fromuid = entity.getFromuid();
        if (fromuid != null) {
            stmt.bindString(2, fromuid);
        }

        String fromusername = entity.getFromusername();
        if (fromusername != null) {
            stmt.bindString(3, fromusername);
        }

        String touid = entity.getTouid();
        if (touid != null) {
            stmt.bindString(4, touid);
        }

        String tousername = entity.getTousername();
        if (tousername != null) {
            stmt.bindString(5, tousername);
        }

        Integer type = entity.getType();
        if (type != null) {
            stmt.bindLong(6, type);
        }

        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(7, content);
        }

        Long time = entity.getTime();
        if (time != null) {
            stmt.bindLong(8, time);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SmartServiceMsg entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String fromuid = entity.getFromuid();
        if (fromuid != null) {
            stmt.bindString(2, fromuid);
        }

        String fromusername = entity.getFromusername();
        if (fromusername != null) {
            stmt.bindString(3, fromusername);
        }

        String touid = entity.getTouid();
        if (touid != null) {
            stmt.bindString(4, touid);
        }

        String tousername = entity.getTousername();
        if (tousername != null) {
            stmt.bindString(5, tousername);
        }

        Integer type = entity.getType();
        if (type != null) {
            stmt.bindLong(6, type);
        }

        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(7, content);
        }

        Long time = entity.getTime();
        if (time != null) {
            stmt.bindLong(8, time);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public SmartServiceMsg readEntity(Cursor cursor, int offset) {
        SmartServiceMsg entity = new SmartServiceMsg( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // fromuid
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // fromusername
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // touid
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // tousername
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // type
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // content
            cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7) // time
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, SmartServiceMsg entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setFromuid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setFromusername(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTouid(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setTousername(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setType(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setContent(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setTime(cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7));
    }

    @Override
    protected final Long updateKeyAfterInsert(SmartServiceMsg entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(SmartServiceMsg entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SmartServiceMsg entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
