package com.dortefen.bangjob.common.model.orm;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "BANGBANG_TEAM_MSGS".
 */
public class BangbangTeamMsgsDao extends AbstractDao<BangbangTeamMsgs, Long> {

    public static final String TABLENAME = "BANGBANG_TEAM_MSGS";

    /**
     * Properties of entity BangbangTeamMsgs.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Message = new Property(1, String.class, "message", false, "MESSAGE");
        public final static Property Checkdate = new Property(2, String.class, "checkdate", false, "CHECKDATE");
        public final static Property Datetime = new Property(3, Long.class, "datetime", false, "DATETIME");
        public final static Property Resultmsg = new Property(4, String.class, "resultmsg", false, "RESULTMSG");
        public final static Property State = new Property(5, Integer.class, "state", false, "STATE");
        public final static Property Type = new Property(6, Integer.class, "type", false, "TYPE");
    }


    public BangbangTeamMsgsDao(DaoConfig config) {
        super(config);
    }

    public BangbangTeamMsgsDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"BANGBANG_TEAM_MSGS\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"MESSAGE\" TEXT ," + // 1: message
                "\"CHECKDATE\" TEXT ," + // 2: checkdate
                "\"DATETIME\" INTEGER ," + // 3: datetime
                "\"RESULTMSG\" TEXT ," + // 4: resultmsg
                "\"STATE\" INTEGER ," + // 5: state
                "\"TYPE\" INTEGER );"); // 6: type
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BANGBANG_TEAM_MSGS\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, BangbangTeamMsgs entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String message = entity.getMessage();
        if (message != null) {
            stmt.bindString(2, message);
        }

        String checkdate = entity.getCheckdate();
        if (checkdate != null) {
            stmt.bindString(3, checkdate);
        }

        Long datetime = entity.getDatetime();
        if (datetime != null) {
            stmt.bindLong(4, datetime);
        }

        String resultmsg = entity.getResultmsg();
        if (resultmsg != null) {
            stmt.bindString(5, resultmsg);
        }

        Integer state = entity.getState();
        if (state != null) {
            stmt.bindLong(6, state);
        }

        Integer type = entity.getType();
        if (type != null) {
            stmt.bindLong(7, type);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, BangbangTeamMsgs entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String message = entity.getMessage();
        if (message != null) {
            stmt.bindString(2, message);
        }

        String checkdate = entity.getCheckdate();
        if (checkdate != null) {
            stmt.bindString(3, checkdate);
        }

        Long datetime = entity.getDatetime();
        if (datetime != null) {
            stmt.bindLong(4, datetime);
        }

        String resultmsg = entity.getResultmsg();
        if (resultmsg != null) {
            stmt.bindString(5, resultmsg);
        }

        Integer state = entity.getState();
        if (state != null) {
            stmt.bindLong(6, state);
        }

        Integer type = entity.getType();
        if (type != null) {
            stmt.bindLong(7, type);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public BangbangTeamMsgs readEntity(Cursor cursor, int offset) {
        BangbangTeamMsgs entity = new BangbangTeamMsgs( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // message
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // checkdate
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // datetime
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // resultmsg
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // state
            cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6) // type
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, BangbangTeamMsgs entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMessage(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCheckdate(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDatetime(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setResultmsg(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setState(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setType(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
    }

    @Override
    protected final Long updateKeyAfterInsert(BangbangTeamMsgs entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(BangbangTeamMsgs entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(BangbangTeamMsgs entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
