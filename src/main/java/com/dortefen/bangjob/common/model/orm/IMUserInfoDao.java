package com.dortefen.bangjob.common.model.orm;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "IMUSER_INFO".
 */
public class IMUserInfoDao extends AbstractDao<IMUserInfo, Long> {

    public static final String TABLENAME = "IMUSER_INFO";

    /**
     * Properties of entity IMUserInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Uid = new Property(1, String.class, "uid", false, "UID");
        public final static Property Icon = new Property(2, String.class, "icon", false, "ICON");
        public final static Property Name = new Property(3, String.class, "name", false, "NAME");
        public final static Property Source = new Property(4, int.class, "source", false, "SOURCE");
        public final static Property Tips = new Property(5, String.class, "tips", false, "TIPS");
        public final static Property Unfit = new Property(6, int.class, "unfit", false, "UNFIT");
        public final static Property LastUpdateTime = new Property(7, long.class, "lastUpdateTime", false, "LAST_UPDATE_TIME");
        public final static Property Ex1 = new Property(8, String.class, "ex1", false, "EX1");
        public final static Property Ex2 = new Property(9, String.class, "ex2", false, "EX2");
        public final static Property Ex3 = new Property(10, String.class, "ex3", false, "EX3");
        public final static Property Ex_int = new Property(11, int.class, "ex_int", false, "EX_INT");
        public final static Property Context = new Property(12, String.class, "context", false, "CONTEXT");
        public final static Property BrandPic = new Property(13, String.class, "brandPic", false, "BRAND_PIC");
    }


    public IMUserInfoDao(DaoConfig config) {
        super(config);
    }

    public IMUserInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"IMUSER_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"UID\" TEXT ," + // 1: uid
                "\"ICON\" TEXT ," + // 2: icon
                "\"NAME\" TEXT ," + // 3: name
                "\"SOURCE\" INTEGER NOT NULL ," + // 4: source
                "\"TIPS\" TEXT ," + // 5: tips
                "\"UNFIT\" INTEGER NOT NULL ," + // 6: unfit
                "\"LAST_UPDATE_TIME\" INTEGER NOT NULL ," + // 7: lastUpdateTime
                "\"EX1\" TEXT ," + // 8: ex1
                "\"EX2\" TEXT ," + // 9: ex2
                "\"EX3\" TEXT ," + // 10: ex3
                "\"EX_INT\" INTEGER NOT NULL ," + // 11: ex_int
                "\"CONTEXT\" TEXT ," + // 12: context
                "\"BRAND_PIC\" TEXT );"); // 13: brandPic
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"IMUSER_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, IMUserInfo entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String uid = entity.getUid();
        if (uid != null) {
            stmt.bindString(2, uid);
        }

        String icon = entity.getIcon();
        if (icon != null) {
            stmt.bindString(3, icon);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(4, name);
        }
        stmt.bindLong(5, entity.getSource());

        String tips = entity.getTips();
        if (tips != null) {
            stmt.bindString(6, tips);
        }
        stmt.bindLong(7, entity.getUnfit());
        stmt.bindLong(8, entity.getLastUpdateTime());

        String ex1 = entity.getEx1();
        if (ex1 != null) {
            stmt.bindString(9, ex1);
        }

        String ex2 = entity.getEx2();
        if (ex2 != null) {
            stmt.bindString(10, ex2);
        }

        String ex3 = entity.getEx3();
        if (ex3 != null) {
            stmt.bindString(11, ex3);
        }
        stmt.bindLong(12, entity.getEx_int());

        String context = entity.getContext();
        if (context != null) {
            stmt.bindString(13, context);
        }

        String brandPic = entity.getBrandPic();
        if (brandPic != null) {
            stmt.bindString(14, brandPic);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, IMUserInfo entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String uid = entity.getUid();
        if (uid != null) {
            stmt.bindString(2, uid);
        }

        String icon = entity.getIcon();
        if (icon != null) {
            stmt.bindString(3, icon);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(4, name);
        }
        stmt.bindLong(5, entity.getSource());

        String tips = entity.getTips();
        if (tips != null) {
            stmt.bindString(6, tips);
        }
        stmt.bindLong(7, entity.getUnfit());
        stmt.bindLong(8, entity.getLastUpdateTime());

        String ex1 = entity.getEx1();
        if (ex1 != null) {
            stmt.bindString(9, ex1);
        }

        String ex2 = entity.getEx2();
        if (ex2 != null) {
            stmt.bindString(10, ex2);
        }

        String ex3 = entity.getEx3();
        if (ex3 != null) {
            stmt.bindString(11, ex3);
        }
        stmt.bindLong(12, entity.getEx_int());

        String context = entity.getContext();
        if (context != null) {
            stmt.bindString(13, context);
        }

        String brandPic = entity.getBrandPic();
        if (brandPic != null) {
            stmt.bindString(14, brandPic);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public IMUserInfo readEntity(Cursor cursor, int offset) {
        IMUserInfo entity = new IMUserInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // uid
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // icon
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // name
            cursor.getInt(offset + 4), // source
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // tips
            cursor.getInt(offset + 6), // unfit
            cursor.getLong(offset + 7), // lastUpdateTime
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // ex1
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // ex2
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // ex3
            cursor.getInt(offset + 11), // ex_int
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // context
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13) // brandPic
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, IMUserInfo entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setIcon(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setSource(cursor.getInt(offset + 4));
        entity.setTips(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setUnfit(cursor.getInt(offset + 6));
        entity.setLastUpdateTime(cursor.getLong(offset + 7));
        entity.setEx1(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setEx2(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setEx3(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setEx_int(cursor.getInt(offset + 11));
        entity.setContext(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setBrandPic(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
    }

    @Override
    protected final Long updateKeyAfterInsert(IMUserInfo entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(IMUserInfo entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(IMUserInfo entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
