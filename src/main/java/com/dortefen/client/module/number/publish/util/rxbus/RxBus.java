/*
 * Process-wide event bus built on one PublishSubject. Posts are pushed into it, and subscribers
 * receive streams filtered by action string, optionally delivered on the Android main thread.
 */
package com.dortefen.client.module.number.publish.util.rxbus;

import com.dortefen.client.module.number.publish.Interface.Event;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Predicate;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * 操作说明：全局消息总线
 */

public class RxBus {

    private static final String TAG = "RxBus";

    private final Subject<Event> rxBus;

    private RxBus() {
        // toSerialized lets posts come from several threads without their onNext calls
        // interleaving.
        rxBus = PublishSubject.<Event>create().toSerialized();
    }

    private static class RxBusHolder{
        private static final RxBus instance = new RxBus();
    }

    public synchronized static RxBus getInstance() {
        return RxBusHolder.instance;
    }

    public void postEmptyEvent(String action) {
        // A post with no subscriber is dropped. A PublishSubject never replays, so a later
        // subscriber would not see it either way.
        if (hasObservers()) {
            rxBus.onNext(new EmptyEvent(action));
        }
    }

    public void postEvent(Event event) {
        if (hasObservers()) {
            rxBus.onNext(event);
        }
    }

    public Observable<Event> toObservable(final String action) {
        return rxBus.ofType(Event.class)
                .filter(new Predicate<Event>() {
                    @Override
                    public boolean test(Event event) throws Exception {
                        // Exact string match: each subscriber receives only events whose action()
                        // equals the action it asked for.
                        return event.action().equals(action);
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
