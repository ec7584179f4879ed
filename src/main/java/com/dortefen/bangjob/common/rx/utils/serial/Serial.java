package com.dortefen.bangjob.common.rx.utils.serial;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Func1;

/**
 * 按列表顺序逐个执行事件：上一个事件的 Observable 结束（完成或出错）后才开始下一个；出错的事件不影响后面的事件。
 */
public class Serial {

    private final List<Event> mEvents;

    public Serial(List<Event> events) {
        mEvents = events == null ? new ArrayList<Event>() : new ArrayList<>(events);
    }

    public void start() {
        List<Observable<Void>> steps = new ArrayList<>();
        for (final Event event : mEvents) {
            steps.add(Observable.defer(() -> event.onExe())
                    .onErrorResumeNext(new Func1<Throwable, Observable<Void>>() {
                        @Override
                        public Observable<Void> call(Throwable throwable) {
                            return Observable.empty();
                        }
                    }));
        }
        Observable.concat(Observable.from(steps)).subscribe(v -> {
        }, e -> {
        });
    }
}
