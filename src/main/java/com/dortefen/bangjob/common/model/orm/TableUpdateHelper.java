package com.dortefen.bangjob.common.model.orm;

import android.database.Cursor;

import com.dortefen.bangjob.permission.LogProxy;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;

/**
 * 逐步更新表结构：建出旧库没有的表，给旧表补上缺少的列，已存的数据保留。
 */
public class TableUpdateHelper {

    private final Database mDb;
    private final int mOldVersion;
    private final int mNewVersion;

    public TableUpdateHelper(Database db, int oldVersion, int newVersion) {
        mDb = db;
        mOldVersion = oldVersion;
        mNewVersion = newVersion;
    }

    public void doCheck() {
        LogProxy.i("greenDAO", "Updating tables in place from " + mOldVersion + " to " + mNewVersion);
        DaoMaster.createAllTables(mDb, true);
        addMissingColumns(BangbangTeamMsgsDao.TABLENAME, BangbangTeamMsgsDao.Properties.class);
        addMissingColumns(ConversationDao.TABLENAME, ConversationDao.Properties.class);
        addMissingColumns(IMUserInfoDao.TABLENAME, IMUserInfoDao.Properties.class);
        addMissingColumns(JobAssistantDao.TABLENAME, JobAssistantDao.Properties.class);
        addMissingColumns(JobMessageFlowDao.TABLENAME, JobMessageFlowDao.Properties.class);
        addMissingColumns(JobResumeItemDao.TABLENAME, JobResumeItemDao.Properties.class);
        addMissingColumns(SmartServiceMsgDao.TABLENAME, SmartServiceMsgDao.Properties.class);
        addMissingColumns(SystemMsgDao.TABLENAME, SystemMsgDao.Properties.class);
        addMissingColumns(ZcmSystemMessageDao.TABLENAME, ZcmSystemMessageDao.Properties.class);
    }

    private void addMissingColumns(String table, Class<?> properties) {
        Set<String> columns = new HashSet<>();
        Cursor cursor = mDb.rawQuery("PRAGMA table_info(\"" + table + "\")", null);
        try {
            while (cursor.moveToNext()) {
                columns.add(cursor.getString(cursor.getColumnIndex("name")));
            }
        } finally {
            cursor.close();
        }
        for (Field field : properties.getDeclaredFields()) {
            Property property;
            try {
                property = (Property) field.get(null);
            } catch (IllegalAccessException e) {
                continue;
            }
            if (columns.contains(property.columnName)) {
                continue;
            }
            String type = property.type == String.class ? "TEXT" : "INTEGER";
            if (property.type.isPrimitive()) {
                type += " NOT NULL DEFAULT 0";
            }
            mDb.execSQL("ALTER TABLE \"" + table + "\" ADD COLUMN \"" + property.columnName + "\" " + type);
        }
    }
}
