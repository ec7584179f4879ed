/*
 * Listens on the app's event bus for incoming IM messages and turns them into timed push
 * notifications. Once onStart has run, a single subscription takes "im_receive_message" events,
 * debounces them and hands the latest message to a handler. The handler drops messages rejected by
 * ImMsgFilterHelper, then asks IMChatMgr asynchronously whether the other user is silenced. If
 * that user is not silenced, and the app is in the background or the sender is not the current
 * chat friend, it builds an Intent with the text, ticker and tap target and passes it to
 * CFTimingPush.
 */
package com.dortefen.bangjob.common.rx.bus.service;

import android.content.Intent;

import com.dortefen.bangjob.App;
import com.dortefen.bangjob.common.im.conf.busbeh.BusinessBehaviorProxy;
import com.dortefen.bangjob.common.im.core.IMChatMgr;
import com.dortefen.bangjob.common.im.interfaces.UIMessage;
import com.dortefen.bangjob.common.im.refer.ImMsgFilterHelper;
import com.dortefen.bangjob.common.im.utils.IMLog;
import com.dortefen.client.core.rx.fun.subscriber.SimpleSubscriber;
import com.dortefen.client.core.rx.module.bus.RxBus;
import com.dortefen.client.core.rx.module.bus.event.Event;
import com.dortefen.client.core.rx.module.bus.event.SimpleEvent;
import com.dortefen.client.core.utils.AndroidUtil;
import com.dortefen.client.framework.docker.Docker;
import com.dortefen.client.framework.service.notify.CFTimingPush;
import com.dortefen.hrg.utils.log.Logger;

import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class RxNotificationService extends BaseService{

    public static final String TAG = RxNotificationService.class.getSimpleName();
    /**
     * Created eagerly at class load; the private constructor keeps this the only instance.
     */
    public static RxNotificationService INSTANCE = new RxNotificationService();

    private RxNotificationService() {
    }

    @Override
    protected void onStart() {
        IMLog.log("[RxNotificationService.onStart]");
        // Each call to onStart builds and registers another subscription, so repeated starts mean
        // repeated handlers.
        initMsgRxEvent();
    }

    private void initMsgRxEvent() {
        // Debounce drops any event followed by another within two seconds. For example, messages
        // at 0 s, 1 s and 1.5 s produce one onNext for the third message at about 3.5 s. Without a
        // scheduler argument RxJava's debounce emits on its computation scheduler, so onNext here
        // runs off the main thread.
        addSubscription(RxBus.getInstance().toObservableOnMain("im_receive_message")
                .debounce(2, TimeUnit.SECONDS)
                .subscribe(new SimpleSubscriber<Event>() {
                    @Override
                    public void onNext(Event event) {
                        super.onNext(event);
                        IMLog.log("[NotificationService.notifyCallback]C_MSG NOTIFY TMP_NOTIFY");
                        // Assumes every event on this tag is a SimpleEvent carrying a UIMessage;
                        // any other type throws ClassCastException. A null attachment falls
                        // through the check below and does nothing.
                        UIMessage uiMessage = (UIMessage) ((SimpleEvent) event).getAttachObj();
                        if(uiMessage != null && uiMessage.getOriMsg() != null) {
                            if(!ImMsgFilterHelper.shouldShowTalk(uiMessage.getOriMsg())) {
                                return;
                            }
                            // The silent check is asynchronous. An error from it is only logged,
                            // and no notification is shown.
                            IMChatMgr.isOtherUserSilentAsync(uiMessage.getOriMsg().getTalkOtherUserInfo())
                                    .subscribeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new Action1<Boolean>() {
                                        @Override
                                        public void call(Boolean flag) {
                                            // True means the other user is silenced, so nothing is
                                            // pushed.
                                            if(flag) {
                                                return;
                                            }
                                            // No notification is pushed only when the app is in
                                            // the foreground and the open conversation is with
                                            // this sender. In every other case the message may be
                                            // pushed.
                                            if (AndroidUtil.isBackground(App.getApp()) || !IMChatMgr.INSTANCE.getCurChatFriendId().equals(uiMessage.getFromuid())) {
                                                if(uiMessage.isSelfSendMsg()) {
                                                    //不弹出自己发送的消息
                                                    return;
                                                }
                                                Intent notificationIntent = BusinessBehaviorProxy.getInstance().getIMNotifyIntent();

                                                Intent timingTaskIntent = new Intent();
                                                // Builds text such as "[未读信息] A: hello" for sender
                                                // name A and description "hello". The prefix is an
                                                // "unread message" label. The ticker gets the same
                                                // text without the prefix.
                                                timingTaskIntent.putExtra("content_text", "[未读信息] " + uiMessage.getFromname()
                                                        + ": " + uiMessage.getDescription());
                                                timingTaskIntent.putExtra("ticker", uiMessage.getFromname()
                                                        + ": " + uiMessage.getDescription());
                                                timingTaskIntent.putExtra("intent", notificationIntent);
                                                // The notification is not shown here; it is handed
                                                // to the CFTimingPush service obtained from Docker.
                                                Docker.getService(CFTimingPush.class).addNotification(timingTaskIntent);
                                            }
                                        }
                                    }, e -> Logger.e(TAG, "Error occurred: " + e.getMessage()));
                        }
                    }
                }));
    }
}
