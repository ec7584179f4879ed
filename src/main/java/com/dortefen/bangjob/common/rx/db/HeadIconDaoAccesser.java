/*
 * Wraps the head icon table: reads run synchronously on the caller's thread, while batch writes
 * are handed to an RxJava io thread.
 */
package com.dortefen.bangjob.common.rx.db;

import com.dortefen.bangjob.common.model.orm.HeadIcon;
import com.dortefen.bangjob.common.model.orm.HeadIconDao;
import com.dortefen.client.core.rx.fun.subscriber.SimpleSubscriber;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.schedulers.Schedulers;

public class HeadIconDaoAccesser extends BaseAccesser<HeadIconDao> {

    public Map<Long, HeadIcon> iconList = new HashMap<>();

    @Override
    protected HeadIconDao getDao() {
        return mUserDaoMgr.getmHeadIconDao();
    }

    public List<HeadIcon> getHeadIconData() {
        return dao.queryBuilder().list();
    }

    public void insertOrReplaceInTx(final List<HeadIcon> headIcons) {
        if (headIcons != null && headIcons.size() > 0) {
            // Null or empty lists are skipped. The single emitted value only triggers the write on
            // Schedulers.io(), and the method returns before the transaction finishes, so a read
            // made right after may not see the rows.
            Observable.just(1)
                    .subscribeOn(Schedulers.io())
                    .subscribe(new SimpleSubscriber<Integer>() {
                        @Override
                        public void onNext(Integer integer) {
                            dao.insertOrReplaceInTx(headIcons);
                        }
                    });

        }
    }
}
