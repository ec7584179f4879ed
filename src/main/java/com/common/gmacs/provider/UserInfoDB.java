/*
 * Opens the gmacs_info.db SQLite file and defines the user_info table, its column names and the
 * content URI whose pattern GmacsProviderManager matches. Both creation and upgrade run
 * createTable, which drops the table first, so an upgrade from version 1 to 2 discards all stored
 * user rows.
 */
package com.common.gmacs.provider;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

import com.common.gmacs.utils.GLog;

/**
 * 存储用户信息
 */
public class UserInfoDB extends SQLiteOpenHelper {

    /**
     * Public and not final, but read only in the constructor, so a change affects only helpers
     * created afterwards.
     */
    public static String DB_NAME = "gmacs_info.db";

    public static final String DB_TABLE = "user_info";
    private final static int DB_VERSION = 2;

    public static final Uri CONTENT_URI = Uri.parse("content://com.common.gmacs/user_info");
    public static final String _ID = "_id";

    public static final String COLUMN_USER_ID = "user_id";
    public static final String COLUMN_USER_SOURCE = "user_source";
    public static final String COLUMN_USER_NAME = "user_name";
    public static final String COLUMN_USER_AVATAR = "avatar";
    public static final String COLUMN_USER_TYPE = "user_type";
    public static final String COLUMN_USER_GENDER = "gender";
    public static final String COLUMN_NICK_NAME = "nick_name";
    public static final String COLUMN_LEVEL = "level";
    public static final String COLUMN_REMARK = "remark";

    private final String tag = UserInfoDB.class.getSimpleName();


    public UserInfoDB(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
        GLog.d(tag, DB_NAME);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // 创建数据表
        createTable(db);
    }

    private void createTable(SQLiteDatabase db) {
        try {
            db.execSQL("DROP TABLE IF EXISTS " + DB_TABLE);
            // user_source defaults to -1, a value the provider's insert paths refuse when it is
            // passed in through ContentValues.
            db.execSQL("CREATE TABLE IF NOT EXISTS " + DB_TABLE +
                    "( " + _ID + " INTEGER PRIMARY KEY," +
                    COLUMN_USER_ID + " TEXT," +
                    COLUMN_USER_SOURCE + " INTEGER DEFAULT -1," +
                    COLUMN_USER_NAME + " TEXT," +
                    COLUMN_USER_AVATAR + " TEXT," +
                    COLUMN_USER_TYPE + " INTEGER DEFAULT -1," +
                    COLUMN_USER_GENDER + " INTEGER DEFAULT 0," +
                    COLUMN_NICK_NAME + " TEXT," +
                    COLUMN_LEVEL + " INTEGER DEFAULT 0," +
                    COLUMN_REMARK + " TEXT" + ");");
        } catch (SQLException e) {
            // A failure is only logged and not rethrown, so SQLiteOpenHelper still records the new
            // version, and onCreate is not run again for this file.
            GLog.e("couldn't create table in gmacs_info database", e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        createTable(db);
    }

}
