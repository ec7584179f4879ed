/*
 * Batches head-icon requests: callers add source and uid pairs to a shared pending list, and each
 * add fires a signal through an EventSender. start subscribes an Rx pipeline that creates that
 * sender and throttles signals to one per 500 ms. The pipeline then drains the pending list under
 * its lock, fetches icons with GetHeadIconListData and hands non-empty results to HeadIO. start
 * must run before any doRequest, because eventSender stays null until the pipeline is subscribed;
 * stop unsubscribes.
 */
package com.dortefen.bangjob.common.utils.head;

import com.dortefen.bangjob.common.im.utils.CommTools;
import com.dortefen.bangjob.common.model.orm.HeadIcon;
import com.dortefen.bangjob.common.rx.task.job.GetHeadIconListData;
import com.dortefen.client.core.logger.core.Logger;
import com.dortefen.client.core.rx.fun.subscriber.SimpleSubscriber;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.functions.Func1;

final class EventEngine {
    /**
     * Pending source and uid pairs, guarded by synchronizing on this list; duplicates are skipped
     * on add, and each batch empties it.
     */
    private DoubleValueList<Integer, String> uids = new DoubleValueList<>();
    private Subscription s = null;
    private EventSender eventSender = null;
    private HeadIO headIO = null;

    EventEngine(HeadIO headIO) {
        this.headIO = headIO;
    }

    void start() {
        Logger.td("head", "[engine.start]");
        s = Observable.create(new Observable.OnSubscribe<Integer>() {
            @Override
            public void call(final Subscriber<? super Integer> subscriber) {
                // Assigned during subscribe, which start performs synchronously; the event
                // argument is ignored and every send emits 1.
                eventSender = new EventSender() {
                    @Override
                    public void send(int event) {
                        // After stop the subscriber is unsubscribed, so sends are dropped while
                        // uids keeps growing until a later start drains it on its next signal.
                        if (!subscriber.isUnsubscribed()) {
                            subscriber.onNext(1);
                        }
                    }
                };
            }
        }).throttleLast(500L, TimeUnit.MILLISECONDS).flatMap(new Func1<Integer, Observable<List<HeadIcon>>>() {
            @Override
            public Observable<List<HeadIcon>> call(Integer integer) {
                // Copies and clears under the lock, so uids added during the fetch wait for the
                // next batch instead of joining this one.
                DoubleValueList<Integer, String> _uids = new DoubleValueList<>();
                synchronized (uids) {
                    _uids.addAll(uids);
                    uids.clear();
                }
                return new GetHeadIconListData(_uids).exeForObservable()
                        .onErrorReturn(new Func1<Throwable, List<HeadIcon>>() {
                            // A failed fetch yields an empty list, which keeps the pipeline alive
                            // for later batches.
                            @Override
                            public List<HeadIcon> call(Throwable throwable) {
                                return new ArrayList<>();
                            }
                        });
            }
        }).onErrorReturn(new Func1<Throwable, List<HeadIcon>>() {
            // Errors outside the fetch end the stream: an empty list is emitted and onCompleted
            // follows, so later signals go nowhere until start is called again.
            @Override
            public List<HeadIcon> call(Throwable throwable) {
                return new ArrayList<>();
            }
        }).subscribe(new SimpleSubscriber<List<HeadIcon>>() {
            @Override
            public void onNext(List<HeadIcon> headIcons) {
                super.onNext(headIcons);
                // Empty results, including those produced by errors, never reach headIO.
                if (null != headIcons && headIcons.size() > 0) {
                    headIO.updateHeadIconByUids(headIcons);
                }
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                Logger.d("head", "[engine] stop");
            }
        });
    }

    /**
     * Does nothing if not started; clearing s makes a repeated call do nothing.
     */
    void stop() {
        Logger.td("head", "[engine.stop]");
        if (null != s) {
            s.unsubscribe();
            s = null;
        }
    }

    /**
     * Adds the pair unless it is already pending and signals even for a duplicate; throttling
     * merges rapid signals into one fetch.
     */
    void doRequest(int source, String uid) {
        Logger.td("head", "[engine.doRequest] uid :" + uid);
        synchronized (uids) {
            if (!uids.contains(source, uid)) {
                uids.add(source, uid);
            }
        }
        eventSender.send(0);
    }

    void doRequest(DoubleValueList<Integer, String> uidList) {
        Logger.td("head", "[engine.doRequest] uidList :" + uidList);
        // Null or empty lists neither change uids nor signal; uids that CommTools.isUidEmpty
        // rejects are skipped.
        if (null != uidList && uidList.size() > 0) {
            synchronized (uids) {
                for (Entry<Integer, String> entry : uidList.getList()) {
                    int source =entry.v1;
                    String uid = entry.v2;
                    if(!CommTools.isUidEmpty(uid) && !uids.contains(source, uid)){
                        uids.add(source, uid);
                    }
                }
            }
            eventSender.send(0);
        }
    }
}
