/*
 * Reads and writes the job message flow table through the greenDAO DAO supplied by IMUserDaoMgr.
 * getLastMsgId lazily reports, as a String, the largest MsgId among rows whose Reserve1 is null.
 * saveWithJobMsgflowVoList converts value objects to entities and upserts them in one transaction.
 * When IMUserDaoMgr has no DAO, reads report "0" and writes are skipped.
 */
package com.dortefen.bangjob.common.rx.db;

import com.dortefen.bangjob.common.model.IMUserDaoMgr;
import com.dortefen.bangjob.common.model.orm.JobMessageFlow;
import com.dortefen.bangjob.common.model.orm.JobMessageFlowDao;
import com.dortefen.bangjob.job.model.vo.JobMsgflowVo;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

import rx.Observable;
import rx.Subscriber;

public class JobMessageFlowDaoAccesser {

    /**
     * Fetched again on every call and may be null. Each caller checks for null before using it.
     */
    private JobMessageFlowDao getDao(){
        return IMUserDaoMgr.getInstance().getmJobMessageFlowDao();
    }

    /**
     * 获取最新一条消息的长的MsgId
     */
    public Observable<String> getLastMsgId() {
        // The query runs only on subscription, on whatever scheduler the subscriber uses.
        return Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                // An already unsubscribed subscriber gets nothing, not even onCompleted.
                if(!subscriber.isUnsubscribed()) {
                    long msgId = 0;
                    JobMessageFlowDao dao = getDao();
                    if(dao != null) {
                        QueryBuilder<JobMessageFlow> queryBuilder = dao.queryBuilder();
                        // Rows with Reserve1 set are excluded from the search.
                        queryBuilder.where(JobMessageFlowDao.Properties.Reserve1.isNull());
                        // Descending order plus limit 1 yields the row with the largest MsgId.
                        queryBuilder.orderDesc(JobMessageFlowDao.Properties.MsgId);
                        queryBuilder.limit(1);
                        List<JobMessageFlow> jobMessageFlowList = queryBuilder.list();
                        if(jobMessageFlowList != null && jobMessageFlowList.size() > 0) {
                            JobMessageFlow flow = jobMessageFlowList.get(0);
                            msgId = flow.getMsgId();
                        }
                    }
                    // Exactly one value is emitted. For example, with a largest MsgId of 1234 it
                    // emits "1234"; with no DAO or no matching rows it emits "0".
                    subscriber.onNext("" + msgId);
                    subscriber.onCompleted();
                }
            }
        });
    }

    public void saveWithJobMsgflowVoList(List<JobMsgflowVo> jobMsgflowVoList) {
        // A null or empty list is a no-op.
        if(jobMsgflowVoList != null && jobMsgflowVoList.size() > 0) {
            List<JobMessageFlow> jobMessageFlowList = new ArrayList<>();
            for(JobMsgflowVo jobMsgflowVo : jobMsgflowVoList) {
                jobMessageFlowList.add(jobMsgflowVo.parseToDb());
            }
            JobMessageFlowDao dao = getDao();
            if(dao != null) {
                // insertOrReplace replaces rows with the same primary key, and the transaction
                // applies the whole batch together.
                dao.insertOrReplaceInTx(jobMessageFlowList);
            }
        }
    }
}
