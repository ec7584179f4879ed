/*
 * Process-wide event bus: one serialized PublishSubject receives every posted Event, and each
 * subscriber gets an Observable filtered down to one action string. Posts made while nobody is
 * subscribed are dropped before reaching the subject. The subject keeps no history, so a later
 * subscriber never sees earlier posts; subscribe before posting.
 */
package com.dortefen.zpb.imchatquick.utils.rxbus;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Predicate;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

public class RxBus {

    private final static String TAG = "RxBus";

    private final Subject<Event> rxBus;

    private RxBus() {
        // toSerialized lets posts from several threads reach onNext one at a time.
        rxBus = PublishSubject.<Event>create().toSerialized();
    }

    public static synchronized RxBus getInstance() {
        return RxBusHolder.instance;
    }


    private static class RxBusHolder {
        /**
         * Created on the first getInstance call, when the JVM initializes this holder class.
         */
        private static final RxBus instance = new RxBus();
    }

    //发送不带数据事件
    public void postEmptyEvent(String action) {
        if(hasObservers()){
            rxBus.onNext(new EmptyEvent(action));
        }
    }

    //发送数据事件
    public void postEvent(Event event) {
        if(hasObservers()){
            rxBus.onNext(event);
        }
    }

    public Observable<Event> toObservable(final String action) {
        return rxBus.ofType(Event.class)
                .filter(new Predicate<Event>() {
                    @Override
                    public boolean test(Event msgEvent) throws Exception {
                        return msgEvent.action().equals(action);
                    }
                });
    }

    public Observable<Event> toObservableOnMain(final String action) {
        return toObservable(action)
                .observeOn(AndroidSchedulers.mainThread());
    }

    public boolean hasObservers() {
        return rxBus.hasObservers();
    }
}
