/*
 * Rate-limits posted events. start builds an Observable whose subscribe callback installs an
 * EventClicker that pushes each posted Event into the stream, throttleLast keeps only the latest
 * event per time window, and the subscriber runs that event's onExe on the execution scheduler.
 * Callers must call start before post, and after stop clears the clicker, post throws until start
 * runs again.
 */
package com.dortefen.bangjob.common.rx.utils.debounce;

import com.dortefen.client.core.rx.fun.subscriber.SimpleSubscriber;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Scheduler;
import rx.Subscriber;
import rx.Subscription;
import rx.schedulers.Schedulers;

/**
 * 防止点击过快
 */
public final class Debounce {
    private final long timeInterval;
    private final Scheduler exeScheduler;
    private final Scheduler reqScheduler;

    private EventClicker eventClicker = null;
    private Subscription subscription = null;

    private Debounce(long timeInterval, Scheduler exeScheduler, Scheduler reqScheduler) {
        this.timeInterval = timeInterval;
        this.exeScheduler = exeScheduler;
        this.reqScheduler = reqScheduler;
    }

    public void start(){
        // Restarting drops the previous stream, so only one clicker feeds events at a time.
        if(subscription != null){
            subscription.unsubscribe();
        }
        subscription = Observable.create(new Observable.OnSubscribe<Event>(){
            @Override
            public void call(final Subscriber<? super Event> subscriber) {
                // The clicker is assigned inside the subscribe callback on reqScheduler; with the
                // default immediate scheduler this happens before start returns, while an
                // asynchronous scheduler assigns it later.
                eventClicker = new EventClicker(){
                    @Override
                    public void click(Event event) {
                        if(!subscriber.isUnsubscribed()){
                            subscriber.onNext(event);
                        }
                    }
                };
            }
        })
                .subscribeOn(reqScheduler)
                .throttleLast(timeInterval, TimeUnit.MILLISECONDS)
                .observeOn(exeScheduler)
                .subscribe(new SimpleSubscriber<Event>(){
                    @Override
                    public void onNext(Event event) {
                        // With the default 500 ms interval, events posted at 0, 100 and 300 ms
                        // yield one onExe call, for the 300 ms event, when the window ends.
                        event.onExe();
                    }
                });
    }

    public void post(Event event){
        if(eventClicker == null){
            throw new IllegalArgumentException("Debounce must start before post");
        }
        // A null event is ignored rather than pushed into the stream.
        if(event != null){
            eventClicker.click(event);
        }
    }

    public void stop(){
        if(subscription != null){
            subscription.unsubscribe();
        }
        subscription = null;
        eventClicker = null;
    }

    public static class Builder{
        private final long DEFAULT_TIME_INTERVAL = 500;
        private final Scheduler DEFAULT_SCHEDULER = Schedulers.immediate();
        private long timeInterval;
        private Scheduler exeScheduler;
        private Scheduler reqScheduler;

        public Builder(){

        }

        public Builder setTimeInterval(long timeInterval){
            this.timeInterval = timeInterval;
            return this;
        }

        public Builder setExeScheduler(Scheduler exeScheduler){
            this.exeScheduler = exeScheduler;
            return this;
        }

        public Builder setReqScheduler(Scheduler reqScheduler){
            this.reqScheduler = reqScheduler;
            return this;
        }

        public Debounce build(){
            // Zero or negative intervals fall back to 500 ms and null schedulers to
            // Schedulers.immediate(), and build writes these defaults back into the builder.
            if(timeInterval <= 0){
                timeInterval = DEFAULT_TIME_INTERVAL;
            }
            if(exeScheduler == null){
                exeScheduler = DEFAULT_SCHEDULER;
            }
            if(reqScheduler == null){
                reqScheduler = DEFAULT_SCHEDULER;
            }
            return new Debounce(timeInterval, exeScheduler, reqScheduler);
        }
    }
}
