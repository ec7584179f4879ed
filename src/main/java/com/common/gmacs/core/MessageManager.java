package com.common.gmacs.core;

import com.common.gmacs.msg.IMMessage;
import com.common.gmacs.parse.contact.GmacsUser;
import com.common.gmacs.parse.message.Message;
import com.dortefen.wchat.api.Client;
import com.dortefen.wchat.api.Define;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 消息的收发、本地消息与历史消息
 */
public class MessageManager {

    public interface ReceiveMsgListener {
        void msgReceived(Message message);
    }

    /**
     * 发送消息的回调：保存前、保存后（消息可展示）、发送结果
     */
    public interface SendIMMsgListener {
        void onPreSaveMessage(Message message);

        void onAfterSaveMessage(Message message, int errorCode, String errorMessage);

        void onSendMessageResult(Message message, int errorCode, String errorMessage);
    }

    public interface InsertLocalMessageCb {
        void onInsertLocalMessage(int errorCode, String errorMessage, Message message);
    }

    public interface GetHistoryMsgCb {
        void done(int errorCode, String errorMessage, List<Message> messages);
    }

    private static final MessageManager INSTANCE = new MessageManager();

    private final List<ReceiveMsgListener> receiveListeners = new CopyOnWriteArrayList<>();

    public static MessageManager getInstance() {
        return INSTANCE;
    }

    public void regReceiveMsgListener(ReceiveMsgListener listener) {
        if (listener != null && !receiveListeners.contains(listener)) {
            receiveListeners.add(listener);
        }
    }

    public void unregReceiveMsgListener(ReceiveMsgListener listener) {
        receiveListeners.remove(listener);
    }

    void onReceived(List<Define.Msg> msgList) {
        GmacsUser self = GmacsUser.getInstance();
        for (Define.Msg msg : msgList) {
            Message message = Message.fromMsg(msg, self.getUserId(), self.getSource());
            for (ReceiveMsgListener listener : receiveListeners) {
                listener.msgReceived(message);
            }
        }
    }

    /**
     * 发送消息
     *
     * @param talkType     会话类型
     * @param content      消息内容
     * @param refer        引用字段
     * @param receiverInfo 接收方
     * @param senderInfo   发送方，为null时是当前登录用户
     */
    public void sendIMMsg(int talkType, IMMessage content, String refer, Message.MessageUserInfo receiverInfo,
                          Message.MessageUserInfo senderInfo, SendIMMsgListener listener) {
        Message message = new Message();
        message.mTalkType = talkType;
        message.mSenderInfo = senderInfo != null ? senderInfo : Message.MessageUserInfo.createLoginUserInfo();
        message.mReceiverInfo = receiverInfo;
        message.isSentBySelf = true;
        message.mMsgUpdateTime = System.currentTimeMillis();
        message.mMsgDetail.mIsSelfSendMsg = true;
        message.mMsgDetail.mMsgUpdateTime = message.mMsgUpdateTime;
        message.mMsgDetail.setMsgReadStatus(Define.ReadStatus.MSG_READ.getValue());
        message.setMsgContent(content);
        message.setRefer(refer);
        sendIMMsg(message, listener);
    }

    /**
     * 发送（或重发）一条消息。未登录时消息以发送失败结束，可稍后重发
     */
    public void sendIMMsg(final Message message, final SendIMMsgListener listener) {
        if (listener != null) {
            listener.onPreSaveMessage(message);
        }
        message.setMsgSendStatus(Define.SendStatus.MSG_SENDING.getValue());
        if (listener != null) {
            listener.onAfterSaveMessage(message, 0, "");
        }
        Client.getMessageApi().sendMsg(message.toMsg(), (errorInfo, msg) -> {
            if (errorInfo.getErrorCode() == 0) {
                message.mMsgId = msg.msg_id;
                message.mMsgUpdateTime = msg.update_time;
                message.mMsgDetail.mMsgUpdateTime = msg.update_time;
            }
            message.setMsgSendStatus(errorInfo.getErrorCode() == 0
                    ? Define.SendStatus.MSG_SENT.getValue() : Define.SendStatus.MSG_SEND_FAILED.getValue());
            if (listener != null) {
                listener.onSendMessageResult(message, errorInfo.getErrorCode(), errorInfo.getErrorMessage());
            }
        });
    }

    /**
     * 插入一条只属于本方的本地消息（不发送给对方）
     *
     * @param isHidden 会话列表是否不展示该条消息
     */
    public void insertLocalMessage(int talkType, Message.MessageUserInfo senderInfo, Message.MessageUserInfo receiverInfo,
                                   String refer, IMMessage content, boolean isHidden, boolean isPlayed, boolean isRead,
                                   final InsertLocalMessageCb cb) {
        final Message message = new Message();
        GmacsUser self = GmacsUser.getInstance();
        message.mTalkType = talkType;
        message.mSenderInfo = senderInfo;
        message.mReceiverInfo = receiverInfo;
        message.isSentBySelf = senderInfo != null && self.getUserId().equals(senderInfo.mUserId)
                && self.getSource() == senderInfo.mUserSource;
        message.mMsgUpdateTime = System.currentTimeMillis();
        message.mMsgDetail.mIsSelfSendMsg = message.isSentBySelf;
        message.mMsgDetail.mMsgUpdateTime = message.mMsgUpdateTime;
        message.mMsgDetail.setMsgSendStatus(Define.SendStatus.MSG_SENT.getValue());
        message.mMsgDetail.setMsgPlayStatus(isPlayed ? Define.PlayStatus.MSG_PLAYED.getValue() : Define.PlayStatus.MSG_UNPLAYED.getValue());
        message.mMsgDetail.setMsgReadStatus(isRead || message.isSentBySelf ? Define.ReadStatus.MSG_READ.getValue() : Define.ReadStatus.MSG_UNREAD.getValue());
        message.setMsgContent(content);
        message.setRefer(refer);
        Define.Msg msg = message.toMsg();
        msg.hidden = isHidden;
        Client.getMessageApi().insertLocalMsg(msg, (errorInfo, saved) -> {
            if (errorInfo.getErrorCode() == 0) {
                message.mMsgId = saved.msg_id;
                message.mMsgUpdateTime = saved.update_time;
                message.mMsgDetail.mMsgUpdateTime = saved.update_time;
            }
            if (cb != null) {
                cb.onInsertLocalMessage(errorInfo.getErrorCode(), errorInfo.getErrorMessage(), message);
            }
        });
    }

    /**
     * 更新一条已保存消息的内容与状态
     */
    public void updateLocalMessage(Message message, final ClientManager.CallBack cb) {
        Client.getMessageApi().updateLocalMsg(message.toMsg(), errorInfo -> {
            if (cb != null) {
                cb.done(errorInfo.getErrorCode(), errorInfo.getErrorMessage());
            }
        });
    }

    /**
     * 取与对方的历史消息，按时间正序
     *
     * @param beginMsgId 从这条消息之前取起，小于等于0时从最新一条取起
     */
    public void getHistoryAsync(String otherId, int otherSource, long beginMsgId, int count, final GetHistoryMsgCb cb) {
        Client.getMessageApi().getHistory(otherId, otherSource, beginMsgId, count, (errorInfo, msgs) -> {
            GmacsUser self = GmacsUser.getInstance();
            List<Message> messages = new ArrayList<>();
            for (Define.Msg msg : msgs) {
                messages.add(Message.fromMsg(msg, self.getUserId(), self.getSource()));
            }
            cb.done(errorInfo.getErrorCode(), errorInfo.getErrorMessage(), messages);
        });
    }
}
