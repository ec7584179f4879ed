package com.zenvelor.videocache.downloadJson;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Database of cached byte ranges, one table per cached file ("bt" + file name).
 */
public class ConfigDataBase extends SQLiteOpenHelper {

    private static final String DB_NAME = "zenvelor_video_ranges.db";
    private static final String TABLE_PREFIX = "bt";
    private static volatile ConfigDataBase sInstance;

    private ConfigDataBase(Context context) {
        super(context, DB_NAME, null, 1);
    }

    public static ConfigDataBase getInstance(Context context) {
        if (sInstance == null) {
            synchronized (ConfigDataBase.class) {
                if (sInstance == null) {
                    sInstance = new ConfigDataBase(context.getApplicationContext());
                }
            }
        }
        return sInstance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public synchronized void cleanAllTables() {
        SQLiteDatabase db = getWritableDatabase();
        List<String> tables = new ArrayList<>();
        try (Cursor cursor = db.rawQuery("SELECT name FROM sqlite_master WHERE type='table' AND name LIKE ?", new String[]{TABLE_PREFIX + "%"})) {
            while (cursor.moveToNext()) {
                tables.add(cursor.getString(0));
            }
        }
        for (String table : tables) {
            db.execSQL("DROP TABLE IF EXISTS \"" + table.replace("\"", "\"\"") + "\"");
        }
    }
}
