package com.dortefen.client.framework.zlog.trace.tracedb;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Trace rows in the "zcm_trace.db" database. Until init is called every query returns nothing and
 * every write is skipped.
 */
public class TraceInfoDBHelper {

    public static final TraceInfoDBHelper INSTANCE = new TraceInfoDBHelper();
    private static final String DB_NAME = "zcm_trace.db";

    private volatile TraceInfoDao dao;

    private TraceInfoDBHelper() {
    }

    public synchronized void init(Context context) {
        if (dao == null && context != null) {
            dao = TraceDaoMaster.newDevSession(context, DB_NAME).getTraceInfoDao();
        }
    }

    public void insert(String uid, String content) {
        if (dao != null) {
            dao.insert(new TraceInfo(null, uid, content, 0, System.currentTimeMillis()));
        }
    }

    public List<TraceInfo> getAllWithStatus(int status) {
        if (dao == null) {
            return new ArrayList<>();
        }
        return dao.queryBuilder().where(TraceInfoDao.Properties.Status.eq(status)).list();
    }

    public long countWithStatus(int status) {
        if (dao == null) {
            return 0;
        }
        return dao.queryBuilder().where(TraceInfoDao.Properties.Status.eq(status)).count();
    }

    /**
     * The oldest rows waiting for upload, at most limit of them.
     */
    public List<TraceInfo> getOldUploadAbleList(int limit) {
        if (dao == null) {
            return new ArrayList<>();
        }
        return dao.queryBuilder().where(TraceInfoDao.Properties.Status.eq(0))
                .orderAsc(TraceInfoDao.Properties.Id).limit(limit).list();
    }

    public void updateStatus(List<TraceInfo> list, int status) {
        if (dao == null || list == null || list.isEmpty()) {
            return;
        }
        for (TraceInfo info : list) {
            info.setStatus(status);
        }
        dao.updateInTx(list);
    }

    public void remove(List<TraceInfo> list) {
        if (dao == null || list == null || list.isEmpty()) {
            return;
        }
        dao.deleteInTx(list);
    }
}
