/*
 * Defines the schema version and the eleven DAO tables, and builds sessions over an opened
 * database. OpenHelper creates all tables on a fresh database. On upgrade, DevOpenHelper either
 * migrates in place through TableUpdateHelper or drops and recreates every table. The DaoMaster
 * constructor registers each DAO class so its config lands in daoConfigMap, which each DaoSession
 * built here then copies.
 */
package com.dortefen.bangjob.common.model.orm;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.dortefen.bangjob.permission.LogProxy;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed to both the open helper and AbstractDaoMaster; raising it makes an existing database
     * go through onUpgrade with its stored version as oldVersion.
     */
    public static final int SCHEMA_VERSION = 17;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // onCreate passes false for ifNotExists because it runs only on an empty database or right
        // after dropAllTables.
        BangbangTeamMsgsDao.createTable(db, ifNotExists);
        ChatFastReplyDao.createTable(db, ifNotExists);
        ConversationDao.createTable(db, ifNotExists);
        EbMbMappingDao.createTable(db, ifNotExists);
        IMUserInfoDao.createTable(db, ifNotExists);
        JobAssistantDao.createTable(db, ifNotExists);
        JobMessageFlowDao.createTable(db, ifNotExists);
        JobResumeItemDao.createTable(db, ifNotExists);
        SmartServiceMsgDao.createTable(db, ifNotExists);
        SystemMsgDao.createTable(db, ifNotExists);
        ZcmSystemMessageDao.createTable(db, ifNotExists);
    }
    
    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        // A true ifExists lets the drop succeed even when a table was never created.
        BangbangTeamMsgsDao.dropTable(db, ifExists);
        ChatFastReplyDao.dropTable(db, ifExists);
        ConversationDao.dropTable(db, ifExists);
        EbMbMappingDao.dropTable(db, ifExists);
        IMUserInfoDao.dropTable(db, ifExists);
        JobAssistantDao.dropTable(db, ifExists);
        JobMessageFlowDao.dropTable(db, ifExists);
        JobResumeItemDao.dropTable(db, ifExists);
        SmartServiceMsgDao.dropTable(db, ifExists);
        SystemMsgDao.dropTable(db, ifExists);
        ZcmSystemMessageDao.dropTable(db, ifExists);
    }
    
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        /**
         * Both constructors fix the helper's version to SCHEMA_VERSION.
         */
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
			LogProxy.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            createAllTables(db, false);
        }
    }

    /** Upgrades versions 15 to 17 in place; any other upgrade drops and recreates all tables. */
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

            // For example, 14 to 17 or 1 to 17 drops and recreates all tables, losing every stored
            // row. 15 or 16 to 17 reaches TableUpdateHelper with the data kept. Any target above
            // 17 also takes the drop path.
            if(oldVersion == 1 || newVersion > 17 || oldVersion <= 14){
                dropAllTables(db, true);
                onCreate(db);
            }else{
                //逐步更新表结构
                TableUpdateHelper tableUpdateHelper = new TableUpdateHelper(db,oldVersion,newVersion);
                tableUpdateHelper.doCheck();
            }


        }
    }

    public static DaoSession newDevSession(Context context, String name) {
        // getWritableDb opens the database, and that is when onCreate or onUpgrade runs; each call
        // builds a new helper and DaoMaster.
        Database db = new DevOpenHelper(context, name).getWritableDb();
        DaoMaster daoMaster = new DaoMaster(db);
        return daoMaster.newSession();
    }
    
    public DaoMaster(SQLiteDatabase db) {
        // Wraps a raw Android SQLiteDatabase in greenDAO's Database interface and defers to the
        // other constructor.
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        // DaoSession's constructor clones daoConfigMap.get for each of these eleven classes, so
        // removing a registration here makes that call throw a NullPointerException.
        registerDaoClass(BangbangTeamMsgsDao.class);
        registerDaoClass(ChatFastReplyDao.class);
        registerDaoClass(ConversationDao.class);
        registerDaoClass(EbMbMappingDao.class);
        registerDaoClass(IMUserInfoDao.class);
        registerDaoClass(JobAssistantDao.class);
        registerDaoClass(JobMessageFlowDao.class);
        registerDaoClass(JobResumeItemDao.class);
        registerDaoClass(SmartServiceMsgDao.class);
        registerDaoClass(SystemMsgDao.class);
        registerDaoClass(ZcmSystemMessageDao.class);
    }
    
    @Override
    public DaoSession newSession() {
        // Defaults to the Session identity scope, so within one session, repeated loads of the
        // same key return the same cached entity object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }
    
    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }
    
}
