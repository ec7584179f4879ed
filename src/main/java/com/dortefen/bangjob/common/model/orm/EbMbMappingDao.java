package com.dortefen.bangjob.common.model.orm;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "EB_MB_MAPPING".
 */
public class EbMbMappingDao extends AbstractDao<EbMbMapping, String> {

    public static final String TABLENAME = "EB_MB_MAPPING";

    public static class Properties {
        public final static Property Mb = new Property(0, String.class, "mb", true, "MB");
        public final static Property Eb = new Property(1, String.class, "eb", false, "EB");
    }

    public EbMbMappingDao(DaoConfig config) {
        super(config);
    }

    public EbMbMappingDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"EB_MB_MAPPING\" (" + //
                "\"MB\" TEXT PRIMARY KEY NOT NULL ," + // 0: mb
                "\"EB\" TEXT );"); // 1: eb
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"EB_MB_MAPPING\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, EbMbMapping entity) {
        stmt.clearBindings();
        String mb = entity.getMb();
        if (mb != null) {
            stmt.bindString(1, mb);
        }
        String eb = entity.getEb();
        if (eb != null) {
            stmt.bindString(2, eb);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, EbMbMapping entity) {
        stmt.clearBindings();
        String mb = entity.getMb();
        if (mb != null) {
            stmt.bindString(1, mb);
        }
        String eb = entity.getEb();
        if (eb != null) {
            stmt.bindString(2, eb);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public EbMbMapping readEntity(Cursor cursor, int offset) {
        return new EbMbMapping( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // mb
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // eb
        );
    }

    @Override
    public void readEntity(Cursor cursor, EbMbMapping entity, int offset) {
        entity.setMb(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setEb(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
    }

    @Override
    protected final String updateKeyAfterInsert(EbMbMapping entity, long rowId) {
        return entity.getMb();
    }

    @Override
    public String getKey(EbMbMapping entity) {
        return entity != null ? entity.getMb() : null;
    }

    @Override
    public boolean hasKey(EbMbMapping entity) {
        return entity.getMb() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
