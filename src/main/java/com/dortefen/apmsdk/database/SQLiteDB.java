package com.dortefen.apmsdk.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import com.dortefen.apmsdk.database.annotation.Column;
import com.dortefen.apmsdk.database.annotation.NotDBColumn;
import com.dortefen.apmsdk.database.annotation.Table;
import com.dortefen.apmsdk.database.bean.PrimaryKey;
import com.dortefen.apmsdk.database.bean.Property;
import com.dortefen.apmsdk.database.manager.FieldTypeManager;
import com.dortefen.apmsdk.database.util.DateUtil;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * A small object store over SQLite: one table per class (named by @Table or the class's simple
 * name), one column per public or private instance field of a storable type, except @NotDBColumn
 * ones. The @PrimaryKey field is the row id; an auto-generated key is filled in on save.
 */
public class SQLiteDB {

    private static class TableInfo {
        String name;
        PrimaryKey key;
        final List<Property> properties = new ArrayList<>();
    }

    private final SQLiteOpenHelper helper;
    private final Map<Class<?>, TableInfo> tables = new HashMap<>();
    private final Set<String> created = new HashSet<>();

    public SQLiteDB(Context context, String dbName) {
        helper = new SQLiteOpenHelper(context, dbName, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    private synchronized TableInfo table(Class<?> clazz) {
        TableInfo info = tables.get(clazz);
        if (info != null) {
            return info;
        }
        info = new TableInfo();
        Table table = clazz.getAnnotation(Table.class);
        info.name = table != null && !TextUtils.isEmpty(table.name()) ? table.name() : clazz.getSimpleName();
        for (Class<?> c = clazz; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers()) || field.isSynthetic()
                        || field.isAnnotationPresent(NotDBColumn.class)
                        || FieldTypeManager.getFieldType(field) == 0) {
                    continue;
                }
                com.dortefen.apmsdk.database.annotation.PrimaryKey pk =
                        field.getAnnotation(com.dortefen.apmsdk.database.annotation.PrimaryKey.class);
                if (pk != null && info.key == null) {
                    PrimaryKey key = new PrimaryKey();
                    key.setField(field);
                    key.setColumn(TextUtils.isEmpty(pk.columnName()) ? field.getName() : pk.columnName());
                    key.setAutoGenerate(pk.isAutoGenerate());
                    info.key = key;
                    continue;
                }
                Column column = field.getAnnotation(Column.class);
                Property property = new Property();
                property.setField(field);
                property.setColumn(column != null && !TextUtils.isEmpty(column.columnName()) ? column.columnName() : field.getName());
                property.setDefaultValue(column != null ? column.defaultValue() : null);
                info.properties.add(property);
            }
        }
        tables.put(clazz, info);
        return info;
    }

    private synchronized SQLiteDatabase open(TableInfo info) {
        SQLiteDatabase db = helper.getWritableDatabase();
        if (created.add(info.name)) {
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS \"").append(info.name).append("\" (");
            if (info.key != null) {
                int type = FieldTypeManager.getFieldType(info.key.getField());
                sql.append('"').append(info.key.getColumn()).append("\" ")
                        .append(info.key.isAutoGenerate() ? "INTEGER PRIMARY KEY AUTOINCREMENT" : FieldTypeManager.getColumnType(type) + " PRIMARY KEY");
            } else {
                sql.append("\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT");
            }
            for (Property property : info.properties) {
                sql.append(", \"").append(property.getColumn()).append("\" ")
                        .append(FieldTypeManager.getColumnType(FieldTypeManager.getFieldType(property.getField())));
                if (!TextUtils.isEmpty(property.getDefaultValue())) {
                    sql.append(" DEFAULT '").append(property.getDefaultValue().replace("'", "''")).append('\'');
                }
            }
            db.execSQL(sql.append(')').toString());
        }
        return db;
    }

    private static void put(ContentValues values, String column, Object value) {
        if (value == null) {
            values.putNull(column);
        } else if (value instanceof Boolean) {
            values.put(column, (Boolean) value ? 1 : 0);
        } else if (value instanceof byte[]) {
            values.put(column, (byte[]) value);
        } else if (value instanceof Date) {
            values.put(column, DateUtil.formatDatetime((Date) value));
        } else {
            values.put(column, value.toString());
        }
    }

    /** Inserts the object as a new row, or replaces the row with its key. */
    public void save(Object entity) {
        if (entity == null) {
            return;
        }
        TableInfo info = table(entity.getClass());
        SQLiteDatabase db = open(info);
        ContentValues values = new ContentValues();
        for (Property property : info.properties) {
            put(values, property.getColumn(), property.getValue(entity));
        }
        Object key = info.key == null ? null : info.key.getValue(entity);
        if (info.key != null && key != null) {
            put(values, info.key.getColumn(), key);
        }
        long rowId = db.insertWithOnConflict("\"" + info.name + "\"", null, values, SQLiteDatabase.CONFLICT_REPLACE);
        if (rowId != -1 && info.key != null && key == null && info.key.isAutoGenerate()) {
            try {
                info.key.setValue(entity, rowId);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public <T> List<T> queryAll(Class<T> clazz) {
        return query(clazz, null);
    }

    /** Page numbers start at 1; rows come in key order. */
    public <T> List<T> queryPage(Class<T> clazz, int page, int pageSize) {
        return query(clazz, Math.max(0, (page - 1) * pageSize) + "," + pageSize);
    }

    private <T> List<T> query(Class<T> clazz, String limit) {
        TableInfo info = table(clazz);
        SQLiteDatabase db = open(info);
        String order = info.key != null ? "\"" + info.key.getColumn() + "\"" : "\"_id\"";
        List<T> list = new ArrayList<>();
        Cursor cursor = db.query("\"" + info.name + "\"", null, null, null, null, null, order, limit);
        try {
            while (cursor.moveToNext()) {
                T entity = clazz.getDeclaredConstructor().newInstance();
                if (info.key != null) {
                    info.key.setValue(entity, cursor);
                }
                for (Property property : info.properties) {
                    property.setValue(entity, cursor);
                }
                list.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            cursor.close();
        }
        return list;
    }

    /** Deletes the rows of the given objects, by key. */
    public void delete(List<?> list) {
        if (list == null || list.isEmpty()) {
            return;
        }
        TableInfo info = table(list.get(0).getClass());
        if (info.key == null) {
            return;
        }
        SQLiteDatabase db = open(info);
        db.beginTransaction();
        try {
            for (Object entity : list) {
                Object key = info.key.getValue(entity);
                if (key != null) {
                    db.delete("\"" + info.name + "\"", "\"" + info.key.getColumn() + "\" = ?", new String[]{key.toString()});
                }
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }
}
