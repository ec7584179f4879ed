package com.dortefen.apmsdk;

import android.os.Handler;
import android.os.HandlerThread;

import com.dortefen.apmsdk.database.SQLiteDB;
import com.dortefen.apmsdk.database.SQLiteDBFactory;
import com.dortefen.apmsdk.net.model.ActivityMonitorData;
import com.dortefen.apmsdk.net.model.BlockInfoData;
import com.dortefen.apmsdk.net.model.DaoSaveData;
import com.dortefen.apmsdk.net.model.FragmentMonitorData;
import com.dortefen.apmsdk.net.model.ViewBuildMonitorData;
import com.dortefen.apmsdk.net.model.ViewDrawMonitorData;

import java.util.List;

/**
 * Singleton over SQLite. All saves run on one HandlerThread in posting order, off the caller's
 * thread.
 */
public final class GreenDaoManager {

    private static String DB_THREAD_NAME = "DbThread";

    private volatile static GreenDaoManager mInstance = null;

    private SQLiteDB db;

    /**
     * Only getInstance calls this, before mInstance is assigned, so db is always created.
     */
    private GreenDaoManager() {
        if (mInstance == null) {
            db = SQLiteDBFactory.createSQLiteDB(WAPM.mConfig.getApplication());
        }
    }

    /**
     * Double-checked locking. The volatile field makes other threads see a fully built instance.
     */
    public static GreenDaoManager getInstance() {
        if (mInstance == null) {
            synchronized (GreenDaoManager.class) {
                if (mInstance == null) {
                    mInstance = new GreenDaoManager();
                }
            }
        }
        return mInstance;
    }

    private Handler handler = null;

    /**
     * The thread is started on first use and is never quit.
     */
    public synchronized Handler getHandler() {
        if (handler == null) {
            HandlerThread handlerThread = new HandlerThread(DB_THREAD_NAME);
            handlerThread.start();
            handler = new Handler(handlerThread.getLooper());
        }
        return handler;
    }

    /**
     * Saves are queued, so a query right after may not yet see the record.
     */
    public void insertDataInfo(final DaoSaveData info) {
        getHandler().post(new Runnable() {
            @Override
            public void run() {
                db.save(info);
            }
        });
    }

    public void insertActivityMonitorData(final ActivityMonitorData info) {
        getHandler().post(new Runnable() {
            @Override
            public void run() {
                db.save(info);
            }
        });
    }

    public void insertFragmentMonitorData(final FragmentMonitorData info) {
        getHandler().post(new Runnable() {
            @Override
            public void run() {
                db.save(info);
            }
        });
    }

    public void insertViewBuildMonitorData(final ViewBuildMonitorData info) {
        getHandler().post(new Runnable() {
            @Override
            public void run() {
                db.save(info);
            }
        });
    }

    public void insertViewDrawMonitorData(final ViewDrawMonitorData info) {
        getHandler().post(new Runnable() {
            @Override
            public void run() {
                db.save(info);
            }
        });
    }

    public void insertBlockInfo(final BlockInfoData info) {
        getHandler().post(new Runnable() {
            @Override
            public void run() {
                db.save(info);
            }
        });
    }

    /**
     * Queries and deletes run on the caller's thread, not the db thread.
     */
    public List<BlockInfoData> queryAllBlockData() {
        return db.queryAll(BlockInfoData.class);
    }

    public List<DaoSaveData> queryTopList(int limitNum) {
        // Page 1 with limitNum rows returns the first limitNum records.
        return db.queryPage(DaoSaveData.class, 1, limitNum);
    }

    public List<ActivityMonitorData> queryActivityMonitorDataTopList(int limitNum) {
        return db.queryPage(ActivityMonitorData.class, 1, limitNum);
    }

    public List<FragmentMonitorData> queryFragmentMonitorDataDataTopList(int limitNum) {
        return db.queryPage(FragmentMonitorData.class, 1, limitNum);
    }

    public List<ViewBuildMonitorData> queryViewBuildMonitorDataDataTopList(int limitNum) {
        return db.queryPage(ViewBuildMonitorData.class, 1, limitNum);
    }

    public List<ViewDrawMonitorData> queryViewDrawMonitorDataDataTopList(int limitNum) {
        return db.queryPage(ViewDrawMonitorData.class, 1, limitNum);
    }

    public void updateActivityStopTime(long activityHash, long timestamp) {

    }

    /**
     * Unlike the other delete methods, this one also passes an empty list to db.delete.
     */
    public void delDaoList(List<DaoSaveData> list) {
        if (list != null) {
            db.delete(list);
        }
    }

    public void delActivityMonitorList(final List<ActivityMonitorData> list) {
        if (list != null && !list.isEmpty()) {
            db.delete(list);
        }
    }

    public void delFragmentMonitorList(List<FragmentMonitorData> list) {
        if (list != null && !list.isEmpty()) {
            db.delete(list);
        }
    }

    public void delViewBuildMonitorList(List<ViewBuildMonitorData> list) {
        if (list != null && !list.isEmpty()) {
            db.delete(list);
        }
    }

    public void delViewDrawMonitorList(List<ViewDrawMonitorData> list) {
        if (list != null && !list.isEmpty()) {
            db.delete(list);
        }
    }
}
