/*
 * Wraps the shared RxBus so events can be subscribed to by a composite string key built from a
 * command, a subcommand, and an optional type and extra mark. Each toObservable overload reduces
 * to the four-argument form, which asks the bus for the stream under that key and narrows it to
 * CmdEvent. The OnMain variants wrap that stream to deliver on the Android main thread. postEvent
 * hands an event to the same bus singleton without building any key.
 */
package com.dortefen.bangjob.common.rx.bus;

import com.dortefen.client.core.rx.module.bus.RxBus;
import com.dortefen.bangjob.common.rx.bus.event.CmdEvent;
import com.dortefen.client.core.rx.module.bus.event.Event;
import com.dortefen.client.core.utils.StringUtils;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;

/**
 * 基于 RxBus 的通知
 *
 */
@Deprecated
public final class RxNotity {

    public static Observable<CmdEvent> toObservable(String cmd,
                                                    String subcmd) {
        return toObservable(cmd, subcmd, "");
    }

    public static Observable<CmdEvent> toObservable(String cmd,
                                                    String subcmd,
                                                    String type) {
        return toObservable(cmd, subcmd, type, "");
    }

    public static Observable<CmdEvent> toObservable(String cmd,
                                                     String subcmd,
                                                     String type,
                                                     String otherMarks) {
        // The filter drops any event on this key that is not a CmdEvent before map casts it, so
        // the cast cannot throw.
        return RxBus.getInstance().toObservable(createFlag(cmd, subcmd, type, otherMarks))
                .filter(new Func1<Event, Boolean>() {
                    @Override
                    public Boolean call(Event event) {
                        return event instanceof CmdEvent;
                    }
                }).map(new Func1<Event, CmdEvent>() {
                    @Override
                    public CmdEvent call(Event event) {
                        return (CmdEvent) event;
                    }
                });
    }

    public static Observable<CmdEvent> toObservableOnMain(String cmd,
                                                           String subcmd) {
        return toObservableOnMain(cmd, subcmd, "");
    }

    public static Observable<CmdEvent> toObservableOnMain(String cmd,
                                                    String subcmd,
                                                    String type) {
        return toObservableOnMain(cmd, subcmd, type, "");
    }

    public static Observable<CmdEvent> toObservableOnMain(String cmd,
                                                    String subcmd,
                                                    String type,
                                                    String otherMarks) {
        // observeOn moves only delivery to subscribers onto the main thread; the filter and cast
        // upstream still run on the thread that posted.
        return toObservable(cmd, subcmd, type, otherMarks).observeOn(AndroidSchedulers.mainThread());
    }

    public static void postEvent(CmdEvent event) {
        RxBus.getInstance().postEvent(event);
    }

    private static String createFlag(String cmd,
                                     String subcmd,
                                     String type,
                                     String otherMarks) {
        // With cmd "a", subcmd "b", type "t" and otherMarks "m" the key is "a_b_t_m". A type or
        // mark that isNullOrEmpty accepts is skipped along with its underscore, so giving only a
        // type "m" or only a mark "m" both yield "a_b_m". cmd and subcmd are joined
        // unconditionally.
        final StringBuilder flag = new StringBuilder(cmd + "_" + subcmd);
        if (!StringUtils.isNullOrEmpty(type)) {
            flag.append("_").append(type);
        }
        if (!StringUtils.isNullOrEmpty(otherMarks)) {
            flag.append("_").append(otherMarks);
        }
        return flag.toString();
    }
}
