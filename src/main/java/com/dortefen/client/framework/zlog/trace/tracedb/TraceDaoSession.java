package com.dortefen.client.framework.zlog.trace.tracedb;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

public class TraceDaoSession extends AbstractDaoSession {

    private final DaoConfig traceInfoDaoConfig;
    private final TraceInfoDao traceInfoDao;

    public TraceDaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);
        traceInfoDaoConfig = daoConfigMap.get(TraceInfoDao.class).clone();
        traceInfoDaoConfig.initIdentityScope(type);
        traceInfoDao = new TraceInfoDao(traceInfoDaoConfig, this);
        registerDao(TraceInfo.class, traceInfoDao);
    }

    public void clear() {
        traceInfoDaoConfig.clearIdentityScope();
    }

    public TraceInfoDao getTraceInfoDao() {
        return traceInfoDao;
    }
}
