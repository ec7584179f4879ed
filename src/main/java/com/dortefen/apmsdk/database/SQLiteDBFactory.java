package com.dortefen.apmsdk.database;

import android.content.Context;

public class SQLiteDBFactory {
    public static final String DB_NAME = "wapm.db";

    public static SQLiteDB createSQLiteDB(Context context) {
        return new SQLiteDB(context.getApplicationContext(), DB_NAME);
    }
}
