/*
 * Reads job resume items whose Type is 4 or 5, using the DAO taken from the user DAO manager. The
 * same filter is offered two ways: an Observable that queries when subscribed, and a plain method
 * that queries at once on the caller's thread. Neither applies ordering or a limit.
 */
package com.dortefen.bangjob.common.rx.db;

import com.dortefen.bangjob.common.model.orm.JobResumeItem;
import com.dortefen.bangjob.common.model.orm.JobResumeItemDao;

import org.greenrobot.greendao.query.QueryBuilder;

import java.util.List;

import rx.Observable;
import rx.Subscriber;

public class JobResumeItemAccesser extends BaseAccesser<JobResumeItemDao> {
    public JobResumeItemAccesser() {
    }

    protected JobResumeItemDao getDao() {
        return this.mUserDaoMgr.getmJobResumeItemDao();
    }

    public Observable<List<JobResumeItem>> getCheckPhoneListSyncForObservable() {
        return Observable.create(new Observable.OnSubscribe<List<JobResumeItem>>() {
            public void call(Subscriber<? super List<JobResumeItem>> finder) {
                // If the subscriber has already unsubscribed, no query runs and nothing is
                // emitted.
                if (!finder.isUnsubscribed()) {
                    QueryBuilder<JobResumeItem> builder = JobResumeItemAccesser.this.dao.queryBuilder();
                    // whereOr joins the two equality tests, so a row matches when Type is 4 or
                    // Type is 5; a row with Type 6 is left out.
                    builder.whereOr(JobResumeItemDao.Properties.Type.eq(4), JobResumeItemDao.Properties.Type.eq(5));
                    finder.onNext(builder.list());
                    finder.onCompleted();
                }

            }
        });
    }

    /**
     * Blocking form of the Observable above, with the same filter and result.
     */
    public List<JobResumeItem> getCheckPhoneListSync() {
        QueryBuilder<JobResumeItem> builder = this.dao.queryBuilder();
        builder.whereOr(JobResumeItemDao.Properties.Type.eq(4), JobResumeItemDao.Properties.Type.eq(5));
        return builder.list();
    }
}
