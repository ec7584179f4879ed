/*
 * Carries long-connection messages across the app through the shared RxBus. Senders call
 * postMessageEvent, which wraps a Message and its cmd, subcmd, type and otherMarks in a
 * MessageEvent and posts it. Receivers call toObservableOnMain with the same parts, or with a list
 * of CmdEntity. They get a stream from RxBus.toObservableOnMain that keeps only MessageEvent
 * instances and casts them to the caller's Message type. Subscriptions are keyed by the action
 * string that createAction builds from those parts, so a receiver should pass the same values the
 * sender used.
 */
package com.dortefen.bangjob.common.im.conf.socket;

import com.dortefen.bangjob.common.dynamicreport.ReportHelper;
import com.dortefen.bangjob.common.im.conf.utils.IMUtils;
import com.dortefen.bangjob.common.im.impl.Message;
import com.dortefen.client.core.rx.module.bus.RxBus;
import com.dortefen.client.core.rx.module.bus.event.Event;
import com.dortefen.client.core.utils.StringUtils;
import com.dortefen.client.hotfix.Hack;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Func1;

/**
 * 长连消息通过RxBus分发与订阅
 */
public class RxBusOnSocket {

    public RxBusOnSocket() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    /**
     * Bundles the four key parts of one subscription for the list overload of toObservableOnMain.
     * type and otherMarks start as empty strings, which createAction leaves out of the key, so the
     * two-argument constructor gives the key cmd_subcmd.
     */
    public static class CmdEntity {
        public String cmd;
        public String subcmd;
        public String type = "";
        public String otherMarks = "";

        public CmdEntity(String cmd, String subcmd) {
            this.cmd = cmd;
            this.subcmd = subcmd;
            if (Boolean.FALSE) {
                System.out.println(Hack.class);
            }
        }

        public CmdEntity(String cmd, String subcmd, String type) {
            this.cmd = cmd;
            this.subcmd = subcmd;
            this.type = type;
            if (Boolean.FALSE) {
                System.out.println(Hack.class);
            }
        }

        public CmdEntity(String cmd, String subcmd, String type, String otherMarks) {
            this.cmd = cmd;
            this.subcmd = subcmd;
            this.type = type;
            this.otherMarks = otherMarks;
            if (Boolean.FALSE) {
                System.out.println(Hack.class);
            }
        }
    }

    /**
     * Shorthand that passes empty type and otherMarks, so the key is just cmd_subcmd; for example
     * ("a", "b") subscribes to a_b.
     */
    public static <T extends Message> Observable<MessageEvent<T>> toObservableOnMain(String cmd, String subcmd) {
        ReportHelper.report("a8ee7431edc4fa0cfe3041c618b32dfb");
        return toObservableOnMain(cmd, subcmd, "", "");
    }

    /**
     * Shorthand with an empty otherMarks; ("a", "b", "t") subscribes to a_b_t, while an empty or
     * null type falls back to a_b.
     */
    public static <T extends Message> Observable<MessageEvent<T>> toObservableOnMain(String cmd, String subcmd, String type) {
        ReportHelper.report("c392d6fb25259703ad6bc012ffa5431e");
        return toObservableOnMain(cmd, subcmd, type, "");
    }

    /**
     * Builds the key with createAction and asks RxBus for a main-thread stream of that action. T
     * is picked by the caller and never checked: generics are erased, so the cast in map is
     * unchecked and a mismatch surfaces only where the subscriber reads the message.
     */
    public static <T extends Message> Observable<MessageEvent<T>> toObservableOnMain(String cmd, String subcmd, String type, String otherMarks) {
        ReportHelper.report("f83b4809cf768de4a6bdf86ad1c4aa0c");
        String action = createAction(cmd, subcmd, type, otherMarks);
        return RxBus.getInstance().toObservableOnMain(action)
                .filter(new Func1<Event, Boolean>() {
                    {
                        if (Boolean.FALSE) {
                            System.out.println(Hack.class);
                        }
                    }

                    @Override
                    public Boolean call(Event event) {
                        ReportHelper.report("ce0122c58ad951700f05b57abbffde4c");
                        // Only events that are MessageEvent instances pass. Anything else posted under
                        // the same action is dropped silently.
                        return event instanceof MessageEvent;
                    }
                })
                .map(new Func1<Event, MessageEvent<T>>() {
                    {
                        if (Boolean.FALSE) {
                            System.out.println(Hack.class);
                        }
                    }

                    @Override
                    public MessageEvent<T> call(Event event) {
                        ReportHelper.report("217760df651263ba98c7e3713f53b3c1");
                        return (MessageEvent<T>) event;
                    }
                });
    }

    /**
     * Subscribes to several actions at once by building one key per CmdEntity, in list order, and
     * handing the whole list to RxBus; the filter and cast after it work as in the single-action
     * overload.
     */
    public static <T extends Message> Observable<MessageEvent<T>> toObservableOnMain(List<CmdEntity> cmdEntityList) {
        ReportHelper.report("5fea7a7fa8fd8e63fce4cabc8237ff80");
        // A null or empty list is rejected with a RuntimeException before any key is built.
        if (cmdEntityList == null || cmdEntityList.size() == 0) {
            throw new RuntimeException("[RxBusOnSocket.toObservableOnMain]cmdEntityList is empty");
        }

        List<String> actionList = new ArrayList<>();
        // A null entry in the list throws NullPointerException here when its fields are read.
        for (CmdEntity ce : cmdEntityList) {
            actionList.add(createAction(ce.cmd, ce.subcmd, ce.type, ce.otherMarks));
        }
        return RxBus.getInstance().toObservableOnMain(actionList)
                .filter(new Func1<Event, Boolean>() {
                    {
                        if (Boolean.FALSE) {
                            System.out.println(Hack.class);
                        }
                    }

                    @Override
                    public Boolean call(Event event) {
                        ReportHelper.report("60e63c0d1a7392a66257968d581b8d64");
                        // Posts under any of the listed actions that are not MessageEvent
                        // instances are dropped here.
                        return event instanceof MessageEvent;
                    }
                })
                .map(new Func1<Event, MessageEvent<T>>() {
                    {
                        if (Boolean.FALSE) {
                            System.out.println(Hack.class);
                        }
                    }

                    @Override
                    public MessageEvent<T> call(Event event) {
                        ReportHelper.report("77d263aa4958eec19f59283736f691f9");
                        return (MessageEvent<T>) event;
                    }
                });
    }

    /**
     * Shorthand for postMessageEvent with empty type and otherMarks.
     */
    public static <T extends Message> void postMessageEvent(String cmd, String subcmd, T message) {
        ReportHelper.report("8e2a46ee6c345ec76e5217c9584065f5");
        postMessageEvent(cmd, subcmd, "", message);
    }

    /**
     * Shorthand with an empty otherMarks.
     */
    public static <T extends Message> void postMessageEvent(String cmd, String subcmd, String type, T message) {
        ReportHelper.report("3e9338deb0eb1313a1c87229ef5fd9be");
        postMessageEvent(cmd, subcmd, type, "", message);
    }

    /**
     * Logs the four key parts, then wraps them with the message in a new MessageEvent and posts it
     * on the bus. A subscriber should build its key from the same parts.
     */
    public static <T extends Message> void postMessageEvent(String cmd, String subcmd, String type, String otherMarks, T message) {
        ReportHelper.report("d9ead7d6418688d53d681e610fe7824d");
        IMUtils.log("[RxBusOnSocket.postMessageEvent] cmd = " + cmd + " subcmd = " + subcmd + " type = " + type + " otherMarks = " + otherMarks);
        MessageEvent<T> messageEvent = new MessageEvent<>(cmd, subcmd, type, otherMarks, message);
        RxBus.getInstance().postEvent(messageEvent);
    }

    /**
     * Joins the parts with underscores. cmd and subcmd are always written, and a null one appears
     * as the text null. type and otherMarks are appended only when they are neither null nor
     * empty. For example ("a", "b", "t", "x") gives a_b_t_x. ("a", "b", "", "x") gives a_b_x, the
     * same key as ("a", "b", "x", ""), so the key cannot tell which slot a lone extra part came
     * from.
     */
    public static String createAction(String cmd, String subcmd, String type, String otherMarks) {
        ReportHelper.report("28550d268affa6847a5af2e1c3aa5c0f");
        StringBuilder flag = new StringBuilder(cmd + "_" + subcmd);
        if (!StringUtils.isNullOrEmpty(type)) {
            flag.append("_").append(type);
        }
        if (!StringUtils.isNullOrEmpty(otherMarks)) {
            flag.append("_").append(otherMarks);
        }
        return flag.toString();
    }
}
