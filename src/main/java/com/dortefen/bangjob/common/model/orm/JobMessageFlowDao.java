package com.dortefen.bangjob.common.model.orm;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "JOB_MESSAGE_FLOW".
 */
public class JobMessageFlowDao extends AbstractDao<JobMessageFlow, Long> {

    public static final String TABLENAME = "JOB_MESSAGE_FLOW";

    /**
     * Properties of entity JobMessageFlow.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property MsgId = new Property(0, Long.class, "msgId", true, "MSG_ID");
        public final static Property MsgTimestamp = new Property(1, Long.class, "msgTimestamp", false, "MSG_TIMESTAMP");
        public final static Property Content = new Property(2, String.class, "content", false, "CONTENT");
        public final static Property Reserve1 = new Property(3, String.class, "reserve1", false, "RESERVE1");
    }


    public JobMessageFlowDao(DaoConfig config) {
        super(config);
    }

    public JobMessageFlowDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"JOB_MESSAGE_FLOW\" (" + //
                "\"MSG_ID\" INTEGER PRIMARY KEY ," + // 0: msgId
                "\"MSG_TIMESTAMP\" INTEGER ," + // 1: msgTimestamp
                "\"CONTENT\" TEXT ," + // 2: content
                "\"RESERVE1\" TEXT );"); // 3: reserve1
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"JOB_MESSAGE_FLOW\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, JobMessageFlow entity) {
        stmt.clearBindings();

        Long msgId = entity.getMsgId();
        if (msgId != null) {
            stmt.bindLong(1, msgId);
        }

        Long msgTimestamp = entity.getMsgTimestamp();
        if (msgTimestamp != null) {
            stmt.bindLong(2, msgTimestamp);
        }

        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(3, content);
        }

        String reserve1 = entity.getReserve1();
        if (reserve1 != null) {
            stmt.bindString(4, reserve1);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, JobMessageFlow entity) {
        stmt.clearBindings();

        Long msgId = entity.getMsgId();
        if (msgId != null) {
            stmt.bindLong(1, msgId);
        }

        Long msgTimestamp = entity.getMsgTimestamp();
        if (msgTimestamp != null) {
            stmt.bindLong(2, msgTimestamp);
        }

        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(3, content);
        }

        String reserve1 = entity.getReserve1();
        if (reserve1 != null) {
            stmt.bindString(4, reserve1);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public JobMessageFlow readEntity(Cursor cursor, int offset) {
        JobMessageFlow entity = new JobMessageFlow( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // msgId
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // msgTimestamp
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // content
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // reserve1
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, JobMessageFlow entity, int offset) {
        entity.setMsgId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMsgTimestamp(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setContent(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setReserve1(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
    }

    @Override
    protected final Long updateKeyAfterInsert(JobMessageFlow entity, long rowId) {
        entity.setMsgId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(JobMessageFlow entity) {
        if(entity != null) {
            return entity.getMsgId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(JobMessageFlow entity) {
        return entity.getMsgId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
