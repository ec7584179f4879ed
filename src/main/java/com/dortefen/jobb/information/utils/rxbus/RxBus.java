/*
 * Provides a process-wide event bus: senders post Event objects into one shared subject, and
 * receivers subscribe to an Observable filtered by action string. Posting is skipped while nobody
 * is subscribed. Because the subject is a PublishSubject, a subscriber only sees events posted
 * after it subscribes.
 */
package com.dortefen.jobb.information.utils.rxbus;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Predicate;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

public class RxBus {

    private static final String TAG = "RxBus";

    private RxBus() {}

    /**
     * Serialized so that onNext calls made from several threads reach subscribers one at a time.
     */
    private final Subject<Event> rxBus = PublishSubject.<Event>create().toSerialized();

    private static class RxBusHolder {
        /**
         * Created when the holder class is first loaded, that is, on the first getInstance call.
         */
        private static final RxBus instance = new RxBus();
    }

    public static synchronized RxBus getInstance() {
        return RxBusHolder.instance;
    }

    /**
     * 以空事件的方式发送事件
     *
     * @param action
     */
    public void postEmptyEvent(String action) {
        if (hasObservers()) {
            rxBus.onNext(new EmptyEvent(action));
        }
    }

    /**
     * 以Event的方式发送事件
     *
     * @param event
     */
    public void postEvent(Event event) {
        if (hasObservers()) {
            rxBus.onNext(event);
        }
    }

    /**
     * 接收事件
     *
     * @param action
     * @return
     */
    public Observable<Event> toObservable(final String action) {
        // Keeps only Event instances whose action() equals the requested action string.
        return rxBus.ofType(Event.class)
                .filter(new Predicate<Event>() {
                    @Override
                    public boolean test(Event event) throws Exception {
                        return event.action().equals(action);
                    }
                });
    }

    /**
     * 接收事件，并在主线程回调 <br>
     * 注意：由于rxBus使用PublishSubject，因此，如果发送事件后过一会才添加订阅者，将会接收不到之前发送的事件
     *
     * @param action
     * @return
     */
    public Observable<Event> toObservableOnMain(final String action) {
        return toObservable(action).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * rxBus是否有订阅者
     *
     * @return
     */
    public boolean hasObservers() {
        return rxBus.hasObservers();
    }
}
