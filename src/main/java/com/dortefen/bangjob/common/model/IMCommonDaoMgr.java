/*
 * Holds one per-process handle to the local "common-db" database and hands out its user-info DAO.
 * init opens the database and builds the session and DAO, and must succeed before getmUserInfoDao
 * returns anything but null.
 */
package com.dortefen.bangjob.common.model;

import android.content.Context;

import com.dortefen.bangjob.App;
import com.dortefen.bangjob.common.model.orm.DaoMaster;
import com.dortefen.bangjob.common.model.orm.DaoSession;
import com.dortefen.bangjob.common.model.orm.UserInfoDao;
import com.dortefen.bangjob.common.utils.ProcessUtils;
import com.dortefen.bangjob.common.utils.log.Logger;

public class IMCommonDaoMgr {

    private final String mDBname = "common-db";
    private DaoMaster mDaoMaster;
    private DaoSession mDaoSession;
    private UserInfoDao mUserInfoDao;
    private Context mContext;

    private IMCommonDaoMgr() {

    }

    /**
     * The JVM builds INSTANCE once, on the first getInstance call.
     */
    private static class InstanceHolder {
        private static final IMCommonDaoMgr INSTANCE = new IMCommonDaoMgr();
    }

    public static IMCommonDaoMgr getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * A null ctx falls back to the application context; returns true only when the database opens
     * and the DAO is obtained, else logs the exception and returns false.
     */
    public synchronized boolean init(Context ctx) {
        if (ctx == null) {
            ctx = App.getApp().getApplicationContext();
        }
        boolean isSuccess = false;
        if (ctx != null) {
            mContext = ctx;
            DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(mContext, mDBname, null);
            try {
                mDaoMaster = new DaoMaster(helper.getWritableDatabase());
                mDaoSession = mDaoMaster.newSession();
                mUserInfoDao = mDaoSession.getUserInfoDao();
                isSuccess = true;
            } catch (Exception e) {
                Logger.trace(Logger.getStackTraceString(e));
            }
        }
        return isSuccess;
    }

    public UserInfoDao getmUserInfoDao() {
        // Null means init has not succeeded in this process; the log records the process name
        // because static state is not shared between processes.
        if (mUserInfoDao == null) {
            String currentProcessName = ProcessUtils.getProcessName(android.os.Process.myPid());
            Logger.trace("get dao is null", "mUserInfoDao IS NULL process name = " + currentProcessName + " instance = " + InstanceHolder.INSTANCE.toString());
        }
        return mUserInfoDao;
    }
}
