/*
 * Wraps sending one IM message as an Event. onExe builds an Observable from OnSendFinishSubscribe,
 * which calls IMMessageMgr.sendIMMsg on subscription. When the send result arrives it emits a
 * single null and completes. The four values are copied into a new OnSubscribe on each onExe call,
 * and every subscription sends the message again.
 */
package com.dortefen.bangjob.common.rx.utils.serial;

import com.common.gmacs.core.MessageManager;
import com.common.gmacs.msg.IMMessage;
import com.common.gmacs.parse.message.Message;
import com.dortefen.bangjob.common.im.core.IMMessageMgr;
import com.dortefen.bangjob.common.rx.utils.serial.Event;

import rx.Observable;
import rx.Subscriber;

public class SendMsgEvent implements Event {
    private IMMessage msg;
    private String friendId;
    private int source;
    private String refer;

    public SendMsgEvent(IMMessage msg, String friendId, int source, String refer) {
        this.msg = msg;
        this.friendId = friendId;
        this.source = source;
        this.refer = refer;
    }

    @Override
    public Observable onExe() {

        return Observable.create( new OnSendFinishSubscribe(msg, friendId, source, refer));
    }


    /**
     * Static nested class, so it holds no reference to the enclosing event, only its own copies of
     * the send arguments.
     */
    public static class OnSendFinishSubscribe implements Observable.OnSubscribe<Void> {

        private IMMessage msg;
        private String friendId;
        private int source;
        private String refer;

        public OnSendFinishSubscribe(IMMessage msg, String friendId, int source, String refer) {
            this.msg = msg;
            this.friendId = friendId;
            this.source = source;
            this.refer = refer;
        }

        @Override
        public void call(final Subscriber<? super Void> subscriber) {

            MessageManager.SendIMMsgListener sendMsgListener = new MessageManager.SendIMMsgListener() {
                @Override
                public void onSendMessageResult(Message message, int errorCode, String errorMsg) {
                    // The stream ends on the send result for any errorCode, so a failed send also
                    // completes normally. Nothing is delivered once the subscriber has
                    // unsubscribed.
                    if (!subscriber.isUnsubscribed()) {
                        subscriber.onNext(null);
                        subscriber.onCompleted();
                    }
                }

                @Override
                public void onAfterSaveMessage(Message message, int errorCode, String errorMsg) {

                }
            };
            IMMessageMgr.sendIMMsg(msg, friendId, source, refer, sendMsgListener);
        }
    }
}
