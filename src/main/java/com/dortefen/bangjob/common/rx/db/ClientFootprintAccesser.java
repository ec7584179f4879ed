/*
 * Wraps the client footprint DAO from the user DAO manager in an accessor. Its Observable emits
 * every stored row in one unfiltered list and then completes. The query runs again on each
 * subscription, on whatever thread subscribes, since Observable.create does no thread switching
 * itself.
 */
package com.dortefen.bangjob.common.rx.db;

import com.dortefen.bangjob.common.model.orm.ClientFootprint;
import com.dortefen.bangjob.common.model.orm.ClientFootprintDao;

import java.util.List;

import rx.Observable;
import rx.Subscriber;

public class ClientFootprintAccesser extends BaseAccesser<ClientFootprintDao> {
    public ClientFootprintAccesser() {
    }

    protected ClientFootprintDao getDao() {
        return this.mUserDaoMgr.getmClientFootprintDao();
    }

    public Observable<List<ClientFootprint>> getListSyncForObservable() {
        return Observable.create(new Observable.OnSubscribe<List<ClientFootprint>>() {
            public void call(Subscriber<? super List<ClientFootprint>> finder) {
                // An already unsubscribed subscriber gets nothing, not even onCompleted, and the
                // query is skipped.
                if (!finder.isUnsubscribed()) {
                    finder.onNext(((ClientFootprintDao) ClientFootprintAccesser.this.dao).queryBuilder().list());
                    finder.onCompleted();
                }

            }
        });
    }
}
