/*
 * Queries stored system messages of every type, newest first, optionally limited by time.
 */
package com.dortefen.bangjob.common.rx.db;

import com.dortefen.bangjob.common.model.orm.JobAssistantDao;
import com.dortefen.bangjob.common.model.orm.SystemMsg;
import com.dortefen.bangjob.common.model.orm.SystemMsgDao;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class SystemMsgDaoAccesser extends BaseAccesser<SystemMsgDao> {

    @Override
    protected SystemMsgDao getDao() {
        return mUserDaoMgr.getmSystemMsgDao();
    }

    public List<SystemMsg> finalAllAboveTime(long minTime) {
        QueryBuilder qb = dao.queryBuilder();
        qb.orderDesc(SystemMsgDao.Properties.Time);
        // A zero or negative minTime returns all rows; a positive value keeps only strictly
        // greater times, so equal timestamps are excluded.
        if (minTime > 0) {
            qb.where(SystemMsgDao.Properties.Time.gt(minTime));
        }
        return qb.list();
    }
}
