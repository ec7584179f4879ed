package com.dortefen.client.core.rx.module.bus;

import static org.junit.Assert.assertEquals;

import com.dortefen.client.core.rx.fun.subscriber.SimpleSubscriber;
import com.dortefen.client.core.rx.module.bus.event.Event;
import com.dortefen.client.core.rx.module.bus.event.SimpleEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;

@RunWith(RobolectricTestRunner.class)
public class RxBusTest {

    private static Subscription collect(rx.Observable<Event> events, final List<String> got) {
        return events.subscribe(new SimpleSubscriber<Event>() {
            @Override
            public void onNext(Event event) {
                Object attach = event instanceof SimpleEvent ? ((SimpleEvent<?>) event).getAttachObj() : null;
                got.add(event.action() + (attach != null ? ":" + attach : ""));
            }
        });
    }

    @Test
    public void subscriberOnMainReceivesPostedEvent() {
        List<String> got = new ArrayList<>();
        Subscription s = collect(RxBus.getInstance().toObservableOnMain("job_published"), got);
        RxBus.getInstance().postEvent(new SimpleEvent<>("job_published", 42));
        ShadowLooper.idleMainLooper();
        s.unsubscribe();
        assertEquals(List.of("job_published:42"), got);
    }

    @Test
    public void onlyNamedActionsAndStickyEventsReachLateSubscribers() {
        List<String> got = new ArrayList<>();
        RxBus.getInstance().postEmptyEvent("a");
        RxBus.getInstance().postStickEvent(new SimpleEvent<>("sticky", "v1"));
        RxBus.getInstance().postStickEvent(new SimpleEvent<>("sticky", "v2"));
        Subscription s1 = collect(RxBus.getInstance().toObservable("a", "b"), got);
        Subscription s2 = collect(RxBus.getInstance().toStickObservableOnMain("sticky"), got);
        RxBus.getInstance().postEmptyEvent("b");
        RxBus.getInstance().postEmptyEvent("c");
        ShadowLooper.idleMainLooper();
        s1.unsubscribe();
        s2.unsubscribe();
        RxBus.getInstance().removeStickEvent("sticky");
        assertEquals(List.of("b", "sticky:v2"), got);
    }
}
