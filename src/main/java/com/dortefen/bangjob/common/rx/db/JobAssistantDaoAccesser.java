/*
 * Queries stored job assistant entries of type JOB_MODIFY_REASON, newest first.
 */
package com.dortefen.bangjob.common.rx.db;

import com.dortefen.bangjob.common.model.orm.JobAssistant;
import com.dortefen.bangjob.common.model.orm.JobAssistantDao;
import com.dortefen.bangjob.job.model.vo.JobAssistantType;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class JobAssistantDaoAccesser extends BaseAccesser<JobAssistantDao> {

    @Override
    protected JobAssistantDao getDao() {
        return mUserDaoMgr.getJobAssistantDao();
    }

    public List<JobAssistant> finalAllAboveTime(long minTime) {
        QueryBuilder qb = dao.queryBuilder();
        qb.orderDesc(JobAssistantDao.Properties.Time);
        qb.where(JobAssistantDao.Properties.Type.eq(JobAssistantType.JOB_MODIFY_REASON));
        // A minTime of zero or less applies no time bound; otherwise only entries strictly later
        // are kept, e.g. minTime 100 excludes an entry at 100. Both where conditions combine with
        // AND.
        if (minTime > 0) {
            qb.where(JobAssistantDao.Properties.Time.gt(minTime));
        }
        return qb.list();
    }
}
