package com.dortefen.client.core.rx.module.bus;

import com.dortefen.client.core.rx.module.bus.event.EmptyEvent;
import com.dortefen.client.core.rx.module.bus.event.Event;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;

/**
 * 应用内事件总线：按事件名订阅。
 * 普通事件只发给发送时已有的订阅者；粘性事件还会发给之后订阅它的订阅者（toStickObservableOnMain）。
 */
public class RxBus {

    private final Subject<Event, Event> mBus = new SerializedSubject<>(PublishSubject.<Event>create());
    private final Map<String, Event> mStickyEvents = new ConcurrentHashMap<>();

    private RxBus() {
    }

    private static class Holder {
        private static final RxBus INSTANCE = new RxBus();
    }

    public static RxBus getInstance() {
        return Holder.INSTANCE;
    }

    public void postEmptyEvent(String action) {
        postEvent(new EmptyEvent(action));
    }

    public void postEvent(Event event) {
        if (event == null) {
            return;
        }
        mBus.onNext(event);
    }

    /**
     * 发送粘性事件：同名的只保留最后一个
     */
    public void postStickEvent(Event event) {
        if (event == null || event.action() == null) {
            return;
        }
        mStickyEvents.put(event.action(), event);
        postEvent(event);
    }

    public void removeStickEvent(String action) {
        mStickyEvents.remove(action);
    }

    /**
     * 接收任一事件名的事件，在发送线程回调
     */
    public Observable<Event> toObservable(final String... actions) {
        final List<String> list = Arrays.asList(actions);
        return mBus.filter(new Func1<Event, Boolean>() {
            @Override
            public Boolean call(Event event) {
                return event.action() != null && list.contains(event.action());
            }
        });
    }

    /**
     * 接收任一事件名的事件，在主线程回调
     */
    public Observable<Event> toObservableOnMain(String... actions) {
        return toObservable(actions).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 先收到已发送的同名粘性事件，再收到之后的事件，在主线程回调
     */
    public Observable<Event> toStickObservableOnMain(String action) {
        Event sticky = mStickyEvents.get(action);
        Observable<Event> events = toObservable(action);
        if (sticky != null) {
            events = events.startWith(sticky);
        }
        return events.observeOn(AndroidSchedulers.mainThread());
    }

    public boolean hasObservers() {
        return mBus.hasObservers();
    }
}
