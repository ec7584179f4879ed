/*
 * greenDAO schema master for the trace database, which holds the TraceInfoDao table at schema
 * version 1. It registers TraceInfoDao and creates sessions that share its database and DAO
 * configuration. OpenHelper creates the tables on first open, and DevOpenHelper handles any
 * version change by dropping the tables and recreating them, which discards stored rows.
 * newDevSession ties these together: it opens a writable database through DevOpenHelper and
 * returns a session on it.
 */
package com.dortefen.client.framework.zlog.trace.tracedb;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.dortefen.bangjob.permission.LogProxy;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

public class TraceDaoMaster extends AbstractDaoMaster {

    public static final int SCHEMA_VERSION = 1;

    public static void createAllTables(Database db, boolean ifNotExists) {
        TraceInfoDao.createTable(db, ifNotExists);
    }

    public static void dropAllTables(Database db, boolean ifExists) {
        TraceInfoDao.dropTable(db, ifExists);
    }

    public static TraceDaoSession newDevSession(Context context, String name) {
        Database db = new TraceDaoMaster.DevOpenHelper(context, name).getWritableDb();
        return new TraceDaoMaster(db).newSession();
    }

    public TraceDaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    public TraceDaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        // Registration happens in the constructor, so daoConfigMap already holds TraceInfoDao's
        // configuration before any session is created from it.
        registerDaoClass(TraceInfoDao.class);
    }

    @Override
    public TraceDaoSession newSession() {
        // The no-argument form uses session identity scope, so entities loaded through one session
        // are cached by key within that session.
        return new TraceDaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public TraceDaoSession newSession(IdentityScopeType type) {
        return new TraceDaoSession(db, type, daoConfigMap);
    }

    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            LogProxy.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // onCreate runs only when the database file is new, so the tables are created without
            // the if-not-exists guard.
            createAllTables(db, false);
        }
    }

    public static class DevOpenHelper extends OpenHelper {

        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            LogProxy.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // Upgrades keep no data. Tables are dropped, with absent ones tolerated, then rebuilt
            // at the new version.
            dropAllTables(db, true);
            onCreate(db);
        }
    }
}
