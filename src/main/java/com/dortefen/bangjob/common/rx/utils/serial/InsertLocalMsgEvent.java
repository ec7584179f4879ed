/*
 * Wraps one insert of a local IM message as an Event. Its Observable calls
 * IMMessageMgr.insertLocalMessage when subscribed, then emits a single null and completes once the
 * insert callback fires. Each subscription runs its own insert. The refer value is taken from the
 * message itself, while the other arguments come from the constructor.
 */
package com.dortefen.bangjob.common.rx.utils.serial;

import com.common.gmacs.core.MessageManager;
import com.common.gmacs.msg.IMMessage;
import com.common.gmacs.parse.message.Message;
import com.dortefen.bangjob.common.im.core.IMMessageMgr;
import com.dortefen.bangjob.common.rx.utils.serial.Event;

import rx.Observable;
import rx.Subscriber;

public class InsertLocalMsgEvent implements Event {
    private IMMessage msg;
    private String friendId;
    private int source;
    private boolean isSend;
    private boolean hideOnTalkList;
    private boolean isRead;

    public InsertLocalMsgEvent(IMMessage msg, String friendId, int source, boolean isSend, boolean hideOnTalkList, boolean isRead) {
        this.msg = msg;
        this.friendId = friendId;
        this.source = source;
        this.isSend = isSend;
        this.hideOnTalkList = hideOnTalkList;
        this.isRead = isRead;
    }

    @Override
    public Observable onExe() {
        return Observable.create(new Observable.OnSubscribe<Void>() {
            @Override
            public void call(final Subscriber<? super Void> subscriber) {
                MessageManager.InsertLocalMessageCb insertLocalMessageCb = new MessageManager.InsertLocalMessageCb() {
                    @Override
                    public void onInsertLocalMessage(int errorCode, String errorMsg, Message message) {
                        // Completes for any errorCode, so a failed insert looks like a normal
                        // completion to subscribers. A subscriber that has already unsubscribed is
                        // not called.
                        if (!subscriber.isUnsubscribed()) {
                            subscriber.onNext(null);
                            subscriber.onCompleted();
                        }
                    }
                };
                // The callback is what ends the stream, so the Observable completes only when the
                // message manager invokes it.
                IMMessageMgr.insertLocalMessage(msg, friendId, msg.refer, source, isSend, hideOnTalkList, isRead, insertLocalMessageCb);
            }
        });
    }
}
