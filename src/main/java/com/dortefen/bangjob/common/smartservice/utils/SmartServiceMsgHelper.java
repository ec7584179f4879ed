/*
 * Stores chat messages exchanged with the smart service and reads them back as display items.
 * insertSmartDataToBD builds a SmartServiceMsg from the current user and the peer uid, then
 * inserts it through SmartServiceAccesser. It reads the row back by its new id, converts it with
 * the converter ConverterFactory picks for the message type, and posts it on RxBus under
 * "smart_service_insert_data" so an open chat screen can append it. getMessage asks the accesser
 * for a 30-row page from a given message id and converts each row. rxGetMessage defers that read
 * until subscription.
 */
package com.dortefen.bangjob.common.smartservice.utils;

import com.dortefen.bangjob.common.model.bean.user.User;
import com.dortefen.bangjob.common.model.orm.SmartServiceMsg;
import com.dortefen.client.core.rx.module.bus.RxBus;
import com.dortefen.client.core.rx.module.bus.event.SimpleEvent;
import com.dortefen.bangjob.common.smartservice.accesser.SmartServiceAccesser;
import com.dortefen.bangjob.common.smartservice.converters.ConverterFactory;
import com.dortefen.bangjob.common.smartservice.vo.adaptervo.ISmartMessage;
import com.dortefen.bangjob.common.smartservice.vo.remotedata.ISmartRemoteData;
import com.dortefen.bangjob.common.smartservice.vo.remotedata.SmartRemoteQuestionData;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;

public class SmartServiceMsgHelper {

    /**
     * 插入文本消息
     *
     * @param msg 消息内容
     */
    public static void insertTextMsg(String msg, String uid, boolean isSend) {
        // Plain text is wrapped as question data so it goes down the same insert-and-post path as
        // any other message.
        SmartRemoteQuestionData sq = new SmartRemoteQuestionData();
        sq.setMsg(msg);
        insertSmartDataToBD(sq, uid, isSend);
    }

    /**
     * 向数据库插入数据，并通过rxBus传递到UI界面
     * @param data 要插入的远程数据
     * @param uid 交流对象的UID
     * @param isSend 是否是自己发送给对方，true为自己发送，false为接受
     */
    public static void insertSmartDataToBD(ISmartRemoteData data, String uid, boolean isSend) {
        User user = User.getInstance();
        // With no current user, or no data, nothing is stored or posted.
        if (user == null || data == null) {
            return;
        }
        SmartServiceMsg insertMsg = new SmartServiceMsg();
        // The direction decides which side gets the local user's id and name. The peer side gets
        // only the passed uid, with no username.
        if (isSend) {
            insertMsg.setFromuid(""+user.getUid());
            insertMsg.setFromusername(user.getUserName());
            insertMsg.setTouid(uid);
        }else {
            insertMsg.setTouid(""+user.getUid());
            insertMsg.setTousername(user.getUserName());
            insertMsg.setFromuid(uid);
        }
        insertMsg.setType(data.getType());
        insertMsg.setContent(data.generateContent());
        // Time is the local clock at insert time.
        insertMsg.setTime(System.currentTimeMillis());

        // 存储数据表
        SmartServiceAccesser accesser = new SmartServiceAccesser();
        long id = accesser.insertData(insertMsg);
        // Reading the row back by the id insertData returned means the posted message reflects the
        // stored row, not the object built above.
        SmartServiceMsg insertData = accesser.getMsgById(id);

        // 转化为客户端显示的数据
        ISmartMessage message = ConverterFactory.getInstance().getConvert(insertData.getType()).convert(insertData);
        // If conversion yields null, the row stays stored but no event is posted, so an open
        // screen does not show it until history is reloaded.
        if (message != null) {
            RxBus.getInstance().postEvent(new SimpleEvent<>("smart_service_insert_data", message));
        }
    }

    /**
     * 获取最新的消息（一页）
     * @return ISmartMessage列表【与客户端显示交互的数据】
     */
    public static List<ISmartMessage> getMessage() {
        // -1 is passed through as the starting id to request the latest page.
        return getMessage(-1);
    }

    /**
     * 从指定msgId开始获取一页消息，并转换为客户端展示的数据
     * @param msgId 起始消息id，-1表示最新
     * @return 消息列表
     */
    public static List<ISmartMessage> getMessage(long msgId) {
        // 30 is the page size handed to the accesser.
        List<SmartServiceMsg> dbList = new SmartServiceAccesser().getMsg(msgId, 30);
        List<ISmartMessage> resultList = new ArrayList<>();
        // An empty or null page gives an empty list, never null.
        if (dbList == null || dbList.size() <= 0){
            return resultList;
        }
        for (SmartServiceMsg msg : dbList) {
            ISmartMessage item = ConverterFactory.getInstance().getConvert(msg.getType()).convert(msg);
            // Rows whose conversion returns null are dropped, so a page can hold fewer than 30
            // items.
            if (item != null) {
                resultList.add(item);
            }
        }
        return resultList;
    }

    public static Observable<List<ISmartMessage>> rxGetMessage() {
        return rxGetMessage(-1);
    }

    public static Observable<List<ISmartMessage>> rxGetMessage(final long msgId) {
        // The read runs only when someone subscribes, and on the subscribing thread, since no
        // scheduler is set here.
        Observable<List<ISmartMessage>> observable = Observable.create(new Observable.OnSubscribe<List<ISmartMessage>>() {
            @Override
            public void call(Subscriber<? super List<ISmartMessage>> subscriber) {
                // A subscriber that has already unsubscribed gets neither the page nor completion.
                if (!subscriber.isUnsubscribed()) {
                    subscriber.onNext(SmartServiceMsgHelper.getMessage(msgId));
                    subscriber.onCompleted();
                }
            }
        });

        return observable;
    }
}
